/*
 * Runs the settings screen for one device, whether it already exists or is being added, as a
 * RecyclerView list. initView looks up the device by the intent's id and clones it into an
 * editable copy. It then inserts rows for the device type and wires listeners, so each edit
 * changes only the copy. Comparing the copy with the original decides whether saving is allowed.
 * Saving an existing device updates it through HAEngineController and closes the screen. A new
 * device is added, and the screen waits through Observer callbacks and timed
 * AddDeviceStatusCheckTask checks until the controller reports it before applying the
 * type-specific settings.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.GigasetModeSettingsActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.interfaces.IconClickListener;
import com.dorvovex.internetbox.activities.interfaces.OnTileColorHasBeenChosenListener;
import com.dorvovex.internetbox.activities.netatmo.NetatmoNotificationsActivity;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.dorvovex.internetbox.converter.ColorSetUtils;
import com.dorvovex.internetbox.converter.DeviceIconUtils;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.dialog.ThirdPartyGTCAcceptDialog;
import com.dorvovex.internetbox.dialog.utils.DialogId;
import com.dorvovex.internetbox.dialog.utils.DialogInterface;
import com.dorvovex.internetbox.interfaces.CameraDeviceSettingsListener;
import com.dorvovex.internetbox.interfaces.UserEditingListener;
import com.dorvovex.internetbox.model.CameraSettings;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.camera.CameraActivityLevel;
import com.dorvovex.internetbox.model.camera.CameraDetectionFrequency;
import com.dorvovex.internetbox.model.camera.CameraMotionSensitivity;
import com.dorvovex.internetbox.model.camera.CameraRecordType;
import com.dorvovex.internetbox.model.listitems.ListItemIcon;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.BundleKeys;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RuleNotificationManager;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.RVModelAndContent;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVAdditionalOptions;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVCameraSettings;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemButton;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemColorList;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemDeviceTileIcon;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemEnterText;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemIconList;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemRoomState;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemToggle;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionEmpty;
import com.dorvovex.internetbox.views.tiles.Icon;
import com.dorvovex.internetbox.views.tiles.TileColor;
import com.dorvovex.internetbox.views.widgets.CameraMotionDetectionParamsConverter;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.commonutilityandroid.utils.CollectionUtils;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityjava.utils.EnumUtils;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceNetatmo;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDorvovexSwitch;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.models.rules.PushRuleType;
import com.weldenor.redisconnectionlibrary.redis.message.RedisSubscribeMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen is Observer for HAEngineController events, for the observed device and for the
 * new-device object, all handled in update. It is IconClickListener for icon rows and the icon
 * picker result, and it is the ListContainerInterface handed as this to every
 * RVModelAndContent.getItemRV call.
 */
