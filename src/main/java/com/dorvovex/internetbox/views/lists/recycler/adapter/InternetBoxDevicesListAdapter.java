/*
 * Creates view holders for the devices list: a header holder for Header, and a device holder for
 * Device and any other InternetBoxDeviceViewType. The items are passed to and managed by
 * AbstractRecyclerAdapter.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorvovex.internetbox.model.listitems.devices.InternetBoxDeviceViewType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHInternetBoxDevice;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHInternetBoxDeviceHeader;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.List;

public class InternetBoxDevicesListAdapter extends AbstractRecyclerAdapter {
    public InternetBoxDevicesListAdapter(List<AbstractRecyclerItem> items) {
        super(items);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType must be a valid InternetBoxDeviceViewType ordinal, or the array lookup throws.
        switch (InternetBoxDeviceViewType.values()[viewType]) {
            case Header:
                return VHInternetBoxDeviceHeader.CreateView(parent);
            case Device:
                return VHInternetBoxDevice.CreateView(parent);
            // The default branch gives the same holder as Device, so unlisted types still render
            // as device rows.
            default:
                return VHInternetBoxDevice.CreateView(parent);
        }
    }
}
