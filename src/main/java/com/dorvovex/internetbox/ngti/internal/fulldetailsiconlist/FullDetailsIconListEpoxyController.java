/*
 * Turns a list of DeviceIcon entries into Epoxy models, one per icon. It marks as selected the
 * icon whose device type matches the current device and passes taps to the listener. Call
 * reloadData, not setData alone, so that the device is stored before the build runs.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import com.airbnb.epoxy.TypedEpoxyController;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

import java.util.List;

public class FullDetailsIconListEpoxyController extends TypedEpoxyController<List<DeviceIcon>> {

    /**
     * Set by reloadData. buildModels dereferences it for every icon, so it must be non-null
     * whenever a non-null list is built.
     */
    private TopologyNodeViewItem device;
    private final OnIconClickListener iconClickListener;
    private boolean stateDifferenceToggler = false;

    FullDetailsIconListEpoxyController(OnIconClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }

    void reloadData(TopologyNodeViewItem device, List<DeviceIcon> deviceIconList) {
        this.device = device;
        setData(deviceIconList);
    }

    @Override
    protected void buildModels(List<DeviceIcon> deviceIconList) {
        // A null list builds no models, so the list shows empty.
        if (deviceIconList == null) {
            return;
        }

        // Ids are list positions, starting at 0 for the first icon. Models are therefore matched
        // by position across rebuilds, not by icon.
        int id = 0;
        for (DeviceIcon deviceIcon : deviceIconList) {
            // An icon counts as selected when the device's type equals the icon's type.
            // getIconDeviceType must not return null, because equals is called on it. The click
            // lambda captures this iteration's deviceIcon, so each row reports its own icon.
            new FullDetailsIconListEpoxyModel_()
                    .id(id++)
                    .iconResourceId(deviceIcon.getIconResourceId())
                    .iconSelected(device.getIconDeviceType().equals(deviceIcon.getDeviceType()))
                    .stateDifferenceSimulator(stateDifferenceToggler)
                    .clickListener(v -> iconClickListener.onIconClick(deviceIcon))
                    .addTo(this);
        }
        // Flipped on every build so each rebuild yields models that differ from the previous ones
        stateDifferenceToggler = !stateDifferenceToggler;
    }
}
