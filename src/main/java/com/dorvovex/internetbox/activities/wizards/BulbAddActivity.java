/*
 * Sets up the recognized-devices wizard for myStrom bulbs: view type, searched device class,
 * vendor, analytics path, icon and texts. The step-2 and external-app screens return false, so
 * back navigation skips them. Tapping a bulb locates it instead of opening device editing. An
 * analytics level is pushed on the tap and removed when the locate dialog is dismissed, but only
 * if it is still the last level.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

public class BulbAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

	@Override
	public BaseAddDeviceView.ViewType getViewType() {
		return BaseAddDeviceView.ViewType.MYSTROM_BULB;
	}

	@Override
	protected String deviceClassSearching() {
		return DeviceType.MYSTROM_BULB.getDeviceClass();
	}

	@Override
	protected String getNavigationPath() {
		return AppHolder.getString(R.string.analytics_myStromBulb);
	}

	@Override
	public Vendor getVendor() {
		return Vendor.MYSTROM;
	}

	@Override
	protected boolean setDownloadExternalAppView() {
		// Returning false makes back navigation in the superclass fall through to the next option.
		return false;
	}

	@Override
	protected boolean setStep2View() {
		return false;
	}

	@Override
	public String getItemSelectedAnalytics() {
		return getString(R.string.analytics_BulbSelected);
	}

	@Override
	public int getEmptyViewIcon() {
		return R.drawable.icon_home_tile_bulb;
	}

	@Override
	protected String getDevicesNotFoundText() {
		return getString(R.string.NoWRBFound);
	}

	@Override
	protected String getDevicesFoundText(int devicesCount) {
		// For example, a count of 3 gives the bulbs-found sentence formatted with 3, a space, then
		// the tap-on-bulb hint.
		return String.format(DEVICES_FOUND_SUBTITLE_FORMAT, getString(R.string.NewMyStromBulbsWereFound, devicesCount), getString(R.string.TapOnBulb));
	}

	@Override
	public void onDeviceClicked(final Device device) {
		AppImmersionTrackingHelper.addLevel(getItemSelectedAnalytics());
		// Assumes grid items are NewDevice instances.
		locateDevice((NewDevice) device);
	}

	@Override
	protected void onDismissLocateDevice() {
		super.onDismissLocateDevice();
		AppImmersionTrackingHelper.removeLastIfEqual(getItemSelectedAnalytics());
	}
}
