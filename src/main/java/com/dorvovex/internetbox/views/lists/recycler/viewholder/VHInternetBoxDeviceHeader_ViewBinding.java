/*
 * Sets the header holder's titleView from the list_header_title view inside a given item view and
 * clears it on unbind; only the two-argument constructor exists, so the caller always names the
 * source view.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the device list header's title.
 */
public class VHInternetBoxDeviceHeader_ViewBinding implements Unbinder {
    private VHInternetBoxDeviceHeader target;

    public VHInternetBoxDeviceHeader_ViewBinding(VHInternetBoxDeviceHeader target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.list_header_title, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        VHInternetBoxDeviceHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once unbind has run, target is null and any further call throws.
        this.target = null;

        target.titleView = null;
    }
}
