/*
 * View holder that only inflates the devices-loading row layout; it binds no views and keeps no
 * state.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;

public class VHDevicesLoading extends VHBase {
    public VHDevicesLoading(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_devices_loading, inflater, parent);
    }
}
