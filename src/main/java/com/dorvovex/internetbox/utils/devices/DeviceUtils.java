/*
 * Static helpers that classify home-automation devices and decide how the app shows and operates
 * them. Most methods start from getDeviceType, which resolves a not-yet-added NewDevice to its
 * real type, and branch on that type, on the vendor or on the concrete model class. Visibility,
 * naming, labels and toggling read shared state from the HAEngineController held by IBAppHolder,
 * such as added and new devices, vendor support flags and Sonos groups. Grouped Sonos slaves are
 * read and switched through their group master. A few helpers handle JSON attributes, rules and a
 * persisted "recognized devices" flag in AppDataManager.
 */
package com.dorvovex.internetbox.utils.devices;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.camera.CameraControllerInterface;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.update.FirmwareUpdateController;
import com.dorvovex.internetbox.controller.vendor.VendorController;
import com.dorvovex.internetbox.converter.ColorSetUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp;
import com.weldenor.redisconnectionlibrary.models.data.SonosGroup;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceHueBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceIkeaBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceNetatmo;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;
import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseDeviceUtils, which supplies helpers used here but not defined in this class, such as
 * isButtonPlus, isNetatmoAdditional, isNetatmoOutdoor, isToggleEnabled and
 * isDeviceSonosSomeonesSlave.
 */
public class DeviceUtils extends BaseDeviceUtils {

    private static final String TAG = "DeviceUtils.java";

    /**
     * Name marker for a new Sonos speaker that has not been set up in the Sonos app. It is matched
     * case-insensitively as a substring of the device name.
     */
    public static final String NEW_SONOS_NOT_ADDED_TO_SONOS_APP_NAME = "unnamed";
    /**
     * Model prefix that marks a Hue smart plug. isDeviceTypeHueSmartPlug matches it
     * case-sensitively at the start of the model.
     */
    private static final String HUE_SMART_PLUG_PREFIX = "LOM";
    /**
     * Lower-case name fragment that makes a Hue bulb count as a Hue switch (the "workaround"
     * mode).
     */
    private static final String HUE_SMART_PLUG_DEFAULT_NAME = "plug";
    /**
     * Sonos label format: name, group word, group index. For example "Kitchen", "Group", "2" gives
     * "Kitchen (Group 2)".
     */
    private static String GROUP_FORMAT = "%s (%s %s)";
    /**
     * Bulb-group label format: group name, group word. For example "Living" and "Group" give
     * "Living (Group)".
     */
    private static String BULB_GROUP_FORMAT = "%s (%s)";
    private static final String GROUP_LABEL_FORMAT = "%s %s";


