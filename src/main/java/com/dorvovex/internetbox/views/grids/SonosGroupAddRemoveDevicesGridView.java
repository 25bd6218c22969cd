/*
 * Configures the add/remove-devices grid for a Sonos group by overriding hooks of
 * AddRemoveDevicesGridView. Only Sonos devices are shown, Sonos slaves are included, and group
 * info is hidden on checkable tiles. Sonos devices take their online state straight from
 * isOnline(). Selecting a single target is tracked as a speaker-selection analytics action.
 */
package com.dorvovex.internetbox.views.grids;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVHomeDeviceCheckable;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos;

import java.util.List;

public class SonosGroupAddRemoveDevicesGridView extends AddRemoveDevicesGridView {

    /**
     * Wraps a new instance in BaseRequiredView, so callers receive the wrapper rather than the
     * grid view itself.
     */
    public static BaseRequiredView build() {
        return (new BaseRequiredView(new SonosGroupAddRemoveDevicesGridView()));
    }

    @Override
    protected boolean isDeviceVisible(Device device) {
        return DeviceUtils.isSonosDevice(device);
    }

    @Override
    protected boolean shouldIncludeSonosSlaves() {
        return true;
    }

    @Override
    protected boolean shouldShowGroupsForCheckableViews() {
        return false;
    }

    @Override
    protected boolean isDeviceOnlineInCaseOfSonosOrNormalDevice(Device device) {
        // A DeviceSonos answers purely from isOnline(); every other device type keeps the parent's
        // rule.
        if (device instanceof DeviceSonos) {
            return device.isOnline();
        } else {
            return super.isDeviceOnlineInCaseOfSonosOrNormalDevice(device);
        }
    }

    @Override
    protected RVHomeDeviceCheckable getHomeDeviceCheckableItem(Device device, List<String> selectedDevices) {
        // Passes straight through to the parent, so checkable items are built exactly as in the
        // base grid.
        return super.getHomeDeviceCheckableItem(device, selectedDevices);
    }

    @Override
    protected void trackAnalyticsActionForSingleTargetClick() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleSpeaker));
    }
}
