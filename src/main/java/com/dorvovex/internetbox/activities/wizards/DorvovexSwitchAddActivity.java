/*
 * Sets up the shared recognized-devices grid wizard for one switch device type. Most overrides
 * return a fixed value: view type, device class, vendor, analytics names, an icon or message text.
 * The base activity then runs the flow with those values. The only behaviour beyond fixed values
 * is that a tapped grid entry is handed to locateDevice.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

/**
 * Add Dorvovex Smart Switch wizard
 */
public class DorvovexSwitchAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {
    /**
     * Dorvovex Smart Switch wizard without an external app download or a step 2 view.
     */
    @Override
    public BaseAddDeviceView.ViewType getViewType() {
        return BaseAddDeviceView.ViewType.DORVOVEX_SWITCH;
    }

    @Override
    protected String deviceClassSearching() {
        // Returns the class string of the switch device type, which the base wizard's search step
        // receives through this hook.
        return DeviceType.DORVOVEX_SWITCH.getDeviceClass();
    }

    @Override
    protected String getNavigationPath() {
        return AppHolder.getString(R.string.analytics_DorvovexSwitch);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.DORVOVEX;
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
    protected String getDevicesFoundText(int emptySize) {
        // The count goes in as a format argument of the found-devices string resource, and the tap
        // hint is appended after one space. For example, with 3 devices the result is the
        // resource's sentence for 3 followed by the hint.
        return String.format("%s %s", getString(R.string.NewDorvovexSwitchesWereFound, emptySize), getString(R.string.TapOnADevice));
    }

    @Override
    public void onDeviceClicked(Device device) {
        // The cast expects every entry in this grid to be a NewDevice. Any other Device subtype
        // would throw ClassCastException here.
        locateDevice((NewDevice)device);
    }

    @Override
    protected boolean setStep2View() {
        return false;
    }
}
