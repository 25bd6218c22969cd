/*
 * Configures the button wizard for the light variant with its own view type, analytics path,
 * empty-grid icon and found text, keeping the normal model.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class ButtonLightAddActivity extends ButtonAddActivity {

	@Override
	public BaseAddDeviceView.ViewType getViewType() {
		return BaseAddDeviceView.ViewType.BUTTON;
	}

	@Override
	protected String getNavigationPath() {
		return AppHolder.getString(R.string.analytics_myStromButtonLight);
	}

	@Override
	public int getEmptyViewIcon() {
		return R.drawable.icon_home_tile_button;
	}

	@Override
	protected String getDevicesFoundText(int devicesCount) {
		// For example, a count of 2 gives the buttons-found sentence with 2, a space, then the
		// tap-on-a-device hint.
		return String.format(DEVICES_FOUND_SUBTITLE_FORMAT, getString(R.string.NewMyStromButtonsWereFound, devicesCount), getString(R.string.TapOnADevice));
	}
}
