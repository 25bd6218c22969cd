/*
 * Adds a bridge step in front of the recognized-devices wizard, because devices behind a bridge
 * can only be listed once it is added and online. A DeviceBridgeController holds the bridge state,
 * and the intro, step 1, device refresh, pairing and readiness checks all read it. setIntroView
 * refreshes the bridge and may jump straight to step 1, which starts adding a new bridge or a
 * relogin. Until the bridge is online, updateDevice refreshes the bridge instead of the device,
 * and the recognized-devices grid stays unavailable. When the straight-to-bridge extra is set,
 * back and decline close the activity instead of stepping back.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.devicebridge.DeviceBridgeController;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

abstract public class AddDeviceWithBridgeAndRecognizedDevicesGridActivity extends AddDeviceWithRecognizedDevicesGridActivity implements AddBridgeTask.AddBridgeTaskListener {
	protected DeviceBridgeController bridgeController;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so the controller is non-null by the time superclass
		// setup runs.
		bridgeController = new DeviceBridgeController(getVendor(), new AddBridgeTask(this));
		super.onCreate(savedInstanceState);
	}

	@Override
	protected boolean setIntroView() {
		// Refreshes bridge state first, so the straight-to-bridge check below reads current data.
		bridgeController.updateBridge();

		if (shouldGoStraightToAddBridgeScreen()) {
			return setStep1View();
		}

		return super.setIntroView();
	}

	@Override
	protected boolean setStep1View() {
		// Resets the relogin flag on every entry; it is set again only when searching starts.
		setReloginInProgress(false);
		// A pending new bridge takes priority: relogin is only consulted when there is none, so
		// relogin stays false even if the controller reports it needed.
		boolean startSearching = hasNewBridgeToAdd();
		boolean relogin = false;
		if (!startSearching) {
			relogin = isReloginNeeded();
			startSearching = relogin;
		}
		if(startSearching){
			setReloginInProgress(relogin);
			// Its result is ignored; this method reports true once adding has been started.
			super.setStep1View();
			startAddingBridge();
			return true;
		}

		// No new bridge and no relogin: report that step 1 was not shown, so callers can fall
		// back.
		return false;
	}

	protected boolean isReloginNeeded() {
		return bridgeController.getReloginNeeded();
	}

	private boolean hasNewBridgeToAdd() {
		return bridgeController.getNewBridge() != null;
	}

	protected void startAddingBridge() {
		if (isBridgeReadyToAdd()) {
			// Waits 30000 ms (30 s) when a subclass opts in, otherwise starts at once; nothing
			// happens while getBridge is null.
			bridgeController.startAddingBridge(shouldDelayAddingBridge() ? 30000L : 0L);
		}
	}

	protected boolean shouldDelayAddingBridge() {
		return false;
	}


	@Override
	protected boolean setHowToResetView() {
		return false;
	}

	@Override
	public void onDeviceClicked(Device device) {
		// Pushes an analytics level that onDismissLocateDevice pops only if it is still the last
		// one.
		AppImmersionTrackingHelper.addLevel(getItemSelectedAnalytics());
		locateDevice((NewDevice) device);
	}

	@Override
	protected void onDismissLocateDevice() {
		super.onDismissLocateDevice();
		AppImmersionTrackingHelper.removeLastIfEqual(getItemSelectedAnalytics());
	}
	@Override
	protected void updateDevice() {
		// While the bridge is not online, only the bridge is refreshed and the current device is
		// left as it was.
		if (isBridgeAddedAndOnline()) {
			super.updateDevice();
		} else {
			bridgeController.updateBridge();
		}
	}

	@Override
	public boolean checkIfDeviceFound() {
		boolean nextStepStarted = super.checkIfDeviceFound();
		// If the superclass started no next step but a new bridge awaits, show not-found and count
		// that as a started step.
		if (!nextStepStarted && hasNewBridgeToAdd()) {
			setNotFoundView();
			nextStepStarted = true;
		}

		return nextStepStarted;
	}

	@Override
	protected Device getCurrentDevice() {
		Device device = super.getCurrentDevice();

		if (device != null) {
			return device;
		}

		// With no device yet, the bridge stands in as the current device.
		return getBridge();
	}

	@Override
	public Device getBridge() {
		return bridgeController.getBridge();
	}

	protected boolean isBridgeReadyToAdd() {
		return getBridge() != null;
	}

	@Override
	public abstract void addBridge();

	/**
	 * Default relogin hooks do nothing; isReloginInProgress is always false unless overridden.
	 */
	protected boolean isReloginInProgress() { return false; }

	public void setReloginInProgress(boolean isReloginInProgress) {}

	@Override
	protected boolean isReadyToShowRecognizedDevicesView() {
		// Replaces the superclass check, which refreshes and tests the device, with the bridge's
		// online state.
		return isBridgeAddedAndOnline();
	}

	protected boolean isBridgeAddedAndOnline() {
		return bridgeController.isBridgeAddedAndOnline();
	}

	@Override
	public void clearAddingBridge() {
	}

	@Override
	public int getEmptyViewIcon() {
		return R.drawable.icon_home_tile_bulb_tight;
	}

	@Override
	public boolean isPairDeviceSupported() {
		return !isBridgeAddedAndOnline();
	}

	@Override
	public void onBackPressed() {
		if (shouldGoStraightToAddBridgeScreen()) {
			finish();
		} else {
			super.onBackPressed();
		}
	}

	protected boolean shouldGoStraightToAddBridgeScreen() {
		// Reads extras from the current activity, not necessarily this one; a missing bundle
		// counts as the flag being unset.
		Bundle bundle = AppHolder.getCurrentActivity().getIntent().getExtras();
		// All three must hold: a new bridge detected and online, an extras bundle, and the flag
		// set in it.
		return bridgeController.getNewBridgeDetectedAndOnline() && bundle != null && bundle.getBoolean("shouldGoStraightToBridgeAddWizzard", false);
	}

	@Override
	protected void onBackPressedFromNotFoundView() {
		// Back returns to the intro, which may re-route to step 1 when the straight-to-bridge
		// condition holds.
		setIntroView();
	}

	@Override
	protected void onBackPressedFromSearchView() {
		setIntroView();
	}

	@Override
	public void onDecline() {
		if (shouldGoStraightToAddBridgeScreen()) {
			finish();
		} else {
			super.onDecline();
		}
	}

	@Override
	public boolean handleIfPaired() {
		// An invalid code is handled before readiness is checked; isCodeInvalid is false by
		// default here.
		if (isCodeInvalid()) {
			handleInvalidCode();
			return true;
		} else if (isReadyToShowRecognizedDevicesView()) {
			TrackingHelper.trackAction(getString(R.string.analytics_Authorized));
			setSearchView();
			return true;
		}
		return false;
	}

	protected boolean isCodeInvalid() {
		return false;
	}



}
