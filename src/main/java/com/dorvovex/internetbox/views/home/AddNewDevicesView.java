/*
 * Shows a grid of options for adding devices, made of fixed option items grouped under small
 * headers, with part of them added only when the HA engine controller reports support. Each option
 * carries a key, and its badge is the number of visible new devices whose type maps to that key.
 * Badges are recounted when a new or added device appears or is deleted. Choosing an option starts
 * a wizard activity, and tapping a device tile opens its details or the Qbee welcome screen. The
 * navigation level read from the current activity's intent on attach is passed on, plus one, in
 * the extras of each wizard or welcome screen started here.
 */
package com.dorvovex.internetbox.views.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeWelcomeActivity;
import com.dorvovex.internetbox.activities.wizards.BulbAddActivity;
import com.dorvovex.internetbox.activities.wizards.ButtonLightAddActivity;
import com.dorvovex.internetbox.activities.wizards.ButtonPlusAddActivity;
import com.dorvovex.internetbox.activities.wizards.GigasetAddActivity;
import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity;
import com.dorvovex.internetbox.activities.wizards.LogitechCameraAddActivity;
import com.dorvovex.internetbox.activities.wizards.MotionSensorAddActivity;
import com.dorvovex.internetbox.activities.wizards.MystromSwitchAddActivity;
import com.dorvovex.internetbox.activities.wizards.NetatmoAddActivity;
import com.dorvovex.internetbox.activities.wizards.PhilipsHueAddActivity;
import com.dorvovex.internetbox.activities.wizards.QbeeCameraAddActivity;
import com.dorvovex.internetbox.activities.wizards.RoombaAddActivity;
import com.dorvovex.internetbox.activities.wizards.SonosAddActivity;
import com.dorvovex.internetbox.activities.wizards.DorvovexSwitchAddActivity;
import com.dorvovex.internetbox.activities.wizards.VoiceAssistantAddActivity;
import com.dorvovex.internetbox.analytics.DeviceAnalytics;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItemSmall;
import com.dorvovex.internetbox.model.home.items.HomeOptionItem;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.grids.BaseDevicesGridView;
import com.dorvovex.internetbox.views.grids.adapters.HomeAddDevicesGridAdapter;
import com.dorvovex.internetbox.views.grids.listeners.OnDeviceTileInteractionListener;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.utils.DpUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;

public class AddNewDevicesView extends BaseDevicesGridView implements OnDeviceTileInteractionListener {

	/**
	 * Badge key shared by the Button Plus option and getKeyFromDeviceType, kept apart from the
	 * plain BUTTON key so that Button Plus devices are counted only on their own option.
	 */
	private static final String BUTTON_PLUS = "buttonPlus";
	/**
	 * Analytics depth of this screen: 1 by default, replaced on attach by NAVIGATION_LEVEL from
	 * the current activity's intent when it is present.
	 */
	private int analyticsNavigationLevel = 1;

	public static BaseRequiredView build() {
		return new BaseRequiredView(new AddNewDevicesView());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_recycler;
	}

	@Override
	protected AbstractRecyclerAdapter getAdapter() {
		return new HomeAddDevicesGridAdapter(items, deviceTileSizeState);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Runs on every attach, so a level passed by the activity replaces the default before any
		// option can be tapped.
		retrieveData();
	}

	private void retrieveData() {
		// Precondition: AppHolder must report a current activity, because getIntent is called on
		// it directly.
		Activity activity = AppHolder.getCurrentActivity();
		Bundle extras = activity.getIntent().getExtras();

		// getExtras returns null when the intent has no extras, so both checks are needed before
		// the level is read.
		if (extras != null && extras.containsKey("NAVIGATION_LEVEL")) {
			analyticsNavigationLevel = extras.getInt("NAVIGATION_LEVEL");
		}

	}

	@Override
	protected void addItemsToList(int previousItemsSize) {
		// Order matters: the static options are appended first, their badges are set next, and
		// only then does the base implementation run.
		addStaticOptionItems();
		setBadgeValuesToStaticItems();
		super.addItemsToList(previousItemsSize);
	}

