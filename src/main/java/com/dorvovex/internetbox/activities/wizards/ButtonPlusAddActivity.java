/*
 * Configures the button wizard for Button Plus: its view type, analytics path, empty-grid icon and
 * found text. It also replaces the inherited normal model with the PLUS model name.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceWifiButton;

public class ButtonPlusAddActivity extends ButtonAddActivity {

	@Override
	public BaseAddDeviceView.ViewType getViewType() {
		return BaseAddDeviceView.ViewType.BUTTON_PLUS;
	}

	@Override
	public String getModel() {
		// Overrides ButtonAddActivity's normal model.
		return DeviceWifiButton.ButtonType.PLUS.getName();
	}

	@Override
	protected String getNavigationPath() {
		return AppHolder.getString(R.string.analytics_myStromButtonPlus);
	}

	@Override
	public int getEmptyViewIcon() {
		return R.drawable.icon_home_tile_button_plus;
	}

	@Override
	protected String getDevicesFoundText(int devicesCount) {
		// Count goes into the Plus-specific sentence, followed by the shared tap hint.
		return String.format(DEVICES_FOUND_SUBTITLE_FORMAT, getString(R.string.NewMyStromButtonsPlusWereFound, devicesCount), getString(R.string.TapOnADevice));
	}
}
