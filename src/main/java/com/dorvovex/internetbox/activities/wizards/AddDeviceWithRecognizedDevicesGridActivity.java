/*
 * Shows devices found during a search as a grid when more than one is found. inflateIntro builds
 * the grid view for the RecognizedDevices state and keeps its child as devicesGridView.
 * handleDeviceFound routes to that grid, and gridHeader builds its title and subtitle from the
 * device count, using texts that subclasses supply. isReadyToShowRecognizedDevicesView refreshes
 * the device and tests it, and several navigation methods use it to choose between the search view
 * and earlier steps. Deleted-device events redraw the grid while it is showing.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.widget.ImageView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItem;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.grids.RecognizedDevicesGridView;
import com.weldenor.commonutilityandroid.utils.DpUtils;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.Observable;

abstract public class AddDeviceWithRecognizedDevicesGridActivity extends AddDeviceActivity implements RecognizedDevicesGridView.ContainerInterface {
	protected static final float HEADER_BOTTOM_MARGIN_DP = 20;
	/**
	 * Joins two texts with a space: the found-count sentence and a tap hint.
	 */
	protected static final String DEVICES_FOUND_SUBTITLE_FORMAT = "%s %s";
	protected RecognizedDevicesGridView devicesGridView;

	protected String getDevicesNotFoundTitleText() {
		return getDevicesNotFoundText();
	}

	@Override
	protected AbstractViewSingleChildLayout inflateYourself() {
		if (wizardState != null) {
			switch (wizardState) {
				case RecognizedDevices:
					BaseRequiredView baseRequiredView = RecognizedDevicesGridView.build();
					// Assumes the built view's child layout is a RecognizedDevicesGridView.
					devicesGridView = (RecognizedDevicesGridView) baseRequiredView.getChildLayout();
					return baseRequiredView;
				default:
					return super.inflateYourself();
			}
		}
		return super.inflateYourself();
	}

	@Override
	protected void handleDeviceFound() {
		// For example, 2 recognized devices open the grid; 1 or 0 fall back to the superclass
		// handling.
		if (hasMultipleDevicesToAdd()) {
			setRecognizedDevicesView();
		} else {
			super.handleDeviceFound();
		}
	}

	@Override
	protected boolean setStep1View() {
		// When a device is ready, step 1 is skipped in favour of the search view.
		return isReadyToShowRecognizedDevicesView() ? setSearchView() : super.setStep1View();
	}

	@Override
	protected boolean setRecognizedDevicesView() {
		if (!isReadyToShowRecognizedDevicesView()) {
			return false;
		}

		// The GTC dialog is only offered once a device is ready and the grid is about to show.
		showGTCDialogIfNeeded();
		return super.setRecognizedDevicesView();
	}

	@Override
	public void update(Observable o, Object arg) {
		// Deletion events are handled here alone, without passing them to super.update.
		if (arg instanceof DeviceUpdateEvent && HAEngineController.EventType.NEW_DEVICE_DELETED.equals(((DeviceUpdateEvent) arg).getEventType())) {
			updateDeviceAndRefreshViewIfNeeded();
		} else {
			super.update(o, arg);
		}
	}

	@Override
	protected void updateDeviceAndRefreshViewIfNeeded() {
		super.updateDeviceAndRefreshViewIfNeeded();

		if (wizardState == AddDeviceActivity.WizardState.RecognizedDevices && device != null) {
			// Calls the superclass directly to redraw the grid, skipping the readiness check and
			// GTC dialog of the override.
			super.setRecognizedDevicesView();
		}
	}

	@Override
	public HomeHeaderItem gridHeader(int devicesCount) {
		HomeHeaderItem gridHeaderItem = new HomeHeaderItem(true, getGridHeaderTitle(devicesCount), getGridHeaderSubtitle(devicesCount));
		// 20 dp converted to pixels for the header's bottom space.
		gridHeaderItem.setCustomBottomSpaceHeight((int) DpUtils.convertDpToPixel(HEADER_BOTTOM_MARGIN_DP));

		return gridHeaderItem;
	}

	protected String getGridHeaderSubtitle(int devicesCount) {
		// A count of 0 switches both subtitle and title to the not-found texts.
		if (devicesCount == 0) {
			return getDevicesNotFoundText();
		}

		return getDevicesFoundText(devicesCount);
	}

	protected String getGridHeaderTitle(int devicesCount) {
		if (devicesCount == 0) {
			return getDevicesNotFoundTitleText();
		}

		return getString(R.string.NewDevicesFound);
	}

	protected abstract String getDevicesFoundText(int devicesFound);

	protected abstract String getDevicesNotFoundText();

	@Override
	protected boolean hasMultipleDevicesToAdd() {
		return getRecognizedDevices().size() > 1;
	}

	@Override
	protected void onBackPressedFromSearchView() {
		// If ready, go to the intro; otherwise try step 2, step 1, then the external-app view in
		// order, and fall back to the intro only if all return false.
		if (isReadyToShowRecognizedDevicesView() || !(setStep2View() || setStep1View() || setDownloadExternalAppView())) {
			setIntroView();
		}
	}

	@Override
	protected void onBackPressedFromStep2OrPairView() {
		// Calls AddDeviceActivity's step 1 directly, so the override's jump to the search view is
		// bypassed.
		if (!(super.setStep1View() || setDownloadExternalAppView())) {
			setIntroView();
		}
	}

	@Override
	public void onDeviceClicked(Device device) {
		openDeviceEditing(device);
	}

	@Override
	public ImageView.ScaleType getEmptyViewIconScaleType() {
		return ImageView.ScaleType.FIT_CENTER;
	}

	protected boolean isReadyToShowRecognizedDevicesView() {
		// Side effect: refreshes the device before testing it, so callers also trigger an update.
		updateDevice();
		return device != null;
	}

	@Override
	public abstract String getItemSelectedAnalytics();
}
