/*
 * Configures the shared add-device wizard for switch devices. It supplies the device class to
 * search for, the analytics strings, the empty-view icon and the not-found text. It also locates a
 * device when the user taps it in the grid.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

public class SwitchAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {
    @Override
    public BaseAddDeviceView.ViewType getViewType() {
        return BaseAddDeviceView.ViewType.SWITCH;
    }

    @Override
    protected String deviceClassSearching() {
        // The search filter comes from the switch device type's class, so only devices of that
        // class are looked for.
        return DeviceType.SWITCH.getDeviceClass();
    }

    @Override
    protected String getNavigationPath() {
        return AppHolder.getString(R.string.analytics_myStromSwitch);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.MYSTROM;
    }

    @Override
    protected boolean setDownloadExternalAppView() {
        return false;
    }

    @Override
    public String getItemSelectedAnalytics() {
        return getString(R.string.analytics_SwitchSelected);
    }

    @Override
    public int getEmptyViewIcon() {
        return R.drawable.icon_home_tile_switch;
    }

    @Override
    protected String getDevicesNotFoundText() {
        return getString(R.string.NoWSWFound);
    }

    @Override
    public void onDeviceClicked(Device device) {
        // The cast requires every device offered to this handler to be a NewDevice; any other
        // subtype would throw ClassCastException.
        locateDevice((NewDevice) device);
    }
}
