/*
 * Variant of the add/remove device grid that caps how many devices can be selected. A click
 * selects only while fewer than limit IDs are chosen. When the count reaches or leaves the cap,
 * all unchecked tiles are disabled or enabled again in one pass. New tiles start disabled when the
 * cap is already reached. Its visibility rule replaces the parent's: Gigaset devices are always
 * hidden and Sonos slaves are always included.
 */
package com.dorvovex.internetbox.views.grids;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVHomeDeviceCheckable;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.devices.ActionDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.List;

public class AddRemoveDevicesWithLimitGridView extends AddRemoveDevicesGridView {

    protected final int limit;

    public static BaseRequiredView build(int limit) {
        return new BaseRequiredView(new AddRemoveDevicesWithLimitGridView(limit));
    }

    public AddRemoveDevicesWithLimitGridView(int limit) {
        this.limit = limit;
    }

    @Override
    public void onDeviceClicked(Device device) {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));

        // The count is read before the list changes, so the checks below compare against the old
        // size.
        int selectedDevicesCount = getSelectedDevices().size();
        String currentDeviceId = device.getId();

        if (getSelectedDevices().contains(currentDeviceId)) {
            getSelectedDevices().remove(currentDeviceId);
            // With limit 3: 3 selected, deselect one, old count 3 equals the limit, so unchecked
            // tiles are enabled again.
            if (selectedDevicesCount == limit) {
                updateItemsOverlay(false);
            }
        } else if (selectedDevicesCount < limit) {
            getSelectedDevices().add(currentDeviceId);
            if (selectedDevicesCount == limit - 1) {
                updateItemsOverlay(true);
            }

        }

        // Unlike the parent, the activity gets no selection-updated call here; only the action bar
        // button is refreshed.
        updateRightActionBarButton();
    }

    @Override
    protected RVHomeDeviceCheckable getHomeDeviceCheckableItem(Device device, List<String> selectedDevices) {
        RVHomeDeviceCheckable item = super.getHomeDeviceCheckableItem(device, selectedDevices);
        // A checked tile stays enabled. An unchecked one is enabled only while the limit has not
        // been reached.
        item.setEnabled(item.isChecked() || selectedDevices.size() < limit);
        return item;
    }

    private void updateItemsOverlay(boolean shouldShowOverlay) {
        // Checked tiles are left alone so they can still be deselected. Needs the adapter field to
        // be set.
        for (AbstractRecyclerItem item : items) {
            if (item instanceof RVHomeDeviceCheckable && !((RVHomeDeviceCheckable) item).isChecked())
                ((RVHomeDeviceCheckable) item).setEnabled(!shouldShowOverlay);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isDeviceVisible(Device device) {
        // Ignores holiday mode, the device provider and canShowGigasetBaseStation. A device must
        // be visible, including Sonos slaves, accept actions and not be a Gigaset.
        return DeviceUtils.isDeviceVisible(device, shouldIncludeSonosSlaves())
                && device instanceof ActionDevice                   // device can have action
                && !DeviceUtils.isDeviceTypeGigaset(device)
                ;
    }

    @Override
    protected boolean shouldIncludeSonosSlaves() {
        return true;
    }


}