public class RecyclerListDeviceSettings extends BaseDynamicRecyclerListView implements
        IconClickListener, Observer, ListItemContent.ListContainerInterface {

    /**
     * Camera parameter name looked up in the CameraSettings response for an existing QBee camera;
     * its on or off value seeds the surveillance notifications toggle.
     */
    private static final String PARAM_IPHONE_NOTIFICATION = "iphone_notification";
    /**
     * Two-value formats take the low bound first, then the high one: temperature 18 and 26 renders
     * as "< 18°C / > 26°C", and the humidity format with 40 and 70 renders as "< 40% / > 70%",
     * because %% prints a single percent sign.
     */
    private static final String SENSOR_TEMPERATURE_STRING_FORMAT = "< %d\u00B0C / > %d\u00B0C";
    private static final String SENSOR_CO2_STRING_FORMAT = "%d ppm";
    private static final String SENSOR_HUMIDITY_STRING_FORMAT = "< %d%% / > %d%%";
    private static final String SENSOR_NOISE_STRING_FORMAT = "%d dB";
    private static final String SENSOR_PRESSURE_STRING_FORMAT = "< %d hPa / > %d hPa";

    /**
     * Cap on automatic re-add attempts after the server rejects adding a QBee camera; the counter
     * is set back to 0 whenever the user starts an add from the Done flow or the retry dialog.
     */
    private static final int ADDING_IN_BACKGROUND_MAX_ATTEMPTS_NUM = 10;
    /**
     * Delay in milliseconds before each automatic re-add attempt: 20 * 1000 = 20000 ms.
     */
    private static final int ADDING_IN_BACKGROUND_ATTEMPT_DELAY = 20 * 1000;
    private static final int DELETE_DEVICE_DELAY = 3000;

    /**
     * One ListItemIcon per entry of AnimatedIconUtils.getAllIcons, at the same index, rebuilt by
     * prepareIcons; selectIcon keeps exactly the entry at selectedIconPosition flagged as
     * selected.
     */
    private ArrayList<ListItemIcon> itemIcons = new ArrayList<>();
    private BaseRecyclerViewItem itemHardwareInfo;
    private RVListItemToggle itemLockToggle;
    private RVListItemToggle itemSurveillanceNotifications;
    private RVListItemToggle itemGigasetNotifications;
    private RVListItemToggle itemMotionSensorNotifications;
    private RVListItemToggle itemRoombaNotificationFinishedCleaning;
    private RVListItemToggle itemRoombaNotificationStuckOrError;
    private RVListItemToggle itemRoombaNotificationBinFull;
    private RVListItemToggle itemNetatmoNotifications;
    private RVListItemRoomState itemRoomState;
    private RVCameraSettings itemCameraSettings;
    private RVListItemButton itemDoneButton;
    private RVListItemButton itemLocateButton;
    private RVListItemDeviceTileIcon itemDeviceIcon;
    private RVListItemEnterText itemDeviceLabel;
    private RVListItemIconList itemIconsList;
    private RVListItemColorList itemColorList;
    private RVListItemToggle itemDorvovexSwitchLedStatus;
    /**
     * Sensors this station offers; filled once by checkAndAddNetatmoSettingsIfNeeded, it decides
     * which sensor rows exist and which threshold keys the working JSON gets.
     */
    private ArrayList<DeviceNetatmo.Sensor> netatmoSensors;
    /**
     * Sensor rows built in addNetatmoSettings; they are inserted below the notifications toggle
     * only while push notifications are on and are taken out again when they are switched off.
     */
    private List<BaseRecyclerViewItem> netatmoSensorItems = new ArrayList<>();
    private RVListItemNavigation netatmoCo2Button;
    private RVListItemNavigation netatmoHumidityButton;
    private RVListItemNavigation netatmoNoisePollutionButton;
    private RVListItemNavigation netatmoTemperatureButton;
    private RVListItemNavigation netatmoAirPressureButton;
    private RVListItemNavigation gigasetHomeModeSettings;
    private RVListItemNavigation gigasetAwayModeSettings;
    private RVListItemNavigation gigasetNightModeSettings;
    private RVListItemNavigation gigasetCustomModeSettings;

    /**
     * Request code for NetatmoNotificationsActivity, matched in onActivityResult to read back the
     * edited thresholds.
     */
    private static final int NOTIFICATIONS = 11;

    /**
     * Read from the intent extra "goBackToHomeDashboard"; both finish overloads use it to choose
     * between starting the home screen and just finishing the activity.
     */
    private boolean shouldGoBackToHomeDashboard;
    private boolean isNetatmoPushNotificationsEnabled;
    /**
     * True while the sensor rows are in the adapter; addOrRemoveNetatmoSensorButtons compares it
     * with the push flag so rows are never inserted or removed twice.
     */
    private boolean isNotificationsExtended;
    /**
     * When true, a "state:zone_topology" notification from an observed DeviceSonos removes the
     * device; update sets it back to false first so this happens once.
     */
    private boolean isUnjoinInprogress;

    /**
     * The clone every UI edit is written to; device keeps the state loaded from the controller,
     * and hasDeviceChanged compares the two with equals.
     */
    private Device deviceToModify;
    private Device device;
    /**
     * Index into both itemIcons and AnimatedIconUtils.getAllIcons; it is null until prepareIcons
     * runs and holds the previous selection while updateIcons informs the icon list.
     */
    private Integer selectedIconPosition;
    private TileColor selectedTileColor;
    /**
     * Holds the camera notification update and the re-add timers; onDetachedFromWindow disposes
     * them so none fires after the view is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One timeout task per waiting state. Each task acts only if addDeviceState still equals its
     * own state when it fires, so a timeout left over after the device appeared or the state moved
     * on does nothing.
     */
    private AddDeviceStatusCheckTask addDeviceStatusCheckTask = new AddDeviceStatusCheckTask(
            AddDeviceState.WAITING_FOR_ADDING);
    private AddDeviceStatusCheckTask setupDeviceStatusCheckTask = new AddDeviceStatusCheckTask(
            AddDeviceState.WAITING_FOR_SETTING_UP);
    /**
     * Null when no add is pending, WAITING_FOR_SETTING_UP while a new device that is not connected
     * is awaited, and WAITING_FOR_ADDING after the controller has been asked to add it.
     */
    private AddDeviceState addDeviceState;
    private int addingInBackgroundAttemptsNum;
    private HAEngineController haEngineController = IBAppHolder.getHAEngineController();
    /**
     * Working copy of the sensor thresholds under keys such as "co2_high" and "humidity_low". It
     * is created lazily by updateNetatmoNotificationsDescription, changed by results from
     * NetatmoNotificationsActivity and written into the device only on save.
     */
    private JSONObject temporaryNetatmoNotificationAttrs;

    /**
     * Finds which sensor row was tapped by comparing it with the row fields, then reads that
     * sensor's current thresholds from the working JSON. It opens NetatmoNotificationsActivity for
     * a result under NOTIFICATIONS, passing the sensor name, the edited device and the bounds as
     * strings, or null when a bound is unset.
     */
    private RVListItemNavigation.RVNavigationClickListener netatmoSensorOnClickListener =
            itemNavigation -> {
                DeviceNetatmo.Sensor sensorType = null;
                Integer minValue = null;
                Integer maxValue = null;
                int analyticsActionId = R.string.analytics_undefined;

                if (itemNavigation.equals(netatmoCo2Button)) {
                    sensorType = DeviceNetatmo.Sensor.CO2;
                    maxValue = DeviceUtils.getValueFromJSON(temporaryNetatmoNotificationAttrs, "co2_high");
                    analyticsActionId = R.string.analytics_Netatmo_NotificationView_CO2;
                } else if (itemNavigation.equals(netatmoHumidityButton)) {
                    sensorType = DeviceNetatmo.Sensor.HUMIDITY;
                    minValue = DeviceUtils.getValueFromJSON(temporaryNetatmoNotificationAttrs, "humidity_low");
                    maxValue = DeviceUtils.getValueFromJSON(temporaryNetatmoNotificationAttrs, "humidity_high");
                    // Two-bound sensors pass either both bounds or neither: with humidity_low 30
                    // and no humidity_high, the max is null, so the min becomes null, and the
                    // following line keeps the max null; the activity then receives two nulls.
                    minValue = (maxValue == null ? null : minValue);
                    maxValue = (minValue == null ? null : maxValue);
                    analyticsActionId = R.string.analytics_Netatmo_NotificationView_Humidity;
                } else if (itemNavigation.equals(netatmoNoisePollutionButton)) {
                    sensorType = DeviceNetatmo.Sensor.NOISE;
                    maxValue = DeviceUtils.getValueFromJSON(temporaryNetatmoNotificationAttrs, "noise_high");
                    analyticsActionId = R.string.analytics_Netatmo_NotificationView_NoisePollution;
                } else if (itemNavigation.equals(netatmoTemperatureButton)) {
                    sensorType = DeviceNetatmo.Sensor.TEMPERATURE;
                    minValue = DeviceUtils.getValueFromJSON(temporaryNetatmoNotificationAttrs, "temperature_low");
                    maxValue = DeviceUtils.getValueFromJSON(temporaryNetatmoNotificationAttrs, "temperature_high");
                    minValue = (maxValue == null ? null : minValue);
                    maxValue = (minValue == null ? null : maxValue);
                    analyticsActionId = R.string.analytics_Netatmo_NotificationView_Temperature;
                } else if (itemNavigation.equals(netatmoAirPressureButton)) {
                    sensorType = DeviceNetatmo.Sensor.PRESSURE;
                    minValue = DeviceUtils.getValueFromJSON(temporaryNetatmoNotificationAttrs, "pressure_low");
                    maxValue = DeviceUtils.getValueFromJSON(temporaryNetatmoNotificationAttrs, "pressure_high");
                    minValue = (maxValue == null ? null : minValue);
                    maxValue = (minValue == null ? null : maxValue);
                    analyticsActionId = R.string.analytics_Netatmo_NotificationView_AirPressure;
                }
                // A row that matches no sensor field still tracks an action, using the
                // analytics_undefined label.
                TrackingHelper.trackAction(AppHolder.getString(analyticsActionId));

                Bundle bundle = new Bundle();
                bundle.putString("netatmoSensorType", sensorType.name());
                bundle.putSerializable("DEVICE_INFO", deviceToModify);
                bundle.putString("netatmoNotificationMinValue",
                        (minValue == null ? null : String.valueOf(minValue)));
                bundle.putString("netatmoNotificationMaxValue",
                        (maxValue == null ? null : String.valueOf(maxValue)));

                NavigationUtils.changeActivityForResults(NetatmoNotificationsActivity.class,
                        bundle, NOTIFICATIONS);
            };

    /**
     * Maps the tapped row to its IntrusionMode and opens GigasetModeSettingsActivity with the mode
     * name and the device id. It is started with changeActivity and request code 0, so no result
     * comes back to onActivityResult.
     */
    private RVListItemNavigation.RVNavigationClickListener gigasetModeOnClickListener =
            itemNavigation -> {
                DeviceGigaset.IntrusionMode gigasetMode = null;
                if (itemNavigation.equals(gigasetHomeModeSettings)) {
                    gigasetMode = DeviceGigaset.IntrusionMode.HOME;
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_GigasetHomeModeSettings));
                } else if (itemNavigation.equals(gigasetAwayModeSettings)) {
                    gigasetMode = DeviceGigaset.IntrusionMode.AWAY;
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_GigasetAwayModeSettings));
                } else if (itemNavigation.equals(gigasetNightModeSettings)) {
                    gigasetMode = DeviceGigaset.IntrusionMode.NIGHT;
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_GigasetNightModeSettings));
                } else if (itemNavigation.equals(gigasetCustomModeSettings)) {
                    gigasetMode = DeviceGigaset.IntrusionMode.CUSTOM;
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_GigasetCustomModeSettings));
                }

                Bundle bundle = new Bundle();
                bundle.putString("gigasetModeType", gigasetMode.name());
                bundle.putString("DEVICE_ID", deviceToModify.getId());
                NavigationUtils.changeActivity(GigasetModeSettingsActivity.class, bundle, 0);
            };

    /**
     * Called as the user edits the label. A null text becomes "", so the stored name is never
     * null, and isValid then rejects the empty name. An initiator bulb stores the text as its
     * group name, any other device as its own name. The label, the tile title and the Done state
     * are refreshed afterwards.
     */
    private UserEditingListener userEditingListener = text -> {
        if (text == null) {
            text = "";
        }

        if (isDeviceGroupedBulb()) {
            ((DeviceBulb) deviceToModify).setGroupName(text);
        } else {
            deviceToModify.setName(text);
        }

        updateLabelsUsingNameOrGroupNameOfDevice();
    };

    /**
     * Stores the picked color, writes it into the clone and the tile through updateTileColor, and
     * marks it in the color list. The color name is capitalized as the analytics level.
     */
    private OnTileColorHasBeenChosenListener onTileColorHasBeenChosenListener = new OnTileColorHasBeenChosenListener() {
        @Override
        public void onColorClicked(TileColor tileColor) {
            selectedTileColor = tileColor;
            updateTileColor();
            updateTileColorSelectionList();

            AnalyticsAction.build(R.string.analytics_SelectColor)
                    .addLevel(StringUtils.capitalize(tileColor.getColorName()))
                    .send();
        }
    };

    /**
     * Declining the third-party terms closes the screen through finish; accepting leaves the
     * screen as it is. The vendor shown comes from the edited device.
     */
    private ThirdPartyGTCAcceptDialog.ThirdPartyGTCAcceptDialogListener gtcDialogListener =
            new ThirdPartyGTCAcceptDialog.ThirdPartyGTCAcceptDialogListener() {
                @Override
                public void onAccept() {
                    // Nothing to do when the GTC are accepted
                }

                @Override
                public void onDecline() {
                    finish();
                }

                @Override
                public Vendor getVendor() {
                    return getVendorFromDevice();
                }
            };

    /**
     * Each choice is kept on itemCameraSettings, where updateDevice reads it back on save; until
     * then, nothing is sent to the camera.
     */
    private CameraDeviceSettingsListener cameraDeviceSettingsListener =
            new CameraDeviceSettingsListener() {
                @Override
                public void onMovementRecordingTypeSelected(CameraRecordType recordType) {
                    itemCameraSettings.setMovementType(recordType);

                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeRecordingType));
                }

                @Override
                public void onMotionSensitivitySelected(CameraMotionSensitivity motionSensitivity) {
                    itemCameraSettings.setMotionSensitivity(motionSensitivity);

                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeMotionSensitivity));
                }

                @Override
                public void onActivityLevelSelected(CameraActivityLevel cameraActivityLevel) {
                    itemCameraSettings.setActivityLevel(cameraActivityLevel);

                    // For a QBee camera the activity level reuses the recording-type analytics
                    // action. For other cameras only ALL and HIGH send an action; other values
                    // match no case and send nothing.
                    if (DeviceUtils.isDeviceTypeQBeeCamera(deviceToModify)) {
                        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeRecordingType));
                    } else {
                        AnalyticsAction analyticsAction =
                                new AnalyticsAction(R.string.analytics_ActivityLevel);
                        switch (cameraActivityLevel) {
                            case ALL:
                                analyticsAction.addLevel(R.string.analytics_All).send();
                                break;
                            case HIGH:
                                analyticsAction.addLevel(R.string.analytics_High).send();
                                break;
                        }
                    }
                }

                @Override
                public void onDetectionFrequencySelected(CameraDetectionFrequency cameraDetectionFrequency) {
                    itemCameraSettings.setDetectionFrequency(cameraDetectionFrequency);

                    if (DeviceUtils.isDeviceTypeQBeeCamera(deviceToModify)) {
                        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeMotionSensitivity));
                    } else {
                        AnalyticsAction analyticsAction =
                                new AnalyticsAction(R.string.analytics_MaximumFrequency);
                        switch (cameraDetectionFrequency) {
                            case ONEMINUTE:
                                analyticsAction.addLevel(R.string.analytics_1min).send();
                                break;
                            case FIFTEENMINUTES:
                                analyticsAction.addLevel(R.string.analytics_15min).send();
                                break;
                            case THIRTYMINUTES:
                                analyticsAction.addLevel(R.string.analytics_30min).send();
                                break;
                        }
                    }
                }
            };

    /**
     * The list starts with two sections: the device rows in display order, then the action button.
     * Rows for a specific device type are inserted later next to these ids, so the ids used as
     * anchors must stay in these arrays.
     */
    public RecyclerListDeviceSettings() {
        viewTypesList = new RVBaseListSection[]{
                new RVListSectionEmpty(new ListItemID[]{
                        ListItemID.ED_MAIN_ICON,
                        ListItemID.ED_DEVICE_LABEL,
                        ListItemID.ED_ROOM,
                        ListItemID.ED_ICON_LIST,
                        ListItemID.ED_COLOR_LIST,
                        ListItemID.ED_LOCK,
                        ListItemID.ED_HARDWARE_INFO
                }),
                new RVListSectionEmpty(new ListItemID[]{
                        ListItemID.BUTTON
                })
        };
    }

    /**
     * Wraps a fresh instance in the BaseRequiredView that hosts it.
     */
    public static BaseRequiredView build() {
        return new BaseRequiredView(new RecyclerListDeviceSettings());
    }

    /**
     * Observes the controller while attached. addDeviceListenerAndGTC does nothing here until
     * initView has set both device fields; initView calls it again once they exist.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        haEngineController.addObserver(this);
        addDeviceListenerAndGTC();
    }

    /**
     * Reverses the attach work: pending Rx timers and updates are disposed, the terms dialog is
     * dismissed, and the screen stops observing the controller and the device.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DisposableUtils.dispose(disposables);
        IBAppHolder.getDialogAPI().dismiss(DialogId.THIRD_PARTY_GTC);
        haEngineController.deleteObserver(this);
        if (device != null) {
            device.deleteObserver(this);
        }
    }

    /**
     * Reads the activity's extras, clones the device and builds the list. Rows fetched from the
     * fixed sections are looked up first; the type-specific rows are inserted next; icon, color
     * and listeners are set up last, because they write into rows and fields the earlier steps
     * create.
     */
    @Override
    protected void initView() {
        super.initView();
        BaseActivity currentActivity = IBAppHolder.getCurrentActivity();

        Bundle bundle = currentActivity.getIntent().getExtras();
        // A zero change duration makes the frequent updateItem calls redraw rows at once instead
        // of playing a change animation.
        recyclerView.getItemAnimator().setChangeDuration(0);

        shouldGoBackToHomeDashboard = bundle.getBoolean("goBackToHomeDashboard");

        String deviceId = bundle.getString("DEVICE_ID");
        device = haEngineController.getDeviceByID(deviceId);

        // An id the controller does not know ends the screen before any row is touched.
        if (device == null) {
            finish();
            return;
        }

        String bulbGroupNameLogInfo = (device instanceof DeviceBulb && ((DeviceBulb) device).isInitiator()) ?
                "device group_name " + ((DeviceBulb) device).getGroupName() : "is not a group";
        Log.d(this, "[Grouping] (3rdLayer) - device hash", device.hashCode(), bulbGroupNameLogInfo);

        // From here on, edits go only to the clone; the original device stays as the baseline for
        // hasDeviceChanged and as the object observed for changes.
        deviceToModify = device.clone();
        addDeviceListenerAndGTC();

        itemHardwareInfo = getListItem(ListItemID.ED_HARDWARE_INFO);
        itemRoomState = (RVListItemRoomState) getListItem(ListItemID.ED_ROOM);
        itemColorList = (RVListItemColorList) getListItem(ListItemID.ED_COLOR_LIST);
        itemIconsList = (RVListItemIconList) getListItem(ListItemID.ED_ICON_LIST);
        itemDeviceIcon = (RVListItemDeviceTileIcon) getListItem(ListItemID.ED_MAIN_ICON);
        itemDeviceLabel = (RVListItemEnterText) getListItem(ListItemID.ED_DEVICE_LABEL);
        itemLockToggle = (RVListItemToggle) getListItem(ListItemID.ED_LOCK);
        itemDoneButton = (RVListItemButton) getListItem(ListItemID.BUTTON);

        // Looked up before the switch settings add it; it stays null unless the item is already in
        // the list, and is replaced by checkAndAddDorvovexSwitchSettingsIfNeeded for a Dorvovex
        // switch.
        itemDorvovexSwitchLedStatus = (RVListItemToggle) getListItem(ListItemID.ED_DORVOVEX_SWITCH_LED_STATUS);

        // Devices for which isNoActionVisibleDevice holds show no lock toggle;
        // updateToggleLockState still runs, because the field itself is set.
        if (DeviceUtils.isNoActionVisibleDevice(deviceToModify)) {
            itemLockToggle.setVisibleAndUpdateItem(false);
        }

        // The default icon for the device type is used for a new device; an existing device
        // replaces it with its stored icon, and Icon.Button is the fallback if neither gives one.
        Icon selectedIcon = DeviceIconUtils.iconForDevice(deviceToModify);

        // A new device has no hardware info yet and gets a random tile color; an existing one
        // keeps its stored color.
        if (isNewDevice()) {
            if (itemHardwareInfo != null) {
                itemHardwareInfo.setVisibleAndUpdateItem(false);
            }

            selectedTileColor = ColorSetUtils.getRandomTileColor();
        } else {
            selectedIcon = AnimatedIconUtils.getIconFromIconName(deviceToModify.getIconOfDeviceOrGroup());

            selectedTileColor = ColorSetUtils.getTileColorFromName(deviceToModify.getColorOfDeviceOrGroup());
        }

        // Some of these calls insert rows relative to ids they add themselves, such as camera
        // settings below the motion detection toggle, so the order of steps inside each method
        // must stay as it is.
        checkAndAddCameraSettingsIfNeeded();
        checkAndAddMotionSensorSettingsIfNeeded();
        checkAndAddLocateButtonIfNeeded();
        checkAndAddNetatmoSettingsIfNeeded();
        checkAndAddGigasetSettingsIfNeeded();
        checkAndAddRoombaSettingsIfNeeded();
        checkAndAddDorvovexSwitchSettingsIfNeeded();

        // setupHorizontalIconList must run before updateIcons, because it fills itemIcons and sets
        // selectedIconPosition, which updateIcons and updateTileIcon read.
        setSelectedRoomName();
        setupHorizontalIconList(selectedIcon == null ? Icon.Button : selectedIcon);
        updateIcons(selectedIconPosition, true);
        updateTileColor();
        updateTileColorSelectionList();
        addListenersAndInitValues();
        setTitle();

        // Redraws the list once, after all rows have been inserted and filled in.
        refreshList();
    }

    /**
     * Needs both the original and the clone, so it does nothing when called from
     * onAttachedToWindow before initView has run.
     */
    private void addDeviceListenerAndGTC() {
        if (device != null && deviceToModify != null) {
            device.addObserver(this);
            showGTCDialogIfNeeded();
        }
    }

    @Override
    protected void updateView(String update) {

    }

    /**
     * Handles three results: the chosen room, the chosen icon, and edited sensor thresholds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // the room chosen in the rooms list (opened with request code 8003)
        if (requestCode == 8003 && resultCode == Activity.RESULT_OK && data != null) {
            updateSelectedRoom(data.getStringExtra(BundleKeys.ARG_ROOM_ID));
        }

        // the icon picked in SelectIconsActivity (opened by the icon list's row with request code 714)
        if (requestCode == 714 && resultCode == Activity.RESULT_OK && data != null) {
            onIconClicked(Integer.parseInt(data.getStringExtra("ICON")));
        }

        // The sensor result is applied to the working JSON only, not to the device. A missing
        // extra stays null and is passed on as null. For example, a HUMIDITY result with min "35"
        // and max "60" stores humidity_low 35 and humidity_high 60, and the row then reads "< 35%
        // / > 60%".
        if (requestCode == NOTIFICATIONS && resultCode == Activity.RESULT_OK && data != null) {
            DeviceNetatmo.Sensor sensorType = EnumUtils.getEnumFromString(DeviceNetatmo.Sensor.class,
                    data.getStringExtra("netatmoSensorType"));
            if (sensorType != null) {
                String maxValueString = data.getStringExtra("netatmoNotificationMaxValue");
                String minValueString = data.getStringExtra("netatmoNotificationMinValue");

                Integer maxVal = (maxValueString == null ? null : Integer.valueOf(maxValueString));
                Integer minVal = (minValueString == null ? null : Integer.valueOf(minValueString));

                switch (sensorType) {
                    case CO2:
                        DeviceUtils.setValueToJSON(temporaryNetatmoNotificationAttrs, "co2_high", maxVal);
                        break;
                    case NOISE:
                        DeviceUtils.setValueToJSON(temporaryNetatmoNotificationAttrs, "noise_high", maxVal);
                        break;
                    case HUMIDITY:
                        DeviceUtils.setValueToJSON(temporaryNetatmoNotificationAttrs, "humidity_high", maxVal);
                        DeviceUtils.setValueToJSON(temporaryNetatmoNotificationAttrs, "humidity_low", minVal);
                        break;
                    case TEMPERATURE:
                        DeviceUtils.setValueToJSON(temporaryNetatmoNotificationAttrs, "temperature_high", maxVal);
                        DeviceUtils.setValueToJSON(temporaryNetatmoNotificationAttrs, "temperature_low", minVal);
                        break;
                    case PRESSURE:
                        DeviceUtils.setValueToJSON(temporaryNetatmoNotificationAttrs, "pressure_high", maxVal);
                        DeviceUtils.setValueToJSON(temporaryNetatmoNotificationAttrs, "pressure_low", minVal);
                        break;
                }

                // Re-renders every sensor row from the working JSON so the changed bounds show at
                // once.
                updateNetatmoNotificationsDescription();
            }
        }

    }

    /**
     * The notifications toggle is synced on every resume, so its state and the sensor rows follow
     * isNetatmoPushNotificationsEnabled.
     */
    @Override
    public void onResume() {
        super.onResume();
        setIfNetatmoNotificationsAreVisible();
        TrackingHelper.trackState();
    }

    /**
     * The listener is removed before setOn so this programmatic state change is not handled as a
     * user change. A NotificationsListener is attached again afterwards; it blocks switching on
     * while notifications are disabled app-wide, and otherwise stores the flag and adds or removes
     * the sensor rows.
     */
    private void setIfNetatmoNotificationsAreVisible() {
        if (DeviceUtils.isNetatmoDevice(deviceToModify) && itemNetatmoNotifications != null) {
            itemNetatmoNotifications.setOnCheckedChangeListener(null);
            boolean prevCheckState = itemNetatmoNotifications.getContent().isOn();
            itemNetatmoNotifications.setOn(isNetatmoPushNotificationsEnabled);
            itemNetatmoNotifications.setOnCheckedChangeListener(
                    new NotificationsListener(itemNetatmoNotifications, (buttonView, isChecked) -> {
                        isNetatmoPushNotificationsEnabled = isChecked;
                        addOrRemoveNetatmoSensorButtons();
                        AnalyticsAction.build(R.string.analytics_TurnNotifications, (isChecked ?
                                R.string.analytics_On : R.string.analytics_Off)).send();
                    }));
            // Rows are only added or removed when the shown state differed from the flag.
            if (prevCheckState != isNetatmoPushNotificationsEnabled) {
                addOrRemoveNetatmoSensorButtons();
            }
        }
    }

    /**
     * Shows the third-party terms dialog only if it is not already on screen, the device has a
     * known vendor, and the controller reports that vendor's terms as not accepted.
     */
    public void showGTCDialogIfNeeded() {
        DialogInterface dialog = IBAppHolder.getDialogAPI().getDialogWithId(DialogId.THIRD_PARTY_GTC);
        ThirdPartyGTCAcceptDialog thirdPartyGTCDialog = dialog == null ? null : (ThirdPartyGTCAcceptDialog) dialog.getDialog();

        if (thirdPartyGTCDialog != null && thirdPartyGTCDialog.isShowing()) {
            return;
        }

        Vendor vendor = getVendorFromDevice();
        if (vendor != null && !haEngineController.isThirdPartyGTCAccepted(vendor)) {
            showGTCDialog();
        }
    }

    private void showGTCDialog() {
        IBAppHolder.getDialogAPI().showThirdPartyGTCAcceptDialog(gtcDialogListener);
    }

    /**
     * Null without an edited device, so showGTCDialogIfNeeded then shows nothing.
     */
    private Vendor getVendorFromDevice() {
        return deviceToModify != null ? Vendor.getByDeviceVendor(deviceToModify.getVendor()) : null;
    }

    /**
     * The sensor set depends on the station model: five for indoor, humidity and temperature for
     * outdoor, and CO2, humidity and temperature for an additional module. A model that matches
     * none of these gets an empty list and no sensor rows. The list is built only once, because of
     * the null check.
     */
    private void checkAndAddNetatmoSettingsIfNeeded() {
        if (DeviceUtils.isNetatmoDevice(deviceToModify)) {
            if (netatmoSensors == null) {
                netatmoSensors = new ArrayList<>();

                if (DeviceUtils.isNetatmoIndoor(deviceToModify)) {
                    netatmoSensors.add(DeviceNetatmo.Sensor.TEMPERATURE);
                    netatmoSensors.add(DeviceNetatmo.Sensor.CO2);
                    netatmoSensors.add(DeviceNetatmo.Sensor.HUMIDITY);
                    netatmoSensors.add(DeviceNetatmo.Sensor.NOISE);
                    netatmoSensors.add(DeviceNetatmo.Sensor.PRESSURE);
                } else if (DeviceUtils.isNetatmoOutdoor(deviceToModify)) {
                    netatmoSensors.add(DeviceNetatmo.Sensor.HUMIDITY);
                    netatmoSensors.add(DeviceNetatmo.Sensor.TEMPERATURE);
                } else if (DeviceUtils.isNetatmoAdditional(deviceToModify)) {
                    netatmoSensors.add(DeviceNetatmo.Sensor.CO2);
                    netatmoSensors.add(DeviceNetatmo.Sensor.HUMIDITY);
                    netatmoSensors.add(DeviceNetatmo.Sensor.TEMPERATURE);
                }
            }

            addNetatmoSettings();
        }
    }

    /**
     * For cameras, inserts the motion-detection notifications toggle below the lock row and the
     * camera settings below that toggle. A camera for which isLogitechCameraDevice holds also gets
     * extra options above the hardware info row.
     */
    private void checkAndAddCameraSettingsIfNeeded() {
        if (DeviceUtils.isDeviceTypeCamera(deviceToModify)) {
            itemSurveillanceNotifications = (RVListItemToggle) RVModelAndContent.getItemRV(ListItemID.ED_MOTION_DETECTION_NOTIFICATIONS, this);
            adapter.insertItemBelowListItemID(itemSurveillanceNotifications, ListItemID.ED_LOCK);

            if (DeviceUtils.isLogitechCameraDevice(deviceToModify)) {
                RVAdditionalOptions itemLogitecAdditionalOptions =
                        (RVAdditionalOptions) RVModelAndContent.getItemRV(ListItemID.LOGITECH_ADDITIONAL_OPTIONS, this);
                adapter.insertItemAboveItemIndex(itemLogitecAdditionalOptions, ListItemID.ED_HARDWARE_INFO);
            }

            itemCameraSettings = (RVCameraSettings) RVModelAndContent.getItemRV(ListItemID.ED_CAMERA_SETTINGS, this);
            adapter.insertItemBelowListItemID(itemCameraSettings, ListItemID.ED_MOTION_DETECTION_NOTIFICATIONS);
        }
    }

    /**
     * The motion notifications toggle starts on when the user's motion rule is enabled, or when
     * the device is new and notifications are allowed app-wide.
     */
    private void checkAndAddMotionSensorSettingsIfNeeded() {
        if (DeviceUtils.isDeviceTypeMotionSensor(deviceToModify)) {
            itemMotionSensorNotifications = createItemToggle(ListItemID.ED_MOTION_SENSOR_NOTIFICATIONS,
                    ListItemID.ED_LOCK,
                    (RuleNotificationManager.areNotificationsEnabledForThisUser
                            (deviceToModify, PushRuleType.MOTION_SENSOR_MOTION)) || isNewDeviceAndSystemNotificationsArePermitedByUser(),
                    R.string.analytics_TurnNotifications);
        }
    }

    private boolean isNewDeviceAndSystemNotificationsArePermitedByUser() {
        return isNewDevice() && IBAppHolder.getHAEngineController().areNotificationsEnabled();
    }

    /**
     * The intrusion notifications toggle goes below the color list. Only existing devices also get
     * the four mode rows, each inserted below the previous one, which gives the order home, away,
     * night, custom, plus additional options below the hardware info.
     */
    private void checkAndAddGigasetSettingsIfNeeded() {
        if (DeviceUtils.isDeviceTypeGigaset(deviceToModify)) {
            itemGigasetNotifications = createItemToggle(ListItemID.ED_GIGASET_NOTIFICATIONS,
                    ListItemID.ED_COLOR_LIST,
                    (RuleNotificationManager.areNotificationsEnabledForThisUser
                            (deviceToModify, PushRuleType.GIGASET_INTRUSION)) || isNewDeviceAndSystemNotificationsArePermitedByUser(),
                    R.string.analytics_TurnNotifications);

            if (!isNewDevice()) {
                gigasetHomeModeSettings = (RVListItemNavigation) RVModelAndContent.getItemRV(
                        ListItemID.ED_GIGASET_HOME_MODE, this);
                gigasetHomeModeSettings.setOnNavigationClickListener(gigasetModeOnClickListener);
                adapter.insertItemBelowListItemID(gigasetHomeModeSettings,
                        ListItemID.ED_GIGASET_NOTIFICATIONS);

                gigasetAwayModeSettings = (RVListItemNavigation) RVModelAndContent.getItemRV(
                        ListItemID.ED_GIGASET_AWAY_MODE, this);
                gigasetAwayModeSettings.setOnNavigationClickListener(gigasetModeOnClickListener);
                adapter.insertItemBelowListItemID(gigasetAwayModeSettings,
                        ListItemID.ED_GIGASET_HOME_MODE);

                gigasetNightModeSettings = (RVListItemNavigation) RVModelAndContent.getItemRV(
                        ListItemID.ED_GIGASET_NIGHT_MODE, this);
                gigasetNightModeSettings.setOnNavigationClickListener(gigasetModeOnClickListener);
                adapter.insertItemBelowListItemID(gigasetNightModeSettings,
                        ListItemID.ED_GIGASET_AWAY_MODE);

                gigasetCustomModeSettings = (RVListItemNavigation) RVModelAndContent.getItemRV(
                        ListItemID.ED_GIGASET_CUSTOM_MODE, this);
                gigasetCustomModeSettings.setOnNavigationClickListener(gigasetModeOnClickListener);
                adapter.insertItemBelowListItemID(gigasetCustomModeSettings,
                        ListItemID.ED_GIGASET_NIGHT_MODE);

                RVAdditionalOptions itemGigasetAdditionalOptions = (RVAdditionalOptions)
                        RVModelAndContent.getItemRV(ListItemID.GIGASET_ADDITIONAL_OPTIONS, this);
                adapter.insertItemBelowListItemID(itemGigasetAdditionalOptions, ListItemID.ED_HARDWARE_INFO);
            }
        }
    }

    /**
     * roomba is null for a new device. Every toggle's initial state starts with isNewDevice(), so
     * the || stops there and a null roomba is never passed to the rule lookup; new devices start
     * with all vacuum notifications on.
     */
    private void checkAndAddRoombaSettingsIfNeeded() {
        if (DeviceUtils.isDeviceTypeRoomba(deviceToModify)) {
            DeviceRoomba roomba = !isNewDevice() ? (DeviceRoomba) deviceToModify : null;

            BaseRecyclerViewItem itemRoombaNotifications = RVModelAndContent.getItemRV(
                    ListItemID.ROOMBA_NOTIFICATIONS, this);
            adapter.insertItemBelowListItemID(itemRoombaNotifications, ListItemID.ED_LOCK);

            if (haEngineController.isRoombaFinishedCleaningAndStuckPushSupported()) {
                itemRoombaNotificationFinishedCleaning = createItemToggle(ListItemID.ED_VACUUM_CLEANER_FINISHED_CLEANING,
                        ListItemID.ROOMBA_NOTIFICATIONS,
                        isNewDevice() || RuleNotificationManager.areNotificationsEnabledForThisUser(
                                roomba, PushRuleType.IROBOT_FINISHED),
                        R.string.analytics_NotificationFinishedCleaning);

                itemRoombaNotificationStuckOrError = createItemToggle(ListItemID.ED_VACUUM_CLEANER_STUCK_OR_ERROR,
                        ListItemID.ED_VACUUM_CLEANER_FINISHED_CLEANING,
                        isNewDevice() || RuleNotificationManager.areNotificationsEnabledForThisUser(
                                roomba, PushRuleType.IROBOT_STUCK),
                        R.string.analytics_NotificationStuckOrError);
                // The bin-full toggle goes below stuck or error when the finished and stuck
                // toggles exist, and directly below the notifications header otherwise.
                createBinFullItemToggle(roomba, ListItemID.ED_VACUUM_CLEANER_STUCK_OR_ERROR);
            } else {
                createBinFullItemToggle(roomba, ListItemID.ROOMBA_NOTIFICATIONS);
            }

            RVAdditionalOptions itemRoombaAdditionalOptions =
                    (RVAdditionalOptions) RVModelAndContent.getItemRV(ListItemID.IROBOT_ADDITIONAL_OPTIONS, this);
            adapter.insertItemBelowListItemID(itemRoombaAdditionalOptions, ListItemID.ED_HARDWARE_INFO);
        }
    }

    private void createBinFullItemToggle(DeviceRoomba roomba, ListItemID topItemId) {
        itemRoombaNotificationBinFull = createItemToggle(ListItemID.ED_VACUUM_CLEANER_BIN_FULL,
                topItemId,
                isNewDevice() || RuleNotificationManager.areNotificationsEnabledForThisUser(roomba,
                        PushRuleType.IROBOT_BIN_FULL),
                R.string.analytics_NotificationBinFull
        );
    }

    /**
     * A new switch is not a DeviceDorvovexSwitch yet, so its LED toggle defaults to on.
     */
    private void checkAndAddDorvovexSwitchSettingsIfNeeded() {
        if(DeviceUtils.isDeviceTypeDorvovexSwitch(deviceToModify)) {
            boolean isLedOn = true;
            if(!isNewDevice()) {
                // Only an existing device is a DeviceDorvovexSwitch, so the cast is done only in
                // this branch.
                DeviceDorvovexSwitch dorvovexSwitch = (DeviceDorvovexSwitch) deviceToModify;
                isLedOn = dorvovexSwitch.getLedStatus();
            }

            itemDorvovexSwitchLedStatus = createItemToggle(ListItemID.ED_DORVOVEX_SWITCH_LED_STATUS, ListItemID.ED_LOCK, isLedOn, R.string.analytics_Led);
        }
    }

    /**
     * Builds a toggle row, sets its initial state and inserts it below topItemID. Every toggle
     * built here is wrapped in NotificationsListener, so switching it on while notifications are
     * disabled app-wide is reverted; otherwise only an analytics action is sent, and the state is
     * read later with isOn when saving.
     */
    private RVListItemToggle createItemToggle(ListItemID itemID, ListItemID topItemID, boolean on, int analyticsId) {
        RVListItemToggle itemToggle = (RVListItemToggle)
                RVModelAndContent.getItemRV(itemID, this);
        itemToggle.setOn(on);
        itemToggle.setOnCheckedChangeListener(
                new NotificationsListener(itemToggle, (buttonView, isChecked) -> {
                    AnalyticsAction.build(analyticsId, (isChecked ?
                            R.string.analytics_On : R.string.analytics_Off)).send();
                }));

        adapter.insertItemBelowListItemID(itemToggle, topItemID);

        return itemToggle;
    }

    /**
     * Creates the notifications toggle and reads the push flag from the device. It then builds one
     * row per available sensor into netatmoSensorItems without inserting them;
     * setIfNetatmoNotificationsAreVisible inserts them if the flag is on.
     */
    private void addNetatmoSettings() {

        itemNetatmoNotifications = (RVListItemToggle)
                RVModelAndContent.getItemRV(ListItemID.ED_NETATMO_NOTIFICATIONS, this);

        isNetatmoPushNotificationsEnabled = deviceToModify.isPushNotificationEnabled();

        adapter.insertItemBelowListItemID(itemNetatmoNotifications, ListItemID.ED_COLOR_LIST);

        // Cleared first so that a repeated call does not list the rows twice.
        netatmoSensorItems.clear();

        if (netatmoSensors.contains(DeviceNetatmo.Sensor.CO2)) {
            netatmoCo2Button = (RVListItemNavigation)
                    RVModelAndContent.getItemRV(ListItemID.ED_NETATMO_SENSOR_CO2, this);

            netatmoSensorItems.add(netatmoCo2Button);
        }

        if (netatmoSensors.contains(DeviceNetatmo.Sensor.HUMIDITY)) {
            netatmoHumidityButton = (RVListItemNavigation)
                    RVModelAndContent.getItemRV(ListItemID.ED_NETATMO_SENSOR_HUMIDITY, this);

            netatmoSensorItems.add(netatmoHumidityButton);
        }

        if (netatmoSensors.contains(DeviceNetatmo.Sensor.NOISE)) {
            netatmoNoisePollutionButton = (RVListItemNavigation)
                    RVModelAndContent.getItemRV(ListItemID.ED_NETATMO_SENSOR_NOISE_POLLUTION, this);

            netatmoSensorItems.add(netatmoNoisePollutionButton);
        }

        if (netatmoSensors.contains(DeviceNetatmo.Sensor.TEMPERATURE)) {
            netatmoTemperatureButton = (RVListItemNavigation)
                    RVModelAndContent.getItemRV(ListItemID.ED_NETATMO_SENSOR_TEMPERATURE, this);

            netatmoSensorItems.add(netatmoTemperatureButton);
        }

        if (netatmoSensors.contains(DeviceNetatmo.Sensor.PRESSURE)) {
            netatmoAirPressureButton = (RVListItemNavigation)
                    RVModelAndContent.getItemRV(ListItemID.ED_NETATMO_SENSOR_AIR_PRESSURE, this);

            netatmoSensorItems.add(netatmoAirPressureButton);
        }

        setIfNetatmoNotificationsAreVisible();
    }

    /**
     * Inserts the sensor rows when notifications are on and the rows are not in the list yet, and
     * removes them in the opposite case; other combinations change nothing. The descriptions are
     * refreshed on insert so the rows show the current thresholds.
     */
    private void addOrRemoveNetatmoSensorButtons() {
        if (!isNotificationsExtended && isNetatmoPushNotificationsEnabled) {
            adapter.insertItemsBelowListItemID(netatmoSensorItems, ListItemID.ED_NETATMO_NOTIFICATIONS);
            updateNetatmoNotificationsDescription();
        } else if (isNotificationsExtended && !isNetatmoPushNotificationsEnabled) {
            adapter.removeItemsBelowListItemID(netatmoSensorItems, ListItemID.ED_NETATMO_NOTIFICATIONS);
        }

        isNotificationsExtended = isNetatmoPushNotificationsEnabled;
    }

    /**
     * Fills the sensor row descriptions. On the first call it also builds the working threshold
     * JSON from the device's attrvalues string; a string that does not parse is logged and treated
     * like no attributes. Later calls only re-render from the working JSON, so values changed in
     * NetatmoNotificationsActivity are not overwritten by the device's stored ones.
     */
    private void updateNetatmoNotificationsDescription() {
        JSONObject attributesJSONFromDevice = null;
        try {
            attributesJSONFromDevice = (deviceToModify.getAttrvalues() == null ? null :
                    new JSONObject(deviceToModify.getAttrvalues()));
        } catch (JSONException e) {
            Log.d(this, e);
        }

        boolean noAttributesAvailable =
                (attributesJSONFromDevice == null || attributesJSONFromDevice.length() == 0);
        // Defaults are used only when notifications are on and the device holds no attributes at
        // all; if even one key exists, missing keys stay null and their rows show "off".
        boolean provideDefault = (isNetatmoPushNotificationsEnabled && noAttributesAvailable);

        Integer co2Value = DeviceUtils.getValueFromJSON(attributesJSONFromDevice, "co2_high");
        Integer humidityLowValue = DeviceUtils.getValueFromJSON(attributesJSONFromDevice, "humidity_low");
        Integer humidityHighValue = DeviceUtils.getValueFromJSON(attributesJSONFromDevice, "humidity_high");
        Integer noisePollutionValue = DeviceUtils.getValueFromJSON(attributesJSONFromDevice, "noise_high");
        Integer temperatureHighValue = DeviceUtils.getValueFromJSON(attributesJSONFromDevice, "temperature_high");
        Integer temperatureLowValue = DeviceUtils.getValueFromJSON(attributesJSONFromDevice, "temperature_low");
        Integer airPressureValueHigh = DeviceUtils.getValueFromJSON(attributesJSONFromDevice, "pressure_high");
        Integer airPressureValueLow = DeviceUtils.getValueFromJSON(attributesJSONFromDevice, "pressure_low");

        // Only keys for sensors this station has are written; humidity and temperature defaults
        // differ between indoor and other models.
        if (temporaryNetatmoNotificationAttrs == null) {
            temporaryNetatmoNotificationAttrs = new JSONObject();
            if (netatmoSensors.contains(DeviceNetatmo.Sensor.CO2)) {
                DeviceUtils.setValueToJSON(temporaryNetatmoNotificationAttrs, "co2_high",
                        ((co2Value == null && provideDefault) ? NetatmoNotificationsActivity.DEFAULT_CO2_VALUE : co2Value));
            }
            if (netatmoSensors.contains(DeviceNetatmo.Sensor.HUMIDITY)) {
                Integer defaultHumidityMax = DeviceUtils.isNetatmoIndoor(deviceToModify) ?
                        NetatmoNotificationsActivity.DEFAULT_HUMIDITY_MAX_VALUE_INDOOR :
                        NetatmoNotificationsActivity.DEFAULT_HUMIDITY_MAX_VALUE_OUTDOOR;

                Integer defaultHumidityMin = DeviceUtils.isNetatmoIndoor(deviceToModify) ?
                        NetatmoNotificationsActivity.DEFAULT_HUMIDITY_MIN_VALUE_INDOOR :
                        NetatmoNotificationsActivity.DEFAULT_HUMIDITY_MIN_VALUE_OUTDOOR;

                DeviceUtils.setValueToJSON(temporaryNetatmoNotificationAttrs, "humidity_high",
                        ((humidityHighValue == null && provideDefault) ? defaultHumidityMax : humidityHighValue));
                DeviceUtils.setValueToJSON(temporaryNetatmoNotificationAttrs, "humidity_low",
                        ((humidityLowValue == null && provideDefault) ? defaultHumidityMin : humidityLowValue));
            }
            if (netatmoSensors.contains(DeviceNetatmo.Sensor.NOISE)) {
                DeviceUtils.setValueToJSON(temporaryNetatmoNotificationAttrs, "noise_high",
                        ((noisePollutionValue == null && provideDefault) ? NetatmoNotificationsActivity.DEFAULT_NOISE_VALUE : noisePollutionValue));
            }
            if (netatmoSensors.contains(DeviceNetatmo.Sensor.TEMPERATURE)) {
                Integer defaultTempMax = DeviceUtils.isNetatmoIndoor(deviceToModify) ?
                        NetatmoNotificationsActivity.DEFAULT_TEMPERATURE_MAX_VALUE_INDOOR :
                        NetatmoNotificationsActivity.DEFAULT_TEMPERATURE_MAX_VALUE_OUTDOOR;

                Integer defaultTempMin = DeviceUtils.isNetatmoIndoor(deviceToModify) ?
                        NetatmoNotificationsActivity.DEFAULT_TEMPERATURE_MIN_VALUE_INDOOR :
                        NetatmoNotificationsActivity.DEFAULT_TEMPERATURE_MIN_VALUE_OUTDOOR;

                DeviceUtils.setValueToJSON(temporaryNetatmoNotificationAttrs, "temperature_high",
                        ((temperatureHighValue == null && provideDefault) ? defaultTempMax : temperatureHighValue));
                DeviceUtils.setValueToJSON(temporaryNetatmoNotificationAttrs, "temperature_low",
                        ((temperatureLowValue == null && provideDefault) ? defaultTempMin : temperatureLowValue));
            }
            if (netatmoSensors.contains(DeviceNetatmo.Sensor.PRESSURE)) {
                // Pressure has no default, so both branches give the stored value, or null.
                DeviceUtils.setValueToJSON(temporaryNetatmoNotificationAttrs, "pressure_high",
                        ((airPressureValueHigh == null && provideDefault) ? null : airPressureValueHigh));
                DeviceUtils.setValueToJSON(temporaryNetatmoNotificationAttrs, "pressure_low",
                        ((airPressureValueLow == null && provideDefault) ? null : airPressureValueLow));
            }
        }

        // Values are read back from the working JSON, so what is displayed is always what will be
        // saved.
        co2Value = DeviceUtils.getValueFromJSON(temporaryNetatmoNotificationAttrs, "co2_high");
        humidityLowValue = DeviceUtils.getValueFromJSON(temporaryNetatmoNotificationAttrs, "humidity_low");
        humidityHighValue = DeviceUtils.getValueFromJSON(temporaryNetatmoNotificationAttrs, "humidity_high");
        noisePollutionValue = DeviceUtils.getValueFromJSON(temporaryNetatmoNotificationAttrs, "noise_high");
        temperatureHighValue = DeviceUtils.getValueFromJSON(temporaryNetatmoNotificationAttrs, "temperature_high");
        temperatureLowValue = DeviceUtils.getValueFromJSON(temporaryNetatmoNotificationAttrs, "temperature_low");
        airPressureValueHigh = DeviceUtils.getValueFromJSON(temporaryNetatmoNotificationAttrs, "pressure_high");
        airPressureValueLow = DeviceUtils.getValueFromJSON(temporaryNetatmoNotificationAttrs, "pressure_low");

        // Ends up as the last existing row in the order CO2, humidity, noise, temperature,
        // pressure; that row's divider gets no extra left margin, unlike the rows above it.
        RVListItemNavigation buttonToShowNotificationDescription = null;

        // A single bound renders as "1200 ppm" style text; a two-bound sensor shows text only when
        // both bounds are set, and the localized "off" string otherwise.
        int dividerMargin = (int) AppHolder.getDimension(R.dimen.standard_view_margin);
        String OFF = AppHolder.getString(R.string.off);

        if (netatmoCo2Button != null) {
            buttonToShowNotificationDescription = netatmoCo2Button;
            netatmoCo2Button.getContent().setDescription(
                    (co2Value == null ? OFF : String.format(SENSOR_CO2_STRING_FORMAT, co2Value)));
            netatmoCo2Button.getContent().setDividerExtraLeftMargin(dividerMargin);
            netatmoCo2Button.setOnNavigationClickListener(netatmoSensorOnClickListener);
            adapter.updateItemById(netatmoCo2Button.getId());
        }

        if (netatmoHumidityButton != null) {
            buttonToShowNotificationDescription = netatmoHumidityButton;

            String humidity = ((humidityLowValue != null && humidityHighValue != null) ?
                    String.format(SENSOR_HUMIDITY_STRING_FORMAT, humidityLowValue, humidityHighValue) :
                    OFF);

            netatmoHumidityButton.getContent().setDescription(humidity);
            netatmoHumidityButton.getContent().setDividerExtraLeftMargin(dividerMargin);
            netatmoHumidityButton.setOnNavigationClickListener(netatmoSensorOnClickListener);
            adapter.updateItemById(netatmoHumidityButton.getId());
        }

        if (netatmoNoisePollutionButton != null) {
            buttonToShowNotificationDescription = netatmoNoisePollutionButton;
            netatmoNoisePollutionButton.getContent().setDescription(
                    (noisePollutionValue == null ? OFF : String.format(SENSOR_NOISE_STRING_FORMAT, noisePollutionValue)));
            netatmoNoisePollutionButton.getContent().setDividerExtraLeftMargin(dividerMargin);
            netatmoNoisePollutionButton.setOnNavigationClickListener(netatmoSensorOnClickListener);
            adapter.updateItemById(netatmoNoisePollutionButton.getId());
        }

        if (netatmoTemperatureButton != null) {
            buttonToShowNotificationDescription = netatmoTemperatureButton;

            String temperature = ((temperatureLowValue != null && temperatureHighValue != null) ?
                    String.format(SENSOR_TEMPERATURE_STRING_FORMAT, temperatureLowValue, temperatureHighValue) :
                    OFF);

            netatmoTemperatureButton.getContent().setDescription(temperature);
            netatmoTemperatureButton.getContent().setDividerExtraLeftMargin(dividerMargin);
            netatmoTemperatureButton.setOnNavigationClickListener(netatmoSensorOnClickListener);
            adapter.updateItemById(netatmoTemperatureButton.getId());
        }

        if (netatmoAirPressureButton != null) {
            buttonToShowNotificationDescription = netatmoAirPressureButton;

            String airPressureValue = ((airPressureValueLow != null && airPressureValueHigh != null) ?
                    String.format(SENSOR_PRESSURE_STRING_FORMAT, airPressureValueLow, airPressureValueHigh) :
                    OFF);

            netatmoAirPressureButton.getContent().setDescription(airPressureValue);
            netatmoAirPressureButton.setOnNavigationClickListener(netatmoSensorOnClickListener);
            adapter.updateItemById(netatmoAirPressureButton.getId());
        }

        if (buttonToShowNotificationDescription != null) {
            buttonToShowNotificationDescription.getContent().setDividerExtraLeftMargin(0);
        }
    }

    /**
     * Only new devices get a locate button: switches of type MYSTROM_SWITCH or DORVOVEX_SWITCH
     * when the controller supports locating, and bulbs of type MYSTROM_BULB, HUE_BULB or IKEA_BULB
     * without that check; the two groups show different popup messages.
     */
    private void checkAndAddLocateButtonIfNeeded() {
        if (isNewDevice()) {
            DeviceType deviceType = DeviceType.find((NewDevice) deviceToModify);

            if ((DeviceType.MYSTROM_SWITCH.equals(deviceType) || DeviceType.DORVOVEX_SWITCH.equals(deviceType))
                    && haEngineController.isLocatingSwitchSupported()) {
                addLocateButton(R.string.SwitchLocatePopupMessage);
            } else if (DeviceType.MYSTROM_BULB.equals(deviceType) || DeviceType.HUE_BULB.equals(deviceType)
                    || DeviceType.IKEA_BULB.equals(deviceType)) {
                addLocateButton(R.string.SelectedBulbIsBlinking);
            }
        }
    }

    /**
     * Builds a silver locate button below the main button. A tap makes the new device run its test
     * once, tracks it, and opens a dialog whose repeat button runs the test again.
     */
    private void addLocateButton(int descrInPopupId) {
        itemLocateButton = (RVListItemButton) RVModelAndContent.getItemRV(ListItemID.ED_LOCATE_DEVICE, this);

        itemLocateButton.getContent().setLabel(R.string.LocateDevice);
        itemLocateButton.setBackgroundDrawableId(R.drawable.silver_material_btn);
        itemLocateButton.setBackgroundTintColor(R.color.silver);
        itemLocateButton.setTextColor(R.color.black);
        itemLocateButton.setTopPadding(4);
        itemLocateButton.setBottomPadding(20);

        itemLocateButton.setOnClickListener(view -> {
            TrackingHelper.trackActionAtLevel(AppHolder.getString(R.string.analytics_DeviceSettings),
                    AppHolder.getString(R.string.analytics_LocateDevice));
            locateDevice();
            AppImmersionTrackingHelper.addLevel(AppHolder.getString(R.string.analytics_LocateDevice));
            TrackingHelper.trackState();

            IBAppHolder.getDialogAPI().showLocateDeviceDialog(descrInPopupId, null,
                    repeatBtn -> locateDevice());
        });

        adapter.insertItemBelowListItemID(itemLocateButton, ListItemID.BUTTON);
    }

    /**
     * Only a NewDevice can run the test, so for an existing device this does nothing.
     */
    private void locateDevice() {
        if (isNewDevice()) {
            ((NewDevice) deviceToModify).test(true);
        }
    }

    /**
     * Shows the translated name of the edited device's room in the room row.
     */
    private void setSelectedRoomName() {
        String roomName = DeviceRoomUtils.getTranslatedName(deviceToModify.getRoom());
        itemRoomState.setSelectedRoomName(roomName);
    }

    /**
     * The room row opens the room picker with request code 8003, which onActivityResult matches to
     * apply the choice; ids not handled here go to the base class.
     */
    @Override
    public void handleClick(String id, View view) {
        if (ListItemID.ED_HARDWARE_INFO.name().equals(id)) {
            NavigationController.getInstance().openDeviceHardwareInfo(deviceToModify);
        } else if (ListItemID.ED_ROOM.name().equals(id)) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Rooms));
            NavigationController.getInstance().openSelectRoomsView(deviceToModify.getRoom(), 8003);
        } else {
            super.handleClick(id, view);
        }
    }

    /**
     * Called after every label edit: it updates the label row and the tile title, the screen title
     * for a new device, and the Done button and menu.
     */
    private void updateLabelsUsingNameOrGroupNameOfDevice() {
        String deviceLabel = deviceToModify.getNameOfDeviceOrGroup();

        itemDeviceLabel.setEditedValue(deviceLabel);
        itemDeviceIcon.setDeviceTitle(deviceLabel);
        adapter.updateItemByListItemId(ListItemID.ED_MAIN_ICON);

        if (isNewDevice()) {
            getActivity().setTitle(deviceLabel);
        }

        refreshButtonSaveState();
    }

    /**
     * A new device gets a Done button that saves only when the clone differs from the original and
     * is valid. An existing device gets a red remove button behind a confirmation; its screen
     * closes when the controller later reports DEVICE_DELETED in update.
     */
    private void addListenersAndInitValues() {

        if (isNewDevice()) {
            itemDoneButton.getContent().setLabel(R.string.Done);

            itemDoneButton.setOnClickListener(view -> {
                if (hasDeviceChangedAndIsValid()) {
                    saveChanges();
                }
            });

            DeviceType deviceType = DeviceType.find((NewDevice) deviceToModify);

            // && binds tighter than ||, so the locating support check applies only to the two
            // switch types; a HUE_BULB gets the changed padding whether or not locating is
            // supported, which matches the locate button logic.
            if ((DeviceType.MYSTROM_SWITCH.equals(deviceType) || DeviceType.DORVOVEX_SWITCH.equals(deviceType))
                    && haEngineController.isLocatingSwitchSupported() ||
                    DeviceType.MYSTROM_BULB.equals(deviceType) ||
                    DeviceType.HUE_BULB.equals(deviceType) ||
                    DeviceType.IKEA_BULB.equals(deviceType)) {
                itemDoneButton.setTopPadding(20);
                itemDoneButton.setBottomPadding(4);
            }
        } else {
            itemDoneButton.getContent().setLabel(R.string.RemoveDevice);
            itemDoneButton.setBackgroundDrawableId(R.drawable.red_material_btn);
            itemDoneButton.setBackgroundTintColor(R.color.pinkish_red);

            itemDoneButton.setOnClickListener(view ->
                    IBAppHolder.getDialogAPI().showConfirmRemoveDeviceDialog(positive -> {
                        IBAppHolder.getDialogAPI().showPleaseWaitProgress();
                        removeDevice();
                    }));
        }

        // The remaining setup works the same for new and existing devices.
        setInitialDeviceOrGroupName();

        itemDeviceLabel.setHint(AppHolder.getString(R.string.PleaseProvideName));
        itemDeviceLabel.setUserEditingListener(userEditingListener);
        itemColorList.setOnTileColorHasBeenChosenListener(onTileColorHasBeenChosenListener);

        updateToggleLockState();

        if (itemLockToggle != null) {
            // Locking changes the clone and the tile's lock badge, and re-syncs the toggle row
            // from the clone.
            itemLockToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                deviceToModify.setLocked(isChecked);
                itemDeviceIcon.setLocked(deviceToModify.isLocked());
                adapter.updateItemByListItemId(ListItemID.ED_MAIN_ICON);
                updateToggleLockState();
                AnalyticsAction.build(R.string.analytics_ToggleLock, (isChecked ?
                        R.string.analytics_On : R.string.analytics_Off)).send();
            });
        }

        configureCameraSettingsIfAvailable();
    }

    /**
     * Only requests the deletion; the screen closes when update sees DEVICE_DELETED for this
     * device's id.
     */
    private void removeDevice() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_RemoveDevice));
        IBAppHolder.getHAEngineController().deleteDevice(deviceToModify);
    }


    /**
     * Fills the camera settings row and wires the surveillance toggle. A new device starts with
     * push on; a new QBee camera gets VIDEO and MEDIUM, and any other new camera gets ALL and
     * FIFTEENMINUTES. An existing camera has its stored values converted through
     * CameraMotionDetectionParamsConverter.
     */
    private void configureCameraSettingsIfAvailable() {
        if (DeviceUtils.isDeviceTypeCamera(deviceToModify)) {
            boolean isQbeeCamera = DeviceUtils.isDeviceTypeQBeeCamera(deviceToModify);
            boolean isNewDevice = isNewDevice();
            if (itemCameraSettings != null) {
                itemCameraSettings.setDeviceCameraType(DeviceUtils.getDeviceType(deviceToModify));
                itemCameraSettings.setCameraDeviceSettingsListener(cameraDeviceSettingsListener);

                // Set before the surveillance toggle is synced below, so a new camera's toggle
                // starts on.
                if (isNewDevice) {
                    deviceToModify.setPushNotificationEnabled(true);
                }

                if (isQbeeCamera) {
                    boolean isVideoOn;
                    int sensivity;

                    CameraRecordType recordType;
                    if (!isNewDevice) {
                        isVideoOn = ((DeviceCamera) deviceToModify).isMotionDetectionRecordVideoOn();
                        recordType = CameraMotionDetectionParamsConverter.getRecordType(isVideoOn);
                    } else {
                        recordType = CameraRecordType.VIDEO;
                    }

                    CameraMotionSensitivity cameraMotionSensitivity;
                    if (!isNewDevice) {
                        sensivity = ((DeviceCamera) deviceToModify).getMotionDetectionSensivity();
                        cameraMotionSensitivity = CameraMotionDetectionParamsConverter.getSensitivity(sensivity);
                    } else {
                        cameraMotionSensitivity = CameraMotionSensitivity.MEDIUM;
                    }

                    itemCameraSettings.setMovementTypeAndMotionsSensitivity(recordType, cameraMotionSensitivity);
                } else {
                    boolean isRecordAllOn;
                    int frequency;
                    CameraActivityLevel activityLevel;

                    if (!isNewDevice) {
                        isRecordAllOn = ((CircleCamera) deviceToModify).isMotionDetectionRecordAllOn();
                        activityLevel = CameraMotionDetectionParamsConverter.getActivityLevel(isRecordAllOn);
                    } else {
                        activityLevel = CameraActivityLevel.ALL;
                    }

                    CameraDetectionFrequency detectionFrequency;
                    if (!isNewDevice) {
                        frequency = ((CircleCamera) deviceToModify).getMotionDetectionFrequency();
                        detectionFrequency = CameraMotionDetectionParamsConverter.getFrequency(frequency);
                    } else {
                        detectionFrequency = CameraDetectionFrequency.FIFTEENMINUTES;
                    }


                    itemCameraSettings.setActivityLevelAndDetectionFrequency(activityLevel,
                            detectionFrequency);
                }
            }

            // The toggle writes the push flag into the clone. For an existing QBee camera, the
            // flag is then overwritten asynchronously with the server's value when
            // getCameraSettings succeeds.
            if (itemSurveillanceNotifications != null) {
                updateToggleSurveillanceNotifications();
                itemSurveillanceNotifications.setOnCheckedChangeListener(
                        new NotificationsListener(itemSurveillanceNotifications,
                                (buttonView, isChecked) -> {
                                    deviceToModify.setPushNotificationEnabled(isChecked);
                                    updateToggleSurveillanceNotifications();
                                    AnalyticsAction.build(R.string.analytics_SurveillanceNotifications)
                                            .addLevel(isChecked ? R.string.analytics_On :
                                                    R.string.analytics_Off).send();
                                }));

                if (isQbeeCamera && !isNewDevice && deviceToModify instanceof CommonCamera) {
                    IBAppHolder.getQBeeController().getCameraSettings(
                            ((CommonCamera) deviceToModify).getCameraId(),
                            new RetrofitResponseListener() {
                                @Override
                                public void onSuccess(Object response) {
                                    deviceToModify.setPushNotificationEnabled(
                                            ((CameraSettings) response).isCameraParamOn(PARAM_IPHONE_NOTIFICATION));
                                    updateToggleSurveillanceNotifications();
                                }
                            });
                }
            }
        }
    }

    /**
     * Writes the computed title back as the name or group name, so the clone holds exactly what
     * the label shows. A new device's screen title is its own name, not the group name.
     */
    private void setInitialDeviceOrGroupName() {
        String deviceTitle = DeviceUtils.getNameOfDeviceOrGroup(deviceToModify);
        itemDeviceLabel.setEditedValue(deviceTitle);
        itemDeviceIcon.setDeviceTitle(deviceTitle);

        if (isDeviceGroupedBulb()) {
            ((DeviceBulb) deviceToModify).setGroupName(deviceTitle);
        } else {
            deviceToModify.setName(deviceTitle);
        }

        if (isNewDevice()) {
            getActivity().setTitle(deviceToModify.getName());
        }

        refreshButtonSaveState();
    }

    /**
     * Does nothing when the lock row was not found; otherwise the row follows the clone's locked
     * flag.
     */
    private void updateToggleLockState() {
        if (itemLockToggle != null) {
            boolean enabled = deviceToModify.isLocked();
            updateToggle(ListItemID.ED_LOCK, enabled);
        }
    }

    /**
     * Syncs the surveillance toggle with the clone's push flag; for a Logitech-type camera the
     * settings row is shown only while push is on.
     */
    private void updateToggleSurveillanceNotifications() {
        boolean enabled = deviceToModify.isPushNotificationEnabled();
        updateToggle(ListItemID.ED_MOTION_DETECTION_NOTIFICATIONS, enabled);

        updateAdditionalOptionsAcordingToLogitecCirclePushNotificationsState();
    }

    /**
     * Looks the row up by id each time, so it works for rows inserted after initView.
     */
    private void updateToggle(ListItemID listItemID, boolean enabled) {
        ListItemContent itemLockToggleContent = getListItem(listItemID).getContent();
        itemLockToggleContent.setOn(enabled);
        adapter.updateItemByListItemId(listItemID);
    }

    private void updateAdditionalOptionsAcordingToLogitecCirclePushNotificationsState() {
        if (itemCameraSettings != null && DeviceUtils.isDeviceTypeLogitechCamera(deviceToModify)) {
            boolean pushNotificationEnabled = deviceToModify.isPushNotificationEnabled();
            itemCameraSettings.setVisibleAndUpdateItem(pushNotificationEnabled);
        }
    }

    /**
     * A null color leaves the device unchanged. Otherwise the color goes into the group or the
     * device, and the tile shows the color read back from the clone.
     */
    private void updateTileColor() {
        if (selectedTileColor == null) {
            return;
        }

        if (isDeviceGroupedBulb()) {
            ((DeviceBulb) deviceToModify).setGroupColor(selectedTileColor.getColorName());
        } else {
            deviceToModify.setColor(selectedTileColor.getColorName());
        }

        itemDeviceIcon.setCurrentTileColor(ColorSetUtils.getTileColorFromName(deviceToModify.getColorOfDeviceOrGroup()));
        adapter.updateItemByListItemId(ListItemID.ED_MAIN_ICON);

        refreshButtonSaveState();
    }

    private void updateTileColorSelectionList() {
        if (selectedTileColor == null) {
            return;
        }

        itemColorList.setCurrentlySelectedTileColor(selectedTileColor);
    }

    /**
     * The "no room" choice arrives as the ED_ROOM_NONE id and is stored as an empty room id.
     */
    public void updateSelectedRoom(String selectedRoomId) {
        if (selectedRoomId.equals(ListItemID.ED_ROOM_NONE.name())) {
            selectedRoomId = "";
        }

        deviceToModify.setRoom(selectedRoomId);
        refreshButtonSaveState();

        String room = DeviceRoomUtils.getTranslatedName(selectedRoomId);
        itemRoomState.setSelectedRoomName(room);
    }

    /**
     * Reached from the icon list and from the picker result; the icon's name is camel-cased for
     * the analytics level.
     */
    @Override
    public void onIconClicked(int iconPosition) {
        updateIcons(iconPosition, false);
        String iconName = com.dorvovex.internetbox.utils.StringUtils.toCamelCase(itemIcons.get(iconPosition).getIconName(), true);
        AnalyticsAction.build(R.string.analytics_Icon).addLevel(iconName).send();
    }

    /**
     * itemIconsList.update receives the previous selection before selectedIconPosition is
     * overwritten, so it can redraw both entries. On the first call from initView, both positions
     * are the same.
     */
    public void updateIcons(int iconPosition, boolean isInit) {
        selectIcon(iconPosition);

        itemIconsList.update(selectedIconPosition, iconPosition, isInit);
        selectedIconPosition = iconPosition;

        updateTileIcon();
    }

    /**
     * safeGetListItem tolerates a null or out-of-range position, so on the first call there is
     * simply nothing to deselect.
     */
    public void selectIcon(int position) {
        ListItemIcon currentlySelectedItemIcon =
                CollectionUtils.safeGetListItem(itemIcons, selectedIconPosition);

        if (currentlySelectedItemIcon != null) {
            currentlySelectedItemIcon.setSelected(false);
        }

        currentlySelectedItemIcon = CollectionUtils.safeGetListItem(itemIcons, position);

        if (currentlySelectedItemIcon != null) {
            currentlySelectedItemIcon.setSelected(true);
        }
    }

    private void setupHorizontalIconList(Icon selectedIcon) {
        prepareIcons(selectedIcon);
        itemIconsList.setItemIcons(itemIcons);
    }

    /**
     * Resolves the icon through getAllIcons, whose order matches itemIcons, then writes its name
     * into the group or the device and updates the tile.
     */
    private void updateTileIcon() {
        Icon selectedIcon = AnimatedIconUtils.getAllIcons().get(selectedIconPosition);

        if (isDeviceGroupedBulb()) {
            ((DeviceBulb) deviceToModify).setGroupIcon(selectedIcon.getIconName());
        } else {
            deviceToModify.setIcon(selectedIcon.getIconName());
        }

        itemDeviceIcon.setCurrentSelectedIcon(selectedIcon);
        itemDeviceIcon.setLocked(deviceToModify.isLocked());
        adapter.updateItemByListItemId(ListItemID.ED_MAIN_ICON);

        refreshButtonSaveState();
    }

    public void saveChanges() {
        addOrUpdateDevice();
    }

    public boolean hasDeviceChangedAndIsValid() {
        return hasDeviceChanged() && isValid();
    }

    /**
     * False without a clone. Otherwise equals decides, so undoing an edit back to the original
     * value turns the Done button off again.
     */
    private boolean hasDeviceChanged() {
        return deviceToModify != null && !deviceToModify.equals(device);
    }

    /**
     * Valid only with a non-empty name, a color and an icon, each taken from the group for an
     * initiator bulb.
     */
    public boolean isValid() {
        boolean isValid = true;

        if (TextUtils.isEmpty(deviceToModify.getNameOfDeviceOrGroup())) {
            isValid = false;
        }

        if (deviceToModify.getColorOfDeviceOrGroup() == null) {
            isValid = false;
        }

        if (deviceToModify.getIconOfDeviceOrGroup() == null) {
            isValid = false;
        }

        return isValid;
    }

    /**
     * An existing device is updated directly. A new connected device is added right away with the
     * retry counter reset; a new device that is not connected first waits for setup.
     */
    private void addOrUpdateDevice() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Done));

        if (isNewDevice()) {
            NewDevice deviceToAdd = (NewDevice) deviceToModify;

            if (deviceToAdd.isConnected()) {
                addingInBackgroundAttemptsNum = 0;
                addDeviceWithPleaseWaitProgress();
            } else {
                setupDevice();
            }
        } else {
            addDeviceState = null;
            updateDevice(deviceToModify);
        }
    }

    /**
     * For a new device, addedDevice is the controller's copy found by address; for an existing one
     * it is the clone itself. The clone is pushed to the controller, type-specific settings are
     * then applied to addedDevice, and the screen closes.
     */
    private void updateDevice(Device addedDevice) {
        if (DeviceUtils.isDeviceTypeCamera(deviceToModify)) {
            if (addedDevice instanceof DeviceCamera) {

                haEngineController.updateDevice(deviceToModify);

                DeviceCamera deviceCamera = (DeviceCamera) addedDevice;

                // The notification flag comes from the toggle row, not from the clone.
                boolean pushNotificationEnabled = itemSurveillanceNotifications.isOn();

                // A QBee camera sends its motion config to the device and closes only after the
                // notification update completes or fails; other cameras set or remove motion
                // notifications and close at once.
                if (DeviceUtils.isDeviceTypeQBeeCamera(deviceCamera)) {
                    CameraMotionSensitivity motionSensitivity = itemCameraSettings.getMotionSensitivity();
                    int sensitivity = motionSensitivity.getValue();
                    boolean isVideoType = CameraRecordType.VIDEO.equals(itemCameraSettings.getMovementType());

                    deviceCamera.setMotionDetectionConfig(sensitivity,
                            isVideoType);

                    if (deviceCamera instanceof CommonCamera) {
                        disposables.add(IBAppHolder.getQBeeController().updateCameraNotificationSetting(
                                pushNotificationEnabled, ((CommonCamera) deviceCamera).getCameraId())
                                .subscribe(this::finish, error -> {
                                    Log.e(this, "updateDevice", error.getMessage());
                                    finish();
                                }));
                    }
                } else {
                    CameraDetectionFrequency detectionFrequency = itemCameraSettings.getDetectionFrequency();
                    int frequency = detectionFrequency.getValue();
                    boolean recordAll = CameraActivityLevel.ALL.equals(itemCameraSettings.getActivityLevel());
                    if (pushNotificationEnabled) {
                        ((CircleCamera) deviceCamera).setMotionDetectionNotifications(frequency, recordAll);
                    } else {
                        ((CircleCamera) deviceCamera).removeMotionDetectionNotifications();
                    }

                    finish();
                }
            }
        } else {
            haEngineController.updateDevice(deviceToModify);

            // A hidden speaker of a stereo pair closes with an extra that asks for a warning; the
            // extra is delivered only on the home dashboard path of finish(Bundle).
            if (DeviceUtils.isSonosDevice(deviceToModify)) {
                DeviceSonos justAddedSonos = (DeviceSonos) deviceToModify;

                if (DeviceUtils.isSonosInvisibleInStereoPair(justAddedSonos)) {
                    Bundle args = new Bundle();
                    args.putBoolean("ARG_SHOW_HIDDEN_SONOS_WARNING", true);

                    finish(args);
                } else {
                    finish();
                }
            } else if (DeviceUtils.isNetatmoDevice(deviceToModify)) {
                // The thresholds are set as a JSON object and as a string, and the original device
                // also gets the string, so both copies hold the saved values.
                DeviceNetatmo deviceNetatmo = (DeviceNetatmo) addedDevice;
                String stringAttrs = (temporaryNetatmoNotificationAttrs == null ?
                        (new JSONObject()).toString() : temporaryNetatmoNotificationAttrs.toString());

                deviceNetatmo.setAttrValues(temporaryNetatmoNotificationAttrs == null ?
                        new JSONObject() : temporaryNetatmoNotificationAttrs);

                deviceNetatmo.setAttrvalues(stringAttrs);

                if (device != null) {
                    device.setAttrvalues(stringAttrs);
                }

                // The push token is added or removed to match the notifications toggle.
                if (isNetatmoPushNotificationsEnabled) {
                    deviceNetatmo.addPushToken();
                } else {
                    deviceNetatmo.removePushToken();
                }

                finish();
            } else if (DeviceUtils.isDeviceTypeGigaset(deviceToModify)) {
                // Copies the rules from the clone, then turns the intrusion rule on or off from
                // the toggle.
                addedDevice.setRules(deviceToModify.getRules());
                haEngineController.updateDevicePushNotificationsRuleIfSupported(addedDevice,
                        PushRuleType.GIGASET_INTRUSION, itemGigasetNotifications.isOn());
                finish();
            } else if (DeviceUtils.isDeviceTypeMotionSensor(deviceToModify)) {
                addedDevice.setRules(deviceToModify.getRules());
                haEngineController.updateDevicePushNotificationsRuleIfSupported(addedDevice,
                        PushRuleType.MOTION_SENSOR_MOTION, itemMotionSensorNotifications.isOn());
                finish();
            } else if (DeviceUtils.isDeviceTypeRoomba(deviceToModify)) {
                addedDevice.setRules(deviceToModify.getRules());

                // The finished and stuck rules are updated only when supported, the same condition
                // under which their toggles were created.
                if (haEngineController.isRoombaFinishedCleaningAndStuckPushSupported()) {
                    haEngineController.updateDevicePushNotificationsRuleIfSupported(addedDevice,
                            PushRuleType.IROBOT_FINISHED, itemRoombaNotificationFinishedCleaning.isOn());

                    haEngineController.updateDevicePushNotificationsRuleIfSupported(addedDevice,
                            PushRuleType.IROBOT_STUCK, itemRoombaNotificationStuckOrError.isOn());
                }

                haEngineController.updateDevicePushNotificationsRuleIfSupported(addedDevice,
                        PushRuleType.IROBOT_BIN_FULL, itemRoombaNotificationBinFull.isOn());
                AutomationUtils.saveDeviceRules(addedDevice);

                finish();
            }else if(DeviceUtils.isDeviceTypeDorvovexSwitch(deviceToModify)){
                // Rules are saved, then the LED is switched as the toggle row shows.
                DeviceDorvovexSwitch dorvovexSwitch = (DeviceDorvovexSwitch) addedDevice;
                addedDevice.setRules((deviceToModify.getRules()));
                AutomationUtils.saveDeviceRules(addedDevice);
                if(dorvovexSwitch != null) {
                    dorvovexSwitch.led(itemDorvovexSwitchLedStatus.isOn());
                }

                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * Waits up to 60 s for the new device to connect; when it does, update starts the add.
     */
    private void setupDevice() {
        addDeviceState = AddDeviceState.WAITING_FOR_SETTING_UP;
        setupDeviceStatusCheckTask.resetAndRun(AddDeviceStatusCheckTask.SETING_UP_TIMEOUT);
        IBAppHolder.getDialogAPI().showDeviceSettingUpProgress();
    }

    private void addDeviceWithPleaseWaitProgress() {
        addDevice();
        IBAppHolder.getDialogAPI().showPleaseWaitProgress();
    }

    /**
     * Sets the state before starting the 30 s timeout check, so the task's doWork finds the state
     * it waits for.
     */
    private void addDevice() {
        addDeviceState = AddDeviceState.WAITING_FOR_ADDING;
        NewDevice deviceToAdd = (NewDevice) deviceToModify;
        haEngineController.addDevice(deviceToAdd, deviceToAdd.getName());
        addDeviceStatusCheckTask.resetAndRun(AddDeviceStatusCheckTask.ADDING_TIMEOUT);
    }

    /**
     * False when there is no clone.
     */
    private boolean isNewDevice() {
        return deviceToModify != null && deviceToModify.isNewDevice();
    }

    /**
     * Reacts to notifications from three sources. Controller events: an add report for a new
     * device, a deletion of this device, or feedback on a failed add. Connection changes of the
     * new device. Topology changes of a speaker.
     */
    @Override
    public void update(Observable observable, Object obj) {
        if (observable instanceof HAEngineController) {
            if (obj instanceof DeviceUpdateEvent) {
                DeviceUpdateEvent updateEvent = (DeviceUpdateEvent) obj;
                HAEngineController.EventType eventType = updateEvent.getEventType();

                // Any DEVICE_ADDED event is checked by address, because the event is not matched
                // against this device here.
                if (isNewDevice()) {
                    if (HAEngineController.EventType.DEVICE_ADDED.equals(eventType)) {
                        Log.d(this, "new device waiting");
                        updateDeviceIfAdded();
                    }
                } else if (HAEngineController.EventType.DEVICE_DELETED.equals(eventType)
                        && device.getId().equals(updateEvent.getDeviceId())) {
                    // The speaker grouping is updated before closing, since the removed device may
                    // have belonged to it.
                    haEngineController.updateSonosGroupsIfNeeded();
                    haEngineController.updateSonosSurroundSystemIfNeeded();
                    finish();
                }
            } else if (obj instanceof RedisSubscribeMessage) {
                RedisSubscribeMessage message = (RedisSubscribeMessage) obj;
                // A failed-add feedback message counts only when its address is the edited
                // device's address and its status is not "OK".
                if ("newdevice".equals(message.getType()) &&
                        "feedback".equals(message.getId())) {
                    try {
                        JSONObject json = new JSONObject(message.getValue());
                        String address = json.getString("address");
                        if (deviceToModify != null) {
                            if (deviceToModify.getAddress().equals(address)) {
                                String status = json.getString("status");
                                if (!"OK".equals(status)) {
                                    // A rejected QBee camera is re-added in the background: the
                                    // pending timeout is killed and addDevice runs again after 20
                                    // s on the main thread. With the limit of 10, rejections 1 to
                                    // 10 each schedule a retry, and the 11th goes to the else
                                    // branch.
                                    if (DeviceUtils.isDeviceTypeQBeeCamera(deviceToModify) &&
                                            addingInBackgroundAttemptsNum < ADDING_IN_BACKGROUND_MAX_ATTEMPTS_NUM) {
                                        Log.w(this, "QBee camera adding rejected - repeat adding in background",
                                                status, address);
                                        addDeviceStatusCheckTask.kill();

                                        disposables.add(io.reactivex.Observable.timer(ADDING_IN_BACKGROUND_ATTEMPT_DELAY, TimeUnit.MILLISECONDS)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(timerTick -> {
                                                    addDevice();
                                                    IBAppHolder.getDialogAPI().showQbeeCameraConnectingToSeverProgress();
                                                }, error -> Log.e(this, error)));

                                        addingInBackgroundAttemptsNum++;
                                    } else {
                                        Log.w(this, "Add device failed", status, address);
                                        // Other failures restart the timeout check, which then
                                        // offers the retry dialog.
                                        addDeviceStatusCheckTask.resetAndRun();
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        Log.w(this, e);
                    }
                }
            }
        } else if (observable instanceof NewDevice) {
            // Copies the connection flag into the clone; becoming connected while waiting for
            // setup starts the add.
            NewDevice changedNewDevice = (NewDevice) observable;
            if (changedNewDevice.getId().equals(deviceToModify.getId())) {
                NewDevice deviceToAdd = (NewDevice) deviceToModify;
                deviceToAdd.setConnected(changedNewDevice.isConnected());
                if (deviceToAdd.isConnected()
                        && AddDeviceState.WAITING_FOR_SETTING_UP.equals(addDeviceState)) {
                    addDeviceWithPleaseWaitProgress();
                }
            }
        } else if (observable instanceof DeviceSonos) {
            // Handled once per unjoin: the flag is cleared before the device is removed.
            if ("state:zone_topology".equals(obj) &&
                    isUnjoinInprogress) {
                isUnjoinInprogress = false;
                removeDevice();
            }

        }
    }

    /**
     * Rebuilds the options menu so the action bar button re-reads its state, and enables or
     * disables the Done row.
     */
    private void refreshButtonSaveState() {
        getActivity().invalidateOptionsMenu();

        itemDoneButton.setEnabled(isDoneEnabled());
        adapter.updateItemByListItemId(ListItemID.BUTTON);
    }

    /**
     * A null icon selects position 0; each entry is marked selected when its index equals
     * selectedIconPosition.
     */
    private void prepareIcons(Icon selectedIcon) {
        List<Icon> allIcons = AnimatedIconUtils.getAllIcons();
        selectedIconPosition = (selectedIcon == null ? 0 : allIcons.indexOf(selectedIcon));
        itemIcons.clear();

        for (int i = 0; i < allIcons.size(); i++) {
            itemIcons.add(new ListItemIcon(
                    i, allIcons.get(i).getIconName(),
                    (selectedIconPosition == i),
                    this));
        }
    }

    public void onRightActionBarButtonClick() {
        if (hasDeviceChangedAndIsValid()) {
            saveChanges();
        }
    }

    public String getRightActionBarButtonTitle() {
        return AppHolder.getString(R.string.Done);
    }

    /**
     * For a new device the button is always visible and greyed until the edit is valid; for an
     * existing device it appears only once the clone differs from the original and is valid.
     */
    public boolean isRightActionBarButtonVisible() {
        return isNewDevice() || hasDeviceChangedAndIsValid();
    }

    public boolean isRightActionBarButtonGreyedOut() {
        return !isDoneEnabled();
    }

    /**
     * Existing devices keep the bottom button enabled because it removes the device. A new device
     * needs a changed, valid clone: unchanged gives false, and changed with a name, color and icon
     * gives true.
     */
    private boolean isDoneEnabled() {
        return !isNewDevice() || hasDeviceChangedAndIsValid();
    }

    /**
     * Returns to the home screen when the intent asked for it; otherwise just closes the activity.
     */
    public void finish() {
        if (shouldGoBackToHomeDashboard) {
            NavigationUtils.startHomeActivity();
        } else {
            getActivity().finish();
        }
    }

    /**
     * The bundle is delivered only on the home screen path; a plain finish drops it.
     */
    public void finish(Bundle bundle) {
        if (shouldGoBackToHomeDashboard) {
            NavigationUtils.changeActivityAndFinish(MainNavigationActivity.class, true, false, bundle);
        } else {
            getActivity().finish();
        }
    }

    /**
     * A new device is titled with its name; an existing one uses the generic settings title.
     */
    public void setTitle() {
        getActivity().setTitle(isNewDevice() ?
                DeviceUtils.getNameOfDeviceOrGroup(deviceToModify) :
                AppHolder.getString(R.string.Settings));
    }

    /**
     * Looks for the added device by address. When it is found, addDeviceState is cleared so
     * pending timeout checks do nothing, the clone takes the id of the found device, and its
     * settings are applied. Returns whether the device was found, which the retry dialog uses.
     */
    private boolean updateDeviceIfAdded() {
        Device addedDevice = haEngineController.findDeviceByAddress(deviceToModify.getAddress());

        if (addedDevice != null) {
            Log.d(this, "update new device found");
            addDeviceState = null;
            // the add's progress (Please wait) ends here, so the dialogs queued behind it can show
            IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
            deviceToModify.setId(addedDevice.getId());
            updateDevice(addedDevice);
            return true;
        }

        return false;
    }

    /**
     * Which part of adding a new device is awaited; each AddDeviceStatusCheckTask compares its own
     * value with addDeviceState.
     */
    private enum AddDeviceState {
        WAITING_FOR_SETTING_UP,
        WAITING_FOR_ADDING,
    }

    /**
     * An initiator bulb edits the group's name, color and icon instead of its own.
     */
    private boolean isDeviceGroupedBulb() {
        return deviceToModify instanceof DeviceBulb ? ((DeviceBulb) deviceToModify).isInitiator() : false;
    }

    public Device getDevice() {
        return device;
    }

    /**
     * Wraps a toggle listener so switching on is allowed only while notifications are enabled
     * app-wide.
     */
    class NotificationsListener implements CompoundButton.OnCheckedChangeListener {

        private RVListItemToggle togglerRVItem;
        private CompoundButton.OnCheckedChangeListener listener;

        public NotificationsListener(RVListItemToggle togglerRVItem,
                                     CompoundButton.OnCheckedChangeListener listener) {
            this.togglerRVItem = togglerRVItem;
            this.listener = listener;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // When notifications are off, setChecked(false) reverts the switch; that fires this
            // listener again with false, which takes the else branch and passes false to the
            // wrapped listener. Cancelling the dialog also sets the row's model off.
            if (buttonView.isChecked() && !IBAppHolder.getHAEngineController().areNotificationsEnabled()) {
                buttonView.setChecked(false);

                IBAppHolder.getDialogAPI().showPleaseAllowNotificationsDialog(
                        onCancel -> togglerRVItem.setOn(false));
            } else if (listener != null) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        }
    }

    /**
     * Delayed check on the UI thread that shows a not-added or not-set-up dialog when the awaited
     * step has not finished in time: 30 s for adding, 60 s for setting up.
     */
    class AddDeviceStatusCheckTask extends KillableRunnableOnUI {

        private static final int ADDING_TIMEOUT = 30 * 1000;
        private static final int SETING_UP_TIMEOUT = 60 * 1000;

        private Integer msgId;
        private AddDeviceState state;
        private boolean adding;

        /**
         * The state chooses the timeout, the dialog message and whether a retry re-adds the
         * device.
         */
        public AddDeviceStatusCheckTask(AddDeviceState state) {
            super(AddDeviceState.WAITING_FOR_SETTING_UP.equals(state)
                    ? SETING_UP_TIMEOUT : ADDING_TIMEOUT);
            this.state = state;

            switch (state) {
                case WAITING_FOR_ADDING:
                    adding = true;
                    msgId = R.string.DeviceNotAdded;
                    break;
                case WAITING_FOR_SETTING_UP:
                    msgId = R.string.DeviceNotSetUp;
                    break;
                default:
                    break;
            }
        }

        /**
         * Does nothing once the state has moved on or the activity is gone. Otherwise it clears
         * all dialogs and offers retry or cancel, and cancel finishes the activity.
         */
        @Override
        protected void doWork() {
            BaseActivity activity = RecyclerListDeviceSettings.this.getActivity();

            if (state.equals(addDeviceState) && activity != null) {
                IBAppHolder.getDialogAPI().dismissAndRemoveAllCurrentDialogs();

                if (msgId != null) {
                    IBAppHolder.getDialogAPI().showDeviceNotAddedOrSetUpDialog(msgId, view -> {
                        // Retrying an add first checks whether the device appeared after all, and
                        // re-adds from attempt 0 if not. When it was found, or for a setup wait, a
                        // loading dialog is shown and the same check is scheduled again; when the
                        // device was found, that repeat then finds the state cleared and does
                        // nothing.
                        if (adding && !updateDeviceIfAdded()) {
                            addingInBackgroundAttemptsNum = 0;
                            addDeviceWithPleaseWaitProgress();
                        } else {
                            activity.showLoadingDialog();
                            repeat();
                        }
                    }, view -> activity.finish());
                }
            }
        }
    }
}