	/**
	 * Counts the visible new devices per option key, writes each count to the matching
	 * HomeOptionItem and then refreshes the list. Example: two new devices that map to HUE_BULB
	 * and one that maps to BUTTON_PLUS give the Philips Hue option 2, the Button Plus option 1 and
	 * every other option 0.
	 */
	private void setBadgeValuesToStaticItems() {

		Map<String, NewDevice> newDevices = DeviceUtils.getVisibleNewDevices();
		Iterator<Map.Entry<String, NewDevice>> iterator = newDevices.entrySet().iterator();

		// Maps an option key to the number of new devices found for it; keys with no device are
		// absent rather than zero.
		Map<String, Integer> mapOfDeviceTypeToDevice = new HashMap<>();
		while (iterator.hasNext()) {
			Map.Entry<String, NewDevice> next = iterator.next();
			NewDevice newDevice = next.getValue();

			String keyFromDeviceType = getKeyFromDeviceType(newDevice);
			// A device whose type cannot be resolved gives a null key and is left out of every
			// badge.
			if (keyFromDeviceType != null) {
				Integer currentDevicesCount = mapOfDeviceTypeToDevice.get(keyFromDeviceType);
				// The first device for a key starts its count at 1, and each later one adds one.
				if (currentDevicesCount == null) {
					currentDevicesCount = 1;
				} else {
					currentDevicesCount++;
				}
				mapOfDeviceTypeToDevice.put(keyFromDeviceType, currentDevicesCount);
			}

		}

		// Only HomeOptionItem entries take a badge; headers and other items are skipped.
		for (AbstractRecyclerItem item : items) {
			if (item instanceof HomeOptionItem) {
				HomeOptionItem homeOptionItem = (HomeOptionItem)item;
				Integer foundDevicesCount = mapOfDeviceTypeToDevice.get(homeOptionItem.getDeviceType());
				// A missing key means no matching device, so the badge is reset to 0 instead of
				// keeping an older count.
				homeOptionItem.setFoundDevicesCount(foundDevicesCount == null ? 0 : foundDevicesCount);
			}
		}

		notifyDataSetChanged();
	}

	/**
	 * Maps a new device to the key its add option uses, so that it matches the keys passed to
	 * HomeOptionItem in addStaticOptionItems. A bridge becomes HUE_BULB or IKEA_BULB depending on
	 * its vendor name in lower case, a Button Plus becomes BUTTON_PLUS, and every other type keeps
	 * its own name. Example: a BRIDGE whose lower-cased vendor equals Vendor.PHILIPS's vendor name
	 * counts toward the Philips Hue option.
	 */
	private String getKeyFromDeviceType(NewDevice newDevice) {
		DeviceType deviceType = DeviceUtils.getDeviceType(newDevice);
		if (DeviceType.BRIDGE.equals(deviceType)) {
			//Philips Hue & IKEA are both bridges
			if (Vendor.PHILIPS.getDeviceVendorName().equals(newDevice.getVendor().toLowerCase())) {
				deviceType = DeviceType.HUE_BULB;
			} else if (Vendor.IKEA.getDeviceVendorName().equals(newDevice.getVendor().toLowerCase())) {
				deviceType = DeviceType.IKEA_BULB;
			}
		} else if (DeviceType.BUTTON.equals(deviceType)) {
			// A plain button falls through with the BUTTON key, which is the key of the Button
			// Light option.
			if (DeviceUtils.isButtonPlus(newDevice)) {
				return BUTTON_PLUS;
			}
		}
		// A null type gives a null key, and the caller skips it.
		return deviceType != null ? deviceType.toString() : null;
	}

