/*
 * Holds an AdapterView together with the SimpleListAdapter meant for it, so both can be passed
 * around as one object. It can be built empty and filled later with setup. It never attaches the
 * adapter to the view; it only stores the two references.
 */
package com.dorvovex.internetbox.views;

import android.widget.AdapterView;

import com.dorvovex.internetbox.adapters.SimpleListAdapter;

public class AdapterViewWrapper{

    private AdapterView<?> adapterView;
    private SimpleListAdapter<?> adapter;

    public AdapterViewWrapper(){}

    public AdapterViewWrapper(AdapterView<?> adapterView, SimpleListAdapter<?> adapter){
        setup(adapterView, adapter);
    }

    public void setup(AdapterView<?> adapterView, SimpleListAdapter<?> adapter){
        this.adapterView = adapterView;
        this.adapter = adapter;
    }

    public AdapterView<?> getAdapterView(){
        return adapterView;
    }

    public SimpleListAdapter<?> getAdapter(){
        return adapter;
    }
}
