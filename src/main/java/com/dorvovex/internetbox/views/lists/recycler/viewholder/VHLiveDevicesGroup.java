/*
 * View holder for the live-devices group row; it hands its layout, inflater and parent to VHBase
 * and adds no behaviour.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;

public class VHLiveDevicesGroup extends VHBase {

    public VHLiveDevicesGroup(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.rv_list_item_live_devices_group, inflater, parent);
    }
}