	/**
	 * Appends headers and options in a fixed order; each option pairs a title, an icon, a click
	 * listener, an analytics name, a badge key and a left margin in pixels. The Partner Devices
	 * header is added every time. The myStrom bulb, Button Light, Button Plus and switch options
	 * are added without a support check, and so are the Philips Hue, Qbee and Sonos options.
	 */
	private void addStaticOptionItems() {
		// 20 dp converted to pixels once and used as the left margin of most partner options;
		// Sonos and the voice assistant get 0.
		int partnerDevicesLeftMargin = (int)DpUtils.convertDpToPixel(20);
		HAEngineController haec = IBAppHolder.getHAEngineController();

		// The header is added only when at least one of the two options below it will be added, so
		// it never stands alone.
		if (haec.isDorvovexSwitchSupported() || haec.isVoiceAssistantSupported()) {

			items.add(
					new HomeHeaderItemSmall(AppHolder.getString(R.string.DorvovexDevices), true));

			if (haec.isDorvovexSwitchSupported()) {
				items.add(new HomeOptionItem(AppHolder.getString(R.string.DorvovexWifiSwitch),
						R.drawable.icon_home_dorvovex_switch,
						new WizardOnClickListener(DorvovexSwitchAddActivity.class),
						AppHolder.getString(R.string.analytics_DorvovexSwitch),
						DeviceType.DORVOVEX_SWITCH.toString(), (int)DpUtils.convertDpToPixel(20)));
			}

			if (haec.isVoiceAssistantSupported()) {
				items.add(new HomeOptionItem(AppHolder.getString(R.string.VoiceAssistant),
						R.drawable.icon_device_voice_assistant,
						new WizardOnClickListener(VoiceAssistantAddActivity.class),
						AppHolder.getString(R.string.analytics_VoiceAssistant),
						DeviceType.VOICE_ASSISTANT.toString(), 0));
			}
		}

		items.add(
				new HomeHeaderItemSmall(AppHolder.getString(R.string.PartnerDevices), true));

		if (haec.isGigasetSupported()) {
			items.add(new HomeOptionItem(AppHolder.getString(R.string.GigasetElementsBrandName),
					R.drawable.icon_device_gigaset,
					new WizardOnClickListener(GigasetAddActivity.class),
					AppHolder.getString(R.string.analytics_Gigaset),
					DeviceType.GIGASET.toString(), partnerDevicesLeftMargin));
		}

		if (haec.isIkeaBulbSupported()) {
			items.add(new HomeOptionItem(AppHolder.getString(R.string.IkeaTradfri),
					R.drawable.icon_device_bulb,
					new WizardOnClickListener(IkeaBulbAddActivity.class),
					AppHolder.getString(R.string.analytics_ikeaTradfri),
					DeviceType.IKEA_BULB.toString(), partnerDevicesLeftMargin));
		}

		if (haec.isRoombaSupported()) {
			items.add(new HomeOptionItem(AppHolder.getString(R.string.IRobotRoomba),
					R.drawable.icon_device_roomba,
					new WizardOnClickListener(RoombaAddActivity.class),
					AppHolder.getString(R.string.analytics_Roomba),
					DeviceType.ROOMBA.toString(), partnerDevicesLeftMargin));
		}

		if (haec.isLogitechCircleCameraSupported()) {
			items.add(new HomeOptionItem(AppHolder.getString(R.string.LogiCircle2),
					R.drawable.icon_device_circle,
					new WizardOnClickListener(LogitechCameraAddActivity.class),
					AppHolder.getString(R.string.analytics_LogiCircle2),
					DeviceType.LOGITECH_CAMERA.toString(), partnerDevicesLeftMargin));
		}

		if (haec.isMotionSensorSupported()) {
			items.add(new HomeOptionItem(AppHolder.getString(R.string.AddMotionSensorHeadline),
					R.drawable.icon_device_motion_sensor,
					new WizardOnClickListener(MotionSensorAddActivity.class),
					AppHolder.getString(R.string.analytics_myStromMotionSensor),
					DeviceType.MOTION_SENSOR.toString(), partnerDevicesLeftMargin));
		}

		items.add(new HomeOptionItem(AppHolder.getString(R.string.MyStromBulb),
				R.drawable.icon_device_bulb, new WizardOnClickListener(BulbAddActivity.class),
				AppHolder.getString(R.string.analytics_myStromBulb),
				DeviceType.MYSTROM_BULB.toString(), partnerDevicesLeftMargin));

		items.add(new HomeOptionItem(AppHolder.getString(R.string.MyStromButtonLight),
				R.drawable.icon_device_wifi_button,
				new WizardOnClickListener(ButtonLightAddActivity.class),
				AppHolder.getString(R.string.analytics_myStromButtonLight),
				DeviceType.BUTTON.toString(), partnerDevicesLeftMargin));

		items.add(new HomeOptionItem(AppHolder.getString(R.string.MyStromButtonPlus),
				R.drawable.icon_device_wifi_button_plus,
				new WizardOnClickListener(ButtonPlusAddActivity.class),
				AppHolder.getString(R.string.analytics_myStromButtonPlus), BUTTON_PLUS,
				partnerDevicesLeftMargin));

		items.add(new HomeOptionItem(AppHolder.getString(R.string.MyStromSwitch),
				R.drawable.icon_device_switch,
				new WizardOnClickListener(MystromSwitchAddActivity.class),
				AppHolder.getString(R.string.analytics_myStromSwitch),
				DeviceType.MYSTROM_SWITCH.toString(), partnerDevicesLeftMargin));

		if (haec.isNetatmoSupported()) {
			items.add(new HomeOptionItem(AppHolder.getString(R.string.NetatmoWeatherStation),
					R.drawable.icon_device_netatmo,
					new WizardOnClickListener(NetatmoAddActivity.class),
					AppHolder.getString(R.string.analytics_Netatmo_general),
					DeviceType.NETATMO.toString(), partnerDevicesLeftMargin));
		}

		items.add(new HomeOptionItem(AppHolder.getString(R.string.PhilipsHue),
				R.drawable.icon_device_bulb, new WizardOnClickListener(PhilipsHueAddActivity.class),
				AppHolder.getString(R.string.analytics_PhilipsHue), DeviceType.HUE_BULB.toString(),
				partnerDevicesLeftMargin));

		// Qbee has its own listener, which records the analytics level before it starts the
		// wizard.
		items.add(new HomeOptionItem(AppHolder.getString(R.string.QbeeCamera),
				R.drawable.icon_device_qbee, new QbeeCameraWizardOnClickListener(),
				AppHolder.getString(R.string.analytics_QbeeCamera),
				DeviceType.QBEE_CAMERA.toString(), partnerDevicesLeftMargin));

		items.add(new HomeOptionItem(AppHolder.getString(R.string.Sonos), R.drawable.icon_device_sonos,
				new WizardOnClickListener(SonosAddActivity.class),
				AppHolder.getString(R.string.analytics_Sonos), DeviceType.SONOS.toString(), 0));

	}