    /**
     * Checks only the new devices that pass getVisibleNewDevices. A Sonos with an empty name, or
     * with a name such as "Unnamed Room" that contains the marker once lower-cased, returns false
     * at once. An empty map returns true.
     */
    public static boolean areAllNewSonosDevicesAddedToSonosApp() {
        Map<String, NewDevice> newDevices = getVisibleNewDevices();
        for (Map.Entry<String, NewDevice> newDeviceEntry : newDevices.entrySet()) {
            NewDevice newDevice = newDeviceEntry.getValue();
            String deviceName = newDevice.getName();
            if (isDeviceTypeSonos(newDevice) && (TextUtils.isEmpty(deviceName) || deviceName.toLowerCase().contains(NEW_SONOS_NOT_ADDED_TO_SONOS_APP_NAME))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps a device to a finer model type than DeviceType, using capability, model or name. A null
     * device is logged and gives UNDEFINED_DEVICE, and so does any type the switch does not list
     * (for example BRIDGE or GATEWAY).
     */
    public static DeviceCompleteType getCompleteType(Device device) {
        if (device != null) {
            DeviceType type = getDeviceType(device);
            if (type != null) {
                switch (type) {
                    case BUTTON:
                        if (isButtonPlus(device)) {
                            return DeviceCompleteType.MYSTROM_BUTTON_PLUS;
                        } else {
                            return DeviceCompleteType.MYSTROM_BUTTON_LIGHT;
                        }
                    case GIGASET:
                        return DeviceCompleteType.GIGASET_BASE_STATION;
                    // A Hue NewDevice is reported before the name-based switch check, so a new
                    // plug named "plug" still yields PHILIPS_HUE_NEW_DEVICE. Only an added device
                    // reaches the cast to DeviceHueBulb below.
                    case HUE_BULB: {
                        if ((device instanceof NewDevice)) {
                            return DeviceCompleteType.PHILIPS_HUE_NEW_DEVICE;
                        }
                        // some Hue devices can be in workaround mode
                        if (isHueSwitchInWorkaround(device)) {
                            return DeviceCompleteType.HUE_SWITCH;
                        }

                        DeviceBulb.Capability capability = ((DeviceHueBulb)device).getCapability();

                        // Any capability other than BRI or TEMP_BRI counts as a color bulb.
                        switch (capability) {
                            case BRI:
                                return DeviceCompleteType.PHILIPS_HUE_WHITE;
                            case TEMP_BRI:
                                return DeviceCompleteType.PHILIPS_HUE_AMBIENCE;
                            default:
                                return DeviceCompleteType.PHILIPS_HUE_COLOR;
                        }
                    }
                    case HUE_SWITCH:
                        return DeviceCompleteType.HUE_SWITCH;
                    case IKEA_BULB: {
                        DeviceBulb.Capability capability;
                        // A new IKEA bulb has no bulb object yet, so its capability is derived
                        // from its raw capability list.
                        if (device instanceof NewDevice) {
                            capability = DeviceBulb.getBulbCapability(device.getCapabilities());
                        } else {
                            DeviceIkeaBulb bulb = (DeviceIkeaBulb)device;
                            capability = bulb.getCapability();
                        }
                        switch (capability) {
                            case BRI:
                                return DeviceCompleteType.IKEA_TRADFRI_WHITE;
                            case TEMP_BRI:
                                return DeviceCompleteType.IKEA_TRADFRI_AMBIENCE;
                            default:
                                return DeviceCompleteType.IKEA_TRADFRI_COLOR;
                        }
                    }
                    // A Logitech camera whose model is neither Circle nor Circle 2 falls through
                    // to GIGASET_BASE_STATION.
                    case LOGITECH_CAMERA:
                        if (CircleCamera.Model.isLogitechCircle(device)) {
                            return DeviceCompleteType.LOGI_CIRCLE;
                        } else if (CircleCamera.Model.isLogitechCircle2(device)) {
                            return DeviceCompleteType.LOGI_CIRCLE_2;
                        }

                        return DeviceCompleteType.GIGASET_BASE_STATION;
                    case MYSTROM_BULB:
                        return DeviceCompleteType.MYSTROM_BULB;
                    case MYSTROM_SWITCH:
                        return DeviceCompleteType.MYSTROM_SWITCH;
                    case DORVOVEX_SWITCH:
                        return DeviceCompleteType.DORVOVEX_SWITCH;
                    case NETATMO:
                        // The additional-indoor check runs before the outdoor check, so a module
                        // that matches both is reported as optional indoor.
                        if (isNetatmoAdditional(device)) {
                            return DeviceCompleteType.NETATMO_OPTIONAL_INDOOR;
                        }

                        if (isNetatmoOutdoor(device)) {
                            return DeviceCompleteType.NETATMO_OUTDOOR;
                        }

                        return DeviceCompleteType.NETATMO_BASE_STATION;
                    case QBEE_CAMERA:
                        return DeviceCompleteType.QBEE;
                    case ROOMBA:
                        return DeviceCompleteType.ROOMBA;
                    case SONOS:
                        return DeviceCompleteType.SONOS;
                    case VOICE_ASSISTANT:
                        return DeviceCompleteType.DORVOVEX_VOICE_ASSISTANT;
                    case MOTION_SENSOR:
                        return DeviceCompleteType.MYSTROM_MOTION_SENSOR;
                }
            }
        } else {
            Log.e(TAG, "Device is null. Cant't get device complete type.");
        }

        return DeviceCompleteType.UNDEFINED_DEVICE;
    }

    public static boolean isDeviceVisible(Device device) {
        return isDeviceVisible(device, false, false);
    }

    public static boolean isDeviceVisible(Device device, boolean shouldIncludeSonosSlaves) {
        return isDeviceVisible(device, shouldIncludeSonosSlaves, false);
    }

    /**
     * Returns early for bulbs and for Sonos speakers hidden in a stereo pair or surround system.
     * Otherwise it filters in this order: a master check, hidden types, vendor controller
     * readiness, duplicate new bridges, then vendor support flags. The local isHidden is reused.
     * Before the master check it means "let a non-master through".
     */
    public static boolean isDeviceVisible(Device device, boolean shouldIncludeSonosSlaves, boolean shouldIncludeBridges) {
        DeviceType deviceType = getDeviceType(device);
        // With slaves included, any Sonos-type device passes the master check below. For example,
        // a non-master Sonos slave with shouldIncludeSonosSlaves true gets isHidden true and moves
        // on to the type filters.
        boolean isHidden = shouldIncludeSonosSlaves && DeviceType.SONOS.equals(deviceType);

        // To display surround system or grouped Sonos speakers we have to include slaves device as well.
        if (device instanceof DeviceSonos) {

            DeviceSonos deviceSonos = (DeviceSonos)device;
            // Without slaves, a non-master Sonos only passes the master check when it has a group
            // with no slave ids.
            if (!shouldIncludeSonosSlaves) {
                SonosGroup sonosGroup = deviceSonos.getGroup();
                isHidden = sonosGroup != null && sonosGroup.getSlavesIds().isEmpty();
            }

            // Hide speakers which are not shown as part of a stereo pair
            if (isSonosInvisibleInStereoPair(deviceSonos)) {
                return false;
            }

            // Hide speakers which are not shown as part of a surround system
            if (deviceSonos.isInvisibleInSurroundSystem()) {
                return false;
            }
        } else if (device instanceof DeviceBulb) {
            // only show group initiators and bulbs that are not members of an existing group
            DeviceBulb bulb = (DeviceBulb)device;
            // Bulbs skip every later filter, including the master check and the vendor support
            // checks.
            return bulb.isInitiator() || bulb.isNotMemberOfExistingGroup();
        }

        if (!device.isMaster() && !isHidden) {
            return false;
        }

        // From here isHidden is recomputed from the type alone. A null type, a bridge when bridges
        // are excluded, a gateway or a Gigaset sensor is never shown.
        isHidden = deviceType == null;
        isHidden = isHidden || (DeviceType.BRIDGE.equals(deviceType) && !shouldIncludeBridges);
        isHidden = isHidden || DeviceType.GATEWAY.equals(deviceType);
        isHidden = isHidden || DeviceType.GIGASET_SENSOR.equals(deviceType);

        if (isHidden) {
            return false;
        }

        HAEngineController controller = IBAppHolder.getHAEngineController();
        VendorController deviceVendorController = controller.getDeviceVendorController(device);
        // A device with no vendor controller passes this check. Only a vendor controller that
        // reports it is not ready hides the device.
        if (deviceVendorController != null && !deviceVendorController.isReadyToShowNewDevices()) {
            return false;
        }

        // A newly found bridge is hidden once a bridge of the same vendor has already been added,
        // so the same vendor is not offered twice.
        if (DeviceType.BRIDGE.equals(deviceType) && device.isNewDevice()) {
            ArrayList<Device> addedDevices = controller.addedDeviceForType(DeviceType.BRIDGE.getDeviceClass(), device.getVendor());
            if (!addedDevices.isEmpty()) {
                return false;
            }
        }

        String vendor = device.getVendor();
        // Each vendor is hidden when the engine reports it unsupported. Netatmo also needs a
        // supported model. Vendors are compared case-insensitively, and vendors not listed here
        // are always kept.
        isHidden = (Vendor.IKEA.getDeviceVendorName().equalsIgnoreCase(vendor) && !controller.isIkeaBulbSupported())
                || (Vendor.LOGITECH.getDeviceVendorName().equalsIgnoreCase(vendor) && !controller.isLogitechCircleCameraSupported())
                || (Vendor.NETATMO.getDeviceVendorName().equalsIgnoreCase(vendor) && (!controller.isNetatmoSupported() || !DeviceNetatmo.isModelSupported(device.getModel())))
                || (Vendor.GIGASET.getDeviceVendorName().equalsIgnoreCase(vendor) && !controller.isGigasetSupported())
                || (Vendor.ARCADYAN.getDeviceVendorName().equalsIgnoreCase(vendor) && !controller.isVoiceAssistantSupported())
                || (Vendor.IROBOT.getDeviceVendorName().equalsIgnoreCase(vendor) && !controller.isRoombaSupported());

        return !isHidden;
    }

    /**
     * Whether a speaker belongs to a stereo pair depends on whether the engine supports the
     * stereo-pair map, so the flag is read on every call.
     */
    public static boolean isSonosPartOfStereoPair(DeviceSonos sonos) {
        boolean isStereoMapSupported = IBAppHolder.getHAEngineController().isSonosStereoPairMapSupported();
        return sonos.isPartOfStereoPair(isStereoMapSupported);
    }

    public static boolean isSonosInvisibleInStereoPair(DeviceSonos sonos) {
        boolean isStereoMapSupported = IBAppHolder.getHAEngineController().isSonosStereoPairMapSupported();
        return sonos.isInvisibleInStereoPair(isStereoMapSupported);
    }

    /**
     * Passes true for both Sonos slaves and bridges, so only the other rules of isDeviceVisible
     * filter the new devices. Keys are kept as the controller's map gives them.
     */
    public static Map<String, NewDevice> getVisibleNewDevices() {
        Map<String, NewDevice> visibleDevices = new HashMap<>();

        HAEngineController controller = IBAppHolder.getHAEngineController();
        Map<String, NewDevice> newDevices = controller.getNewDevices();

        for (Map.Entry<String, NewDevice> newDevice : newDevices.entrySet()) {
            NewDevice device = newDevice.getValue();
            if (isDeviceVisible(device, true, true)) {
                visibleDevices.put(newDevice.getKey(), device);
            }
        }
        return visibleDevices;
    }

    public static int getVisibleDevicesCount() {
        return IBAppHolder.getHAEngineController().countVisibleDevices(false);
    }

    /**
     * Only master devices of the six switch and bulb types are eligible. A device whose type does
     * not resolve is excluded.
     */
    public static boolean isDeviceVisibleForHolidayMode(Device device) {
        DeviceType type = getDeviceType(device);
        return device.isMaster() && (type != null && (type.equals(DeviceType.HUE_SWITCH)
                || type.equals(DeviceType.MYSTROM_SWITCH)
                || type.equals(DeviceType.DORVOVEX_SWITCH)
                || type.equals(DeviceType.HUE_BULB)
                || type.equals(DeviceType.MYSTROM_BULB)
                || type.equals(DeviceType.IKEA_BULB)));
    }

    /**
     * True as soon as the controller holds any schedule. No per-schedule visibility is applied
     * here.
     */
    public static boolean hasVisibleScheduleAdded() {
        List<Scheduler> schedules = IBAppHolder.getHAEngineController().getSchedules();
        return !schedules.isEmpty();
    }

    /**
     * Added devices keep their own type. Only a NEW_DEVICE is resolved through DeviceType.find. A
     * new device resolved as HUE_BULB and named "Hue Smart Plug 1" contains "plug" once
     * lower-cased, so it becomes HUE_SWITCH.
     */
    public static DeviceType getDeviceType(Device device) {
        DeviceType type = device.getDeviceType();

        if (DeviceType.NEW_DEVICE.equals(type)) {
            type = DeviceType.find((NewDevice)device);

            if (DeviceType.HUE_BULB.equals(type) && isHueSwitchInWorkaround(device)) {
                return DeviceType.HUE_SWITCH;
            }
        }

        return type;
    }

    private static boolean isHueSwitchInWorkaround(Device device) {
        // The check is case-insensitive: "Plug" and "PLUG" both match. A null name never matches.
        return device.getName() != null && device.getName().toLowerCase().contains(HUE_SMART_PLUG_DEFAULT_NAME);
    }

    public static boolean isDeviceTypeBulb(Device device) {
        return isDeviceTypeHueBulb(device) || isDeviceTypeMystromBulb(device) || isDeviceTypeIkeaBulb(device);
    }

    public static boolean isDeviceTypeIkeaBulb(Device device) {
        return DeviceType.IKEA_BULB.equals(getDeviceType(device));
    }

    public static boolean isDeviceTypeHueBulb(Device device) {
        return DeviceType.HUE_BULB.equals(getDeviceType(device));
    }

    public static boolean isDeviceTypeMystromBulb(Device device) {
        return DeviceType.MYSTROM_BULB.equals(getDeviceType(device));
    }

    public static boolean isDeviceTypeHueBridge(Device device) {
        return DeviceType.BRIDGE.equals(getDeviceType(device)) && Vendor.PHILIPS.getDeviceVendorName().equalsIgnoreCase(device.getVendor());
    }

    public static boolean isDeviceTypeHueSmartPlug(Device device) {
        return device != null && device.getModel() != null && device.getModel().startsWith(HUE_SMART_PLUG_PREFIX);
    }

    public static boolean isDeviceTypeWiFiSwitch(Device device) {
        DeviceType deviceType = getDeviceType(device);
        return DeviceType.HUE_SWITCH.equals(deviceType) ||
                DeviceType.MYSTROM_SWITCH.equals(deviceType) ||
                DeviceType.DORVOVEX_SWITCH.equals(deviceType);
    }

    public static boolean isDeviceTypeIkeaBridge(Device device) {
        return DeviceType.BRIDGE.equals(getDeviceType(device)) && Vendor.IKEA.getDeviceVendorName().equalsIgnoreCase(device.getVendor());
    }

    public static boolean isDeviceTypeCamera(Device device) {
        // Both checks go through getDeviceType, so new devices are matched by their resolved type.
        return DeviceType.LOGITECH_CAMERA.equals(getDeviceType(device)) || DeviceType.QBEE_CAMERA.equals(getDeviceType(device));
    }

    public static boolean isDeviceTypeQBeeCamera(Device device) {
        return DeviceType.QBEE_CAMERA.equals(getDeviceType(device));
    }

    public static boolean isDeviceTypeLogitechCamera(Device device) {
        return DeviceType.LOGITECH_CAMERA.equals(getDeviceType(device));
    }

    public static boolean isDeviceTypeSonos(Device device) {
        return DeviceType.SONOS.equals(getDeviceType(device));
    }

    public static boolean isDeviceTypeVoiceAssistant(Device device) {
        return DeviceType.VOICE_ASSISTANT.equals(getDeviceType(device));
    }

    /**
     * Uses the raw device type through isSonosDevice, so only an added DeviceSonos reaches the
     * cast. A new Sonos returns false.
     */
    public static boolean isDeviceTypeSonosAndHasFavorites(Device device) {
        if (isSonosDevice(device)) {
            DeviceSonos sonos = (DeviceSonos)device;
            return !sonos.getFavourites().isEmpty();
        } else {
            return false;
        }
    }

    public static boolean isDeviceTypeButton(Device device) {
        return DeviceType.BUTTON.equals(getDeviceType(device));
    }


    /**
     * Only the three shuffle play modes count. Any repeat-only or normal mode is off.
     */
    public static boolean isSonosShuffleOn(DeviceSonos deviceSonos) {
        return deviceSonos.getMode() == DeviceSonos.PlayMode.SHUFFLE ||
                deviceSonos.getMode() == DeviceSonos.PlayMode.SHUFFLE_NOREPEAT ||
                deviceSonos.getMode() == DeviceSonos.PlayMode.SHUFFLE_REPEAT_ONE;
    }

    /**
     * Decided by class rather than by type, so it can differ from the DeviceType-based overload
     * below.
     */
    public static boolean isCameraDevice(Device device) {
        return device instanceof CommonCamera;
    }

    public static boolean isCameraDevice(DeviceType deviceType) {
        return isLogitechCameraDevice(deviceType) || isQBeeCameraDevice(deviceType);
    }

    public static boolean isLogitechCameraDevice(Device device) {
        // Reads the raw device type rather than getDeviceType, so a new device whose raw type is
        // NEW_DEVICE does not match. The same holds for the QBee and Sonos checks below.
        return device != null && DeviceType.LOGITECH_CAMERA.equals(device.getDeviceType());
    }

    public static boolean isLogitechCameraDevice(DeviceType type) {
        return DeviceType.LOGITECH_CAMERA.equals(type);
    }

    public static boolean isQBeeCameraDevice(Device device) {
        return device != null && DeviceType.QBEE_CAMERA.equals(device.getDeviceType());
    }

    public static boolean isQBeeCameraDevice(DeviceType type) {
        return DeviceType.QBEE_CAMERA.equals(type);
    }

    public static boolean isSonosDevice(Device device) {
        return device != null && DeviceType.SONOS.equals(device.getDeviceType());
    }

    /**
     * Method that handle devices which are not setup yet
     * <p>
     * Mystrom button - if we do not have name for device, we name it by button type (button/buttonPLus) and there is no fixed name for button
     */
    public static String getNameOfDeviceOrGroup(Device device) {

        // A device with a name uses the model's own name-or-group text. Otherwise a fixed
        // localized default is chosen by type, and other types fall back to the vendor (for new
        // devices) or the device class.
        boolean hasDeviceName = !TextUtils.isEmpty(device.getName());

        if (hasDeviceName) {
            return device.getNameOfDeviceOrGroup();
        } else {

            DeviceType type = getDeviceType(device);
            int nameRes;
            switch (type) {
                case HUE_SWITCH:
                case MYSTROM_SWITCH:
                    nameRes = R.string.AddDeviceDefaultNameWifiSwitch;
                    return AppHolder.getString(nameRes);
                case DORVOVEX_SWITCH:
                    nameRes = R.string.DeviceSmartSwitch;
                    return AppHolder.getString(nameRes);
                case BUTTON:
                    nameRes = isButtonPlus(device) ? R.string.AddDeviceDefaultNameWifiButtonPlus : R.string.AddDeviceDefaultNameWifiButton;
                    return AppHolder.getString(nameRes);
                case MYSTROM_BULB:
                    nameRes = R.string.AddDeviceDefaultNameWifiBulb;
                    return AppHolder.getString(nameRes);
                case QBEE_CAMERA:
                    nameRes = R.string.AddDeviceDefaultNameQbee;
                    return AppHolder.getString(nameRes);
                case ROOMBA:
                    nameRes = R.string.GTCIRobotCellText;
                    return AppHolder.getString(nameRes);
            }

            // Reached only for types without a fixed default. A new device with an empty vendor,
            // and every added device, shows its device class.
            boolean hasVendor = !TextUtils.isEmpty(device.getVendor());

            if (device.isNewDevice() && hasVendor) {
                return device.getVendor();
            } else {
                return device.getDeviceClass();
            }
        }
    }

    /**
     * Keeps only ids that belong to currently added devices. The result follows the iteration
     * order of the added-devices map rather than the input order, and each added device adds its
     * id at most once.
     */
    public static List<String> removeNotExistingDevicesIds(List<String> selectedDevicesIds) {
        List<String> newSelectedDevicesIds = new ArrayList<>();
        HAEngineController controller = IBAppHolder.getHAEngineController();
        Map<String, Device> devices = controller.getAddedDevices();

        for (Device device : devices.values()) {
            if (selectedDevicesIds.contains(device.getId())) {
                newSelectedDevicesIds.add(device.getId());
            }
        }

        return newSelectedDevicesIds;
    }


    /**
     * A grouped Sonos slave counts as on only when both it and its group master are on. A camera
     * with privacy on counts as off even if it reports on.
     */
    public static boolean isDeviceOn(Device device) {
        Device deviceToOperateOn = getGroupedSonosOrOtherDeviceToOperateOn(device);

        return
                device.isOn()
                        && deviceToOperateOn.isOn()
                        && (!(device instanceof DeviceCamera) || !((DeviceCamera)device).isPrivacyOn());
    }

    public static boolean toggleDeviceWithResult(Device device) {
        return toggleDeviceWithResult(device, true);
    }

    /**
     * Toggles the device itself or, for a grouped Sonos slave, its master. Both must pass
     * isToggleEnabled, and no firmware update may be running for the tapped device. It returns
     * false when nothing was switched.
     */
    public static boolean toggleDeviceWithResult(Device device, boolean shouldSendAnalytics) {
        Device deviceToOperateOn = getGroupedSonosOrOtherDeviceToOperateOn(device);

        boolean notUpdatingFirmware = IBAppHolder.getFirmwareUpdateController().getDeviceFirmwareState(device) != FirmwareUpdateController.FWUpdateEvent.UPDATING_IN_PROGRESS;

        if (isToggleEnabled(device) && isToggleEnabled(deviceToOperateOn) && notUpdatingFirmware) {
            // The target state is taken before toggle() is called, so it reflects the state the
            // user saw.
            boolean turnOn = !isDeviceOn(deviceToOperateOn);

            deviceToOperateOn.toggle();
            // Sonos uses a debounced setter and carries the same state to group slaves. Other
            // devices are set directly.
            if (isSonosDevice(deviceToOperateOn)) {
                ((DeviceSonos)deviceToOperateOn).setOnWithDebounce(turnOn);
                updateSonosSlavesIfNeeded(deviceToOperateOn, turnOn);
            } else {
                deviceToOperateOn.setOn(turnOn);
            }

            if (shouldSendAnalytics) {
                AnalyticsAction.build(R.string.analytics_TurnDevice).addLevel(turnOn ? R.string.analytics_On : R.string.analytics_Off).send();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only a Sonos master propagates. Slave ids that the controller no longer knows are skipped,
     * and each known slave is treated as a DeviceSonos.
     */
    private static void updateSonosSlavesIfNeeded(Device device, boolean turnOn) {
        if (isSonosDevice(device) && device.isMaster()) {

            SonosGroup sonosGroup = ((DeviceSonos)device).getGroup();
            if (sonosGroup != null) {
                HAEngineController controller = IBAppHolder.getHAEngineController();
                for (String deviceId : sonosGroup.getSlavesIds()) {
                    Device slave = controller.getDeviceByID(deviceId);
                    if (slave == null) {
                        continue;
                    }
                    DeviceSonos slaveDeviceSonos = (DeviceSonos)slave;
                    slaveDeviceSonos.setOnWithDebounce(turnOn);
                }
            }
        }
    }

    /**
     * Sonos and bulbs get group-aware labels. Other devices return their plain name, which may be
     * null.
     */
    public static String getDeviceNameWithDetails(Device device) {
        if (isSonosDevice(device)) {
            return getSonosDeviceNameWithDetails(device);
        } else if (isDeviceTypeBulb(device)) {
            return getBulbDeviceLabel((DeviceBulb)device);
        }

        return device.getName();
    }

    private static String getSonosDeviceNameWithDetails(Device device) {
        String name = device.getName();
        DeviceSonos sonosDevice = (DeviceSonos)device;
        SonosGroup deviceGroup = sonosDevice.getGroup();

        // A group made of the same speakers as the surround system is not labelled as a group
        if (deviceGroup != null && !deviceGroup.getSlavesIds().isEmpty() && (!sonosDevice.areSpeakersTheSameInSurroundSystemAndInGroup())) {
            HAEngineController controller = IBAppHolder.getHAEngineController();
            String groupStringIndex = controller.getSonosGroupIndexPositionAsString(deviceGroup.getMasterId());

            if (TextUtils.isEmpty(groupStringIndex)) {
                return name;
            } else {
                return String.format(GROUP_FORMAT, name, AppHolder.getString(R.string.Group), groupStringIndex);
            }
        } else {
            return name;
        }
    }

    public static String getBulbDeviceLabel(DeviceBulb device) {
        if (device.isInitiator()) {
            return String.format(BULB_GROUP_FORMAT, device.getGroupName(), AppHolder.getString(R.string.Group));
        } else {
            return device.getName();
        }
    }

    /**
     * For a grouped Sonos slave this returns the group master if the controller has it, and
     * otherwise the slave itself, so the result is never null for a non-null input.
     */
    public static Device getGroupedSonosOrOtherDeviceToOperateOn(Device device) {

        // A grouped Sonos slave is operated through the master of its group
        if (isSonosDevice(device)) {
            DeviceSonos sonosDevice = (DeviceSonos)device;
            if (isDeviceSonosSomeonesSlave(sonosDevice)) {
                Device groupedSonosMaster = getMasterOfSonosDeviceOrNull(sonosDevice);
                return (groupedSonosMaster != null) ? groupedSonosMaster : device;
            }
        }

        return device;
    }

    /**
     * Returns null when the speaker is null or ungrouped, when the master id is unknown, or when
     * that id belongs to a device that is not a DeviceSonos.
     */
    public static DeviceSonos getMasterOfSonosDeviceOrNull(DeviceSonos sonosDevice) {
        if (sonosDevice != null && sonosDevice.getGroup() != null) {
            HAEngineController controller = IBAppHolder.getHAEngineController();
            Device masterTile = controller.getDeviceByID(sonosDevice.getGroup().getMasterId());
            if (masterTile != null && masterTile instanceof DeviceSonos) {
                return (DeviceSonos)masterTile;
            }
        }

        return null;
    }

    /**
     * Despite its name, this call writes state. It always overwrites the stored keys with the
     * current addresses joined by ";" and returns a sticky flag. Once the flag is true it stays
     * true, and otherwise it turns true when any address is missing from the stored text. An empty
     * map stores "" and leaves the flag unchanged.
     */
    public static boolean isRecognizedDevicesWidgetOpened(Map<String, NewDevice> recodnizedDevices) {
        String lastAddedDevicesKeys = AppDataManager.getInstance().getLastAddedDevicesKeys();


        boolean areDevicesAlreadyDisplayed = true;

        List<String> deviceIds = new ArrayList<>();
        for (Map.Entry<String, NewDevice> entry : recodnizedDevices.entrySet()) {
            String address = entry.getKey();
            deviceIds.add(address);
            // The stored keys are tested with a substring match on the whole joined text, not
            // split per key.
            areDevicesAlreadyDisplayed = areDevicesAlreadyDisplayed && lastAddedDevicesKeys.contains(address);
        }

        String allDevicesKeysToBeSaved = deviceIds.isEmpty() ? "" : TextUtils.join(";", deviceIds);
        AppDataManager.getInstance().setLastAddedDevicesKeys(allDevicesKeysToBeSaved);

        boolean shouldOpenRecognizedDevicesWidget = (AppDataManager.getInstance().isRecognizedDevicesWidgetOpened() || !areDevicesAlreadyDisplayed);
        AppDataManager.getInstance().setRecognizedDevicesWidgetOpened(shouldOpenRecognizedDevicesWidget);

        return shouldOpenRecognizedDevicesWidget;
    }

    /**
     * A null value removes the key instead of storing a JSON null, so readers see a missing key.
     */
    public static void setValueToJSON(JSONObject jSonAttributes, String key, Integer value) {
        try {
            if (value != null) {
                jSonAttributes.put(key, value);
            } else {
                jSonAttributes.remove(key);
            }
        } catch (JSONException e) {
            Log.d(TAG, e);
        }
    }

    /**
     * Returns null for a null object or a missing key. A present value is cast to Integer, so it
     * must have been stored as an int.
     */
    public static Integer getValueFromJSON(JSONObject jSonAttributes, String key) {
        Integer value = null;

        if (jSonAttributes != null) {
            try {
                if (jSonAttributes.has(key)) {
                    value = (Integer)jSonAttributes.get(key);
                }
            } catch (JSONException e) {
                Log.d(TAG, e);
            }
        }

        return value;
    }

    /**
     * Look for existing Gigaset device in devices list and get its IFTTT rule for Security Intrusion mode.
     *
     * @return IFTTT rule of Security Intrusion detected mode, or null if not found.
     */
    public static Rule getGigasetIntrustionDetectedRule() {
        // Looks for a rule only when exactly one Gigaset is added. With zero or several Gigasets
        // it logs and returns null, and it returns the first matching rule in list order.
        HAEngineController controller = IBAppHolder.getHAEngineController();
        ArrayList<Device> gigasetDevices = controller.getDevicesByType(DeviceType.GIGASET);
        DeviceGigaset gigaset = null;

        if (gigasetDevices.size() == 1) {
            gigaset = (DeviceGigaset)gigasetDevices.get(0);
            List<Rule> rules = gigaset.getRules();
            if (rules != null && !rules.isEmpty()) {
                for (Rule rule : rules) {
                    if (AutomationValidationManager.isIftttGigasetIntrusionMode(rule)) {
                        return rule;
                    }
                }
            }
        }

        Log.d(TAG, "SECURITY.INTRUSION.DETECTED", "not found in rules for", gigaset);
        return null;
    }

    /**
     * Get map of device and rules list associated with device.
     *
     * @return List of rules associated with devices, mapped to device id. Button devices are filtered out, same as push notification rules.
     */
    public static Map<String, List<Rule>> getRulesListsMappedToDeviceIds() {
        // Devices whose rules are all push notifications, and button devices, get no entry at all.
        // Each list keeps the device's rule order.
        Map<String, List<Rule>> validMapIftttRulesToDevice = new HashMap<>();
        List<Rule> validListIftttRules;

        Map<String, Device> addedDevices = IBAppHolder.getHAEngineController().getAddedDevices();
        for (Map.Entry<String, Device> allDevicesKeyVal : addedDevices.entrySet()) {
            Device device = allDevicesKeyVal.getValue();

            // Do not process any ifttt rule for button type devices
            if (isDeviceTypeButton(device)) {
                continue;
            }

            validListIftttRules = device.getRules();
            for (Rule iftRule : validListIftttRules) {
                if (RulesUtils.isPushNotificationRule(iftRule)) {
                    continue;
                }

                List<Rule> listIftttRules = validMapIftttRulesToDevice.get(device.getId());
                if (listIftttRules == null) {
                    listIftttRules = new ArrayList<>();
                }
                listIftttRules.add(iftRule);
                validMapIftttRulesToDevice.put(device.getId(), listIftttRules);
            }
        }

        return validMapIftttRulesToDevice;
    }

    /**
     * True when at least one holiday-mode device that is eligible for holiday mode is offline.
     * Ineligible or online devices are ignored, and an empty device map gives false.
     */
    public static boolean isHolidayDeviceOffline() {
        HAEngineController controller = IBAppHolder.getHAEngineController();
        Map<String, Device> deviceMap = controller.getAddedDevices();

        for (String deviceId : deviceMap.keySet()) {
            Device device = deviceMap.get(deviceId);
            if (RedisApp.HOLIDAY_MODE_ID.equals(device.getRedisAppId())) {
                if (!isDeviceVisibleForHolidayMode(device)) {
                    continue;
                }

                if (!device.isOnline()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The model must equal a SensorType constant name, ignoring case. A null model never matches.
     */
    public static boolean isGigasetSensorSupported(Device sensor) {
        for (DeviceGigasetSensor.SensorType type : DeviceGigasetSensor.SensorType.values()) {
            if (type.name().equalsIgnoreCase(sensor.getModel())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Decides visibility and text of a group label. For Sonos the order matters: grouped (not
     * surround) first, then surround system, then stereo pair. New devices and other types hide
     * the label.
     */
    public static void setupGroupTextView(TextView groupName, Device device) {
        if (device instanceof NewDevice) {
            groupName.setVisibility(View.GONE);
        } else if (isSonosDevice(device)) {
            DeviceSonos sonosDevice = (DeviceSonos)device;
            SonosGroup group = sonosDevice.getGroup();

            if (group == null) {
                groupName.setVisibility(View.GONE);
            } else if (sonosDevice.isGrouped() && !sonosDevice.areSpeakersTheSameInSurroundSystemAndInGroup()) {
                groupName.setVisibility(View.VISIBLE);

                HAEngineController controller = IBAppHolder.getHAEngineController();
                String sonosGroupIndexPositionString = controller.getSonosGroupIndexPositionAsString(group.getMasterId());
                // A group with no index string hides the label, even though it was made visible
                // just above.
                if (TextUtils.isEmpty(sonosGroupIndexPositionString)) {
                    groupName.setVisibility(View.GONE);
                } else {
                    groupName.setText(String.format(GROUP_LABEL_FORMAT, AppHolder.getString(R.string.Group), sonosGroupIndexPositionString));
                }
            } else if (sonosDevice.areSpeakersTheSameInSurroundSystemAndInGroup()) {
                groupName.setVisibility(View.VISIBLE);
                groupName.setText(R.string.SonosSurroundSystemsInfo);

            } else if (isSonosPartOfStereoPair(sonosDevice)) {

                groupName.setVisibility(View.VISIBLE);
                groupName.setText(R.string.SonosStereoPairInfo);
            } else {
                groupName.setVisibility(View.GONE);
            }
        } else if (isDeviceTypeBulb(device)) {
            DeviceBulb bulb = (DeviceBulb)device;
            if (bulb.isInitiator()) {
                // only show "group" label for bulbs that are initiators
                groupName.setText(AppHolder.getString(R.string.Group));
                groupName.setVisibility(View.VISIBLE);
            } else {
                groupName.setVisibility(View.GONE);
            }
        } else {
            groupName.setVisibility(View.GONE);
        }
    }

    public static boolean isDeviceOffline(Device device) {
        // A new device is never reported offline, whatever its online flag says.
        return !device.isNewDevice() && !device.isOnline();
    }

    public static int getDeviceColor(Device device) {
        // Turns the device's stored color name into a color-set index, then into the front color
        // resource of that set.
        int tileColorSet = ColorSetUtils.getColorSetIndexFromColorName(device.getColor());
        return AppHolder.getColor(ColorSetUtils.colorForFront(tileColorSet));
    }

    /**
     * Returns null for devices that are neither QBee nor Logitech cameras. Both checks read the
     * raw device type.
     */
    public static CameraControllerInterface getCameraController(Device device) {
        if (isQBeeCameraDevice(device)) {
            return IBAppHolder.getQBeeController();
        }

        if (isLogitechCameraDevice(device)) {
            return IBAppHolder.getLogitechController();
        }

        return null;
    }

    public static void openSonosApp() {
        // Opens the Sonos controller app by package name and URI scheme, falling back to its store
        // page as the helper's name indicates.
        AndroidUtils.openExternalAppOrGooglePlayAppDetails("com.sonos.acr2", "sonos://");
    }


    /**
     * Finer model categories returned by getCompleteType. UNDEFINED_DEVICE covers null devices and
     * types that are not mapped.
     */
    public enum DeviceCompleteType {
        GIGASET_BASE_STATION, IKEA_TRADFRI_AMBIENCE, IKEA_TRADFRI_COLOR, IKEA_TRADFRI_WHITE, LOGI_CIRCLE, LOGI_CIRCLE_2, MYSTROM_BULB, MYSTROM_BUTTON_LIGHT, MYSTROM_BUTTON_PLUS,
        MYSTROM_SWITCH, MYSTROM_MOTION_SENSOR, NETATMO_BASE_STATION, NETATMO_OPTIONAL_INDOOR, NETATMO_OUTDOOR, PHILIPS_HUE_AMBIENCE, PHILIPS_HUE_WHITE, PHILIPS_HUE_COLOR,
        PHILIPS_HUE_NEW_DEVICE, QBEE, SONOS, DORVOVEX_VOICE_ASSISTANT, DORVOVEX_SWITCH, ROOMBA, HUE_SWITCH, UNDEFINED_DEVICE
    }
}
