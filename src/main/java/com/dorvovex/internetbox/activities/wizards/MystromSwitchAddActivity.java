/*
 * Runs the wizard that adds myStrom switches from a grid of recognized devices, with no
 * external-app download step. Tapping a device in the grid calls locateDevice on it.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

public class MystromSwitchAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {
    @Override
    public BaseAddDeviceView.ViewType getViewType() {
        return BaseAddDeviceView.ViewType.MYSTROM_SWITCH;
    }

    @Override
    protected String deviceClassSearching() {
        return DeviceType.MYSTROM_SWITCH.getDeviceClass();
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
        // myStrom has no external-app download step.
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
    protected String getDevicesFoundText(int devicesCount) {
        return String.format("%s %s", getString(R.string.NewMyStromSwitchesWereFound, devicesCount), getString(R.string.TapOnADevice));
    }

    @Override
    public void onDeviceClicked(Device device) {
        // Tapping locates the device instead of the base click action; the cast requires grid
        // items to be NewDevice instances.
        locateDevice((NewDevice) device);
    }
}