	@Override
	public void onDeviceClicked(Device device) {

		// Every tap on a recognized device is tracked before the target screen is chosen.
		TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_RecognizedDevice));

		// A new Qbee camera goes to the welcome screen only while the Qbee controller is not
		// paired. Any other case, a paired Qbee included, opens the device details.
		if (isQbeeCameraNewDevice(device) && !IBAppHolder.getQBeeController().isPaired()) {

			// The Qbee entry sits one level below this screen, and the welcome screen gets level +
			// 1 in its extras.
			AppImmersionTrackingHelper.setAtLevel(analyticsNavigationLevel + 1,
					AppHolder.getString(R.string.analytics_QbeeCamera));
			TrackingHelper.trackState();
			NavigationUtils.changeActivity(QBeeWelcomeActivity.class, getAnalyticsBundle());

		} else {
			NavigationController.getInstance().openDeviceDetails(device, true);
			// Details go one level below this screen and settings two levels below. Example: from
			// level 1, the device name is set at level 2 and Device Settings at level 3.
			AppImmersionTrackingHelper.setAtLevel(analyticsNavigationLevel + 1,
					DeviceAnalytics.getName(device));
			AppImmersionTrackingHelper.setAtLevel(analyticsNavigationLevel + 2,
					AppHolder.getString(R.string.analytics_DeviceSettings));
			TrackingHelper.trackState();
		}

	}

	/**
	 * Casts to NewDevice, so every device passed to onDeviceClicked must be a NewDevice or a
	 * ClassCastException is thrown; this check runs first in that condition.
	 */
	private boolean isQbeeCameraNewDevice(Device device) {
		return DeviceType.QBEE_CAMERA == DeviceType.find((NewDevice)device);
	}

	@Override
	protected void updateView(String updatedField) {
		// After the base update, the badges are recounted from the current new devices.
		super.updateView(updatedField);
		reinitScreen();
	}

	@Override
	public void update(Observable o, Object arg) {
		// Notifications without a DeviceUpdateEvent, null included, are ignored.
		if (!(arg instanceof DeviceUpdateEvent)) {
			return;
		}
		DeviceUpdateEvent event = (DeviceUpdateEvent)arg;

		switch (event.getEventType()) {
		case NEW_DEVICE:
		case NEW_DEVICE_DELETED:
		case DEVICE_ADDED:
		case DEVICE_DELETED:
			// Only events that change the set of new or added devices trigger a recount, which is
			// posted to the UI thread because it changes list items and refreshes the adapter.
			AppHolder.runOnUiThread(() -> reinitScreen());
			break;
		default:
			break;
		}
	}

	private void reinitScreen() {
		setBadgeValuesToStaticItems();
	}

	/**
	 * One instance per option, each bound to the wizard activity it starts with the next
	 * navigation level in its extras.
	 */
	private class WizardOnClickListener implements View.OnClickListener {
		private Class activityClass;

		public WizardOnClickListener(Class activityClass) {
			this.activityClass = activityClass;
		}

		@Override
		public void onClick(View v) {
			NavigationUtils.changeActivity(activityClass, getAnalyticsBundle());
		}
	}

	private class QbeeCameraWizardOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			AppImmersionTrackingHelper.setAtLevel(analyticsNavigationLevel + 1,
					AppHolder.getString(R.string.analytics_QbeeCamera));
			NavigationUtils.changeActivity(QbeeCameraAddActivity.class, getAnalyticsBundle());
		}
	}

	/**
	 * Builds new extras on each call, holding NAVIGATION_LEVEL one above this screen's level, such
	 * as 2 when this screen is at 1. It uses the same key that retrieveData reads.
	 */
	private Bundle getAnalyticsBundle() {
		Bundle bundle = new Bundle();
		bundle.putInt("NAVIGATION_LEVEL", analyticsNavigationLevel + 1);
		return bundle;
	}

}
