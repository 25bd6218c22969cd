/*
 * Shows a Gigaset device as a recycler list row and opens that device's screen when the row is
 * tapped. The device is set from outside after construction. Binding first runs the base binding,
 * then attaches the tap handler only when a device is present. updateHolder hands the device,
 * which may still be null, to the holder.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHGigasetLive;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;

public class RVGigasetLive extends BaseRecyclerViewItem {

    //region global variables
    // ##############################################################################################

    private DeviceGigaset gigasetDevice;

    //endregion
    //region initialization
    // ##############################################################################################

    public RVGigasetLive(ListItemContent content) {
        super(content);

        viewType = RecyclerViewListItemType.TYPE_GIGASET_LIVE;
    }

    //endregion
    //region getters / setters
    // ##############################################################################################

    public void setGigasetDevice(DeviceGigaset gigasetDevice) {
        this.gigasetDevice = gigasetDevice;
    }

    public DeviceGigaset getGigasetDevice() {
        return gigasetDevice;
    }

    //endregion
    //region updateView
    // ##############################################################################################

    @Override
    public void onBindViewHolder(VHBase viewHolder) {
        //If a GigasetDevice is set, open it on click
        super.onBindViewHolder(viewHolder);

        // Without a device no tap handler is installed here. The lambda reads the field at tap
        // time, so it opens whatever device is set then, not necessarily the one checked here.
        if (gigasetDevice != null) {
            viewHolder.setOnClickListener(v ->
                    NavigationController.getInstance().openDeviceWithoutTransition(gigasetDevice));
        }
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        // The holder receives the device even when it is null.
        VHGigasetLive vhGigasetLive = (VHGigasetLive) baseViewHolder;
        if (vhGigasetLive != null) {
            vhGigasetLive.setDevice(gigasetDevice);
        }
    }

    //endregion
}
