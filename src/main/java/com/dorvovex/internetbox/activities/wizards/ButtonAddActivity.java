/*
 * Shared setup for the myStrom button wizards: searched device class, vendor, the normal button
 * model and the not-found text. The step-2 and external-app screens return false, so navigation
 * skips them. Subclasses add the view type, analytics path, icon and found text, and may replace
 * the model.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceWifiButton;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

abstract public class ButtonAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

	@Override
	protected String deviceClassSearching() {
		return DeviceType.BUTTON.getDeviceClass();
	}

	@Override
	public String getModel() {
		return DeviceWifiButton.ButtonType.NORMAL.getName();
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
	protected boolean setStep2View() {
		return false;
	}

	@Override
	public String getItemSelectedAnalytics() {
		// The analytics name depends on whether the current device is a Button Plus; the check
		// runs on the device at call time.
		return DeviceUtils.isButtonPlus(device)? getString(R.string.analytics_ButtonPlusSelected) : getString(R.string.analytics_ButtonSelected);
	}

	@Override
	protected String getDevicesNotFoundText() {
		return getString(R.string.NoWBSFound);
	}
}
