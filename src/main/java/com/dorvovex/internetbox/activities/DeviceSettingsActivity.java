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
}
