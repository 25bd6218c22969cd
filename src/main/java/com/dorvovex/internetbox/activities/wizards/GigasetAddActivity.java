/*
 * Runs the Gigaset wizard, which authorizes through GigasetController instead of pairing locally,
 * then lists recognized devices of three Gigaset types. onCreate requests a refreshed authorize
 * URL and registers as observer, and onDestroy removes the observer. When started from rules,
 * shouldShowSecondIntro makes the first call to setDownloadExternalAppView show the standard intro
 * after the rules intro. Controller updates, a successful authorization check in onResume, and
 * back presses clear or set that flag. setSearchView starts authorization while unpaired; once
 * paired it searches. finish clears the relogin flag.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.gigaset.GigasetController;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceFromRulesView;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import java.util.ArrayList;
import java.util.Observable;

public class GigasetAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

	/**
	 * True while the rules intro is shown and the standard intro is still to come; initialised
	 * from fromRules in retrieveData.
	 */
	private boolean shouldShowSecondIntro;

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		// Reacts only when this activity is in front, the update comes from GigasetController, and
		// the wizard is past the intro.
		if (AppHolder.isCurrentActivityClassEquals(GigasetAddActivity.class) && observable instanceof GigasetController && !AddDeviceActivity.WizardState.Intro.equals(wizardState)) {
			shouldShowSecondIntro = false;
			setDownloadExternalAppView();
		}
	}

	@Override
	public BaseAddDeviceView.ViewType getViewType() {
		return BaseAddDeviceView.ViewType.GIGASET;
	}

	@Override
	protected String deviceClassSearching() {
		return DeviceType.GIGASET.getDeviceClass();
	}

	@Override
	public ArrayList<NewDevice> getRecognizedDevices() {
		// Results of the three types are appended in this order; duplicates are not removed.
		DeviceType[] gigasetDeviceTypes = {DeviceType.GIGASET, DeviceType.GIGASET_BUTTON, DeviceType.GIGASET_SENSOR};
		ArrayList<NewDevice> devices = new ArrayList<>();
		for (DeviceType deviceType : gigasetDeviceTypes) {
			devices.addAll(IBAppHolder.getHAEngineController().newDevicesForType(deviceType.getDeviceClass(), getVendorName(), getModel()));
		}

		return devices;
	}

	@Override
	protected String getNavigationPath() {
		return getString(fromRules ? R.string.analytics_GigasetAlarmRule : R.string.analytics_Gigaset);
	}

	@Override
	public Vendor getVendor() {
		return Vendor.GIGASET;
	}

	@Override
	protected boolean setStep1View() {
		// Step 1 always reports not shown, so navigation falls through to other screens.
		return false;
	}

	@Override
	public int getEmptyViewIcon() {
		return R.drawable.icon_home_tile_gigaset;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IBAppHolder.getApp().getHaengineController().publishRefreshGigasetAuthorizeURL();
		IBAppHolder.getGigasetController().addObserver(this);
	}

	@Override
	protected void retrieveData() {
		super.retrieveData();
		shouldShowSecondIntro = fromRules;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// After authorization succeeds, a relogin ends the wizard; otherwise the flow moves past
		// the intro.
		if (app.getGigasetController().checkAuthorization()) {
			if (app.getGigasetController().isRelogin()) {
				finish();
			} else {
				shouldShowSecondIntro = false;
				setDownloadExternalAppView();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		IBAppHolder.getGigasetController().deleteObserver(this);
	}

	@Override
	public void finish() {
		GigasetController controller = app.getGigasetController();
		if (controller.isRelogin()) {
			controller.setRelogin(false);
		}
		super.finish();
	}

	@Override
	protected BaseRequiredView inflateIntro() {
		// The rules view is used only when started from rules and the second intro is still
		// pending.
		return fromRules && shouldShowSecondIntro? AddNewDeviceFromRulesView.build(this) : super.inflateIntro();
	}

	@Override
	protected boolean setDownloadExternalAppView() {
		if (shouldShowSecondIntro) {
			// One-shot: cleared before showing, so the next call proceeds to pairing or the
			// external-app view.
			shouldShowSecondIntro = false;
			return showSecondIntro();
		}

		GigasetController gigasetController = app.getGigasetController();

		if (gigasetController.isPaired()) {
			// When paired, search unless the grid is already up; in that case false is returned
			// without falling back to the external-app view.
			return wizardState != AddDeviceActivity.WizardState.RecognizedDevices && setSearchView();
		} else {
			// When unpaired, resets the save flag so setSearchView starts authorization again.
			gigasetController.setCredentialsSaveInProgress(false);
		}

		if (super.setDownloadExternalAppView()) {
			showGTCDialogIfNeeded();
			return true;
		}

		return false;
	}

	@Override
	protected boolean setSearchView() {
		GigasetController controller = app.getGigasetController();
		// Authorization starts instead of a search; true is returned although no search view is
		// shown.
		if (!controller.isPaired() && !controller.isCredentialsSaveInProgress()) {
			controller.startAuthorization();
			return true;
		}

		return super.setSearchView();
	}

	@Override
	public boolean isPairDeviceSupported() {
		// Pairing is also refused once recognized devices are ready.
		return super.isPairDeviceSupported() && !isReadyToShowRecognizedDevicesView();
	}

	@Override
	public void onBackPressed() {
		// From rules, back from the external-app view shows the standard intro again.
		if (fromRules&& wizardState == AddDeviceActivity.WizardState.DownloadExternalApp) {
			showSecondIntro();
		} else if (fromRules && !shouldShowSecondIntro && wizardState == AddDeviceActivity.WizardState.Intro) {
			// Back from the standard intro re-arms the flag so setIntroView inflates the rules
			// view, and drops that screen's analytics level.
			shouldShowSecondIntro = true;
			AppImmersionTrackingHelper.removeLastIfEqual(getView().getAnalyticsNameId());
			setIntroView();
		} else {
			super.onBackPressed();
		}
	}

	private boolean showSecondIntro() {
		boolean started = setIntroView();
		if (started) {
			// The new view is resumed by hand only when the intro was actually set.
			getView().onResume();
		}
		return started;
	}

	@Override
	public String getItemSelectedAnalytics() {
		return getString(R.string.analytics_GigasetSelected);
	}

	@Override
	protected String getDevicesNotFoundText() {
		return getString(R.string.NoGigasetFound);
	}

	@Override
	protected String getDevicesFoundText(int devicesCount) {
		// The count is ignored; the sentence is generic.
		return String.format(DEVICES_FOUND_SUBTITLE_FORMAT, getString(R.string.NewDevicesWereFound), getString(R.string.TapOnADevice));
	}

	@Override
	protected void onBackPressedFromSearchView() {
		// Back from search always returns to the intro, replacing the superclass fallback chain.
		setIntroView();
	}
}
