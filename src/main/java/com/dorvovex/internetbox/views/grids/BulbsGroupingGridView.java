/*
 * Builds a checklist of bulbs that can be grouped with one initiating bulb. Bulbs come from the
 * engine's added devices and are filtered by isDeviceVisible. The initiator is placed first,
 * checked and flagged. The other bulbs are checked only if their id is already in the selected
 * list.
 */
package com.dorvovex.internetbox.views.grids;

import com.dorvovex.internetbox.model.home.items.RVHomeDeviceCheckable;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;

import java.util.List;
import java.util.Map;

public class BulbsGroupingGridView extends AddRemoveDevicesGridView {

    public static BaseRequiredView build(DeviceBulb initiator) {
        return new BaseRequiredView(new BulbsGroupingGridView(initiator));
    }

    /**
     * The bulb the grouping starts from; every visibility and ordering rule compares against it.
     */
    private DeviceBulb initiator;

    public BulbsGroupingGridView(DeviceBulb initiator) {
        this.initiator = initiator;
    }

    @Override
    protected boolean shouldShowGroupsForCheckableViews() {
        return false;
    }

    @Override
    protected boolean isDeviceVisible(Device device) {
        // With no initiator nothing is visible, which also keeps prepareDevices from reading the
        // null initiator's id.
        if (initiator == null)
            return false;

        if (device instanceof DeviceBulb) {
            DeviceBulb bulb = (DeviceBulb) device;

            // Compatible only when device type, vendor and capabilities all match the initiator's.
            boolean sameVendor = initiator.getDeviceType().equals(bulb.getDeviceType())
                    && initiator.getVendor().equals(bulb.getVendor())
                    && initiator.getCapabilities().equals(bulb.getCapabilities());

            boolean sameGroupNotEmpty = initiator.getGroup() != null &&
                    bulb.getGroup() != null &&
                    initiator.getGroup().equals(bulb.getGroup());

            boolean initiatorInGroupBulbNot = initiator.getGroup() != null &&
                    bulb.getGroup() == null;

            boolean bothBulbsNotInGroup = initiator.getGroup() == null &&
                    bulb.getGroup() == null;

            // The initiator always shows. A compatible bulb shows when it shares the initiator's
            // group, when it is ungrouped and the initiator is grouped, or when both are
            // ungrouped. It is hidden when it belongs to a group and the initiator does not, or
            // when the two groups differ.
            return initiator.getId().equals(bulb.getId()) ||
                    (sameVendor &&
                            (sameGroupNotEmpty ||
                                    initiatorInGroupBulbNot ||
                                    bothBulbsNotInGroup));
        }

        return false;
    }

    @Override
    protected void prepareDevices() {
        Map<String, Device> devices = IBAppHolder.getApp()
                .getHaengineController().getAddedDevices();
        for (Device device : devices.values()) {
            if (isDeviceVisible(device)) {
                if (initiator.getId().equals(device.getId())) {
                    // Inserting at index 0 keeps the initiator at the top whatever order the map
                    // yields devices in.
                    items.add(0, getHomeDeviceCheckableItem(device, getSelectedDevices()));
                } else {
                    items.add(getHomeDeviceCheckableItem(device, getSelectedDevices()));
                }
            }
        }
    }

    @Override
    protected RVHomeDeviceCheckable getHomeDeviceCheckableItem(Device device,
                                                               List<String> selectedDevices) {
        RVHomeDeviceCheckable homeDeviceCheckableItem = super.getHomeDeviceCheckableItem(device, selectedDevices);
        // The initiator is always checked regardless of the selected list, and it is marked so the
        // tile can tell it apart.
        if (initiator.getId().equals(device.getId())) {
            homeDeviceCheckableItem.setChecked(true);
            homeDeviceCheckableItem.setInitiator(true);
        } else {
            homeDeviceCheckableItem.setChecked(selectedDevices.contains(device.getId()));
        }
        return homeDeviceCheckableItem;
    }
}
