/*
 * Base for screens that control one added device of type T: the device is looked up by id in the
 * constructor, and the on/off widget and settings button follow its state. While attached, the
 * view observes both the device and the HA engine controller. A device change redraws the view if
 * the device is online, or asks the container to reload if it is not; deletion of this device
 * finishes the container activity. When small-screen elements are enabled, a one-shot layout
 * listener shows a bottom button background, a separator and padding only if the scroll content is
 * taller than its viewport.
 */
package com.dorvovex.internetbox.views.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.DeviceViewContainer;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceOnOff;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.extended.ExButton;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.Observable;
import java.util.Observer;

public abstract class BaseControlDeviceView<T extends Device> extends AbstractContentViewSingleChildLayout implements CompoundButton.OnCheckedChangeListener, Observer {

	@BindView(R.id.widgetDeviceOnOff)
	protected WidgetDeviceOnOff widgetDeviceOnOff;
	@BindView(R.id.secondLayerSettingsButton)
	protected ExButton buttonSettings;
	@BindView(R.id.button_background)
	protected View buttonBackground;
	@BindView(R.id.button_separator)
	protected View buttonSeparator;
	@BindView(R.id.scroll_view)
	protected ViewGroup scrollView;

	/**
	 * Null when no added device has the given id; initView, updateView, attach and detach then do
	 * nothing with it.
	 */
	protected T device;
	/**
	 * Must be true by the time initView runs for the layout check to be scheduled; while it is
	 * false, hideSmallScreenElements does nothing.
	 */
	protected boolean supportSmallScreenElements = false;

	/**
	 * Also used as an Activity: when this device is deleted, it is cast to Activity and finished.
	 */
	protected DeviceViewContainer container;

	public BaseControlDeviceView(String deviceId, DeviceViewContainer container) {
		setupDevice(deviceId);
		this.container = container;
	}

	@Override
	protected void initView() {
		if (device == null) {
			return;
		}
		if (widgetDeviceOnOff != null) {
			widgetDeviceOnOff.setOnDeviceOnOffStateChanged(this);
		}
		if (buttonSettings != null) {
			// In demo mode the settings button is hidden instead of being given its analytics
			// label.
			if (Utils.isDemoModeEnabled()) {
				buttonSettings.setVisibility(View.GONE);
			} else {
				buttonSettings.setAndLockAnalyticsInfo(R.string.analytics_DeviceSettings);
			}
		}

		if (supportSmallScreenElements && scrollView != null) {
			scrollView.getViewTreeObserver()
					.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							// Removed on the first call, so the size check runs only once, after a
							// layout pass has given the scroll view and its child their heights.
							scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
							showSmallScreenElementsIfNecessary();
						}
					});
		}
	}

	protected void showSmallScreenElementsIfNecessary() {
		View child = scrollView.getChildAt(0);
		// Example: a 600 px scroll view with a 900 px child shows the background, the separator
		// and the bottom padding; a 900 px view with a 600 px child leaves them unchanged.
		if (child != null && (scrollView.getHeight() < child.getHeight())) {
			buttonBackground.setVisibility(View.VISIBLE);
			buttonSeparator.setVisibility(View.VISIBLE);
			child.setPadding(0, 0, 0, AppHolder.getDimensionPixelSize(R.dimen.device_view_elements_margin));
		}
	}

	protected void hideSmallScreenElements() {
		// Does nothing unless small-screen elements are in use and the scroll view is bound.
		if (!supportSmallScreenElements || scrollView == null) {
			return;
		}

		buttonBackground.setVisibility(View.GONE);
		buttonSeparator.setVisibility(View.GONE);

		View child = scrollView.getChildAt(0);
		if (child != null) {
			child.setPadding(0, 0, 0, 0);
		}
	}

	@Override
	protected void updateView(String updatedField) {
		if (device == null) {
			return;
		}
		setSwitchState();
	}

	protected boolean isDeviceCorrectState() {
		return device != null && device.isOnline();
	}

	private void setupDevice(String deviceId) {
		// The cast to T is unchecked, so callers must pass an id whose device matches the
		// subclass's type.
		device = (T) IBAppHolder.getHAEngineController().getAddedDeviceByID(deviceId);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (device != null) {
			// Observers are added here and removed on detach in matching pairs, both only for a
			// non-null device, so a detached view gets no updates.
			device.addObserver(this);
			IBAppHolder.getHAEngineController().addObserver(this);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (device != null) {
			device.deleteObserver(this);
			IBAppHolder.getHAEngineController().deleteObserver(this);
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		if (o instanceof Device) {
			if (isDeviceCorrectState()) {
				// The change is passed as the updated field in string form, which is "null" when
				// arg is null.
				AppHolder.runOnUiThread(() -> updateView(String.valueOf(arg)));
			} else {
				AppHolder.runOnUiThread(() -> container.reload());
			}
		} else if (o instanceof HAEngineController) {
			// device is non-null here because the observers are registered only for a non-null
			// device. Only the deletion of this device closes the screen; events for other devices
			// are ignored.
			if (arg != null && arg instanceof DeviceUpdateEvent) {
				DeviceUpdateEvent updateEvent = (DeviceUpdateEvent)arg;
				if (HAEngineController.EventType.DEVICE_DELETED.equals(
						updateEvent.getEventType()) && device.getId().equals(
						updateEvent.getDeviceId())) {
					((Activity)container).finish();
				}
			}
		}
	}

	protected void setSwitchState() {
		if (widgetDeviceOnOff != null) {
			widgetDeviceOnOff.setLabel(device.getName());
			// Toggling is allowed only while the device is online and its toggle is enabled.
			widgetDeviceOnOff.setEnabled(isDeviceToggleEnabled());
			widgetDeviceOnOff.setIsOn(device.isOn());
		}
	}

	@Override
	@Optional
	public void onCheckedChanged(CompoundButton compoundButton, boolean on) {
		// The new checked value is not passed on; DeviceUtils receives only the device and false.
		DeviceUtils.toggleDeviceWithResult(device, false);
	}

	@Optional
	@OnClick(R.id.secondLayerSettingsButton)
	protected void onButtonSettingsClick() {
		NavigationController.getInstance().openDeviceDetails(device);
		// The level is fixed at 2 here instead of being derived from a navigation level.
		AppImmersionTrackingHelper.setAtLevel(2,
				AppHolder.getString(R.string.analytics_DeviceSettings));
	}

	private boolean isDeviceToggleEnabled() {
		return device.isOnline() && device.isToggleEnabled();
	}
}
