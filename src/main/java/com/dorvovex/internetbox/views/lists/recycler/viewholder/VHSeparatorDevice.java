/*
 * Holds a separator row built from the list_separator_device layout; the row carries no data, so
 * binding content changes nothing on screen.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;

public class VHSeparatorDevice extends VHBase {
    public VHSeparatorDevice(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_separator_device, inflater, parent);
    }

    /**
     * The content argument is never read here, so even a null one is accepted.
     */
    @Override
    public void updateContent(ListItemContent content) {
        // nothing to do here
    }
}
