package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.views.lists.recycler.RecyclerListDeviceSettings;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

/**
 * Settings of the home device named by the DEVICE_ID extra; the settings list reads the extras and
 * decides where back leads (goBackToHomeDashboard).
 */
public class DeviceSettingsActivity extends HAEngineSingleChildActivity {

    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        return new RecyclerListDeviceSettings();
    }

    public Device getDevice() {
        return view != null ? ((RecyclerListDeviceSettings) view).getDevice() : null;
    }

    public boolean checkDeviceType(DeviceType deviceType) {
        Device device = getDevice();
        return device != null && device.getDeviceType() == deviceType;
    }

    @Override
    public void onBackPressed() {
        if (view != null) {
            ((RecyclerListDeviceSettings) view).finish();
        } else {
            super.onBackPressed();
        }
    }

    // the toolbar's Done, which saves the changes of a device already added: the settings list decides it

    @Override
    protected boolean hasRightActionBarButton() {
        return true;
    }

    @Override
    protected String getRightActionBarButtonTitle() {
        return view != null ? ((RecyclerListDeviceSettings) view).getRightActionBarButtonTitle() : null;
    }

    @Override
    protected boolean isRightActionBarButtonVisible() {
        return view != null && ((RecyclerListDeviceSettings) view).isRightActionBarButtonVisible();
    }

    @Override
    protected boolean isRightActionBarButtonGreyedOut() {
        return view != null && ((RecyclerListDeviceSettings) view).isRightActionBarButtonGreyedOut();
    }

    @Override
    protected void onRightActionBarButtonClick() {
        if (view != null) {
            ((RecyclerListDeviceSettings) view).onRightActionBarButtonClick();
        }
    }
}
