/*
 * Static helpers that turn raw device readings into display strings and classify devices. Most
 * type checks go through getDeviceType, which resolves a generic NEW_DEVICE to a concrete type
 * before comparing, while the camera-type and Sonos checks compare the device's own type directly.
 * Model-based checks read a NewDevice's model name and otherwise cast to the concrete device
 * class. The lux helpers map between a light level and a percentage, linearly up to 30 and
 * logarithmically above.
 */
package com.weldenor.redisconnectionlibrary.utils;

import com.weldenor.redisconnectionlibrary.models.data.SonosGroup;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceNetatmo;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceWifiButton;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class BaseDeviceUtils {
    /**
     * Lux values and percentages up to this bound are treated as equal; above it both conversions
     * switch to the logarithmic scale.
     */
    private static final int MAX_VALUE_FOR_LINEAR_CONVERSION = 30;
    private static final int MAX_LUX = 65535;
    /**
     * Natural log of MAX_LUX, about 11.09, computed once and used as the divisor or multiplier of
     * the logarithmic scale.
     */
    private static final double LOGARITHMIC_MAX_LUX = Math.log(MAX_LUX);

    private static final String TEMPERATURE_FORMAT_C = "#.#°C";
    private static final String ENERGY_FORMAT_W = "%.1f W";
    private static final String ENERGY_FORMAT_kW = "%.1f kW";
    public static final String PERCENT_FORMAT = "%d%%";
    private static final String CO2_FORMAT = "%d ppm";
    private static final String NOISE_FORMAT = "%d dB";
    private static final String PRESSURE_FORMAT = "%d hPa";

    /**
     * Below 1000 the value is shown in watts, otherwise divided by 1000 and shown in kilowatts,
     * both with one decimal in the default locale: 850 gives "850.0 W", 1500 gives "1.5 kW", and
     * zero or negative input gives "0 W". A value such as 999.96 stays on the watt branch and
     * prints "1000.0 W".
     */
    public static String getFormattedPowerConsumtion(double powerConsumption) {
        String result;
        if (powerConsumption < 1000) {
            if (powerConsumption > 0) {
                result = String.format(ENERGY_FORMAT_W, powerConsumption);
            } else {
                result = "0 W";
            }
        } else {
            result = String.format(ENERGY_FORMAT_kW, powerConsumption / 1000);
        }
        return result;
    }

    /**
     * Formats one integer into the given pattern and returns null if formatting throws, so callers
     * of the wrappers below must accept a null string.
     */
    private static String getFormattedValue(int value,
                                            String format) {
        String result = null;
        try {
            result = String.format(format, value);
        } catch (Exception ex) {
            //just in case
        }
        return result;
    }

    /**
     * For example 45 gives "45%"; the doubled percent sign in the pattern prints a literal one.
     */
    public static String getFormattedPercentValue(int value) {
        return getFormattedValue(value, PERCENT_FORMAT);
    }

    public static String getFormattedCO2Value(int value) {
        return getFormattedValue(value, CO2_FORMAT);
    }

    public static String getFormattedNoiseValue(int value) {
        return getFormattedValue(value, NOISE_FORMAT);
    }

    public static String getFormattedPressureValue(int value) {
        return getFormattedValue(value, PRESSURE_FORMAT);
    }

    public static String getFormattedTemperature(double temperature) {
        // Locale.US fixes the decimal separator to a point whatever the device locale; the "#.#"
        // pattern keeps at most one decimal and drops a trailing zero, so 21.46 gives "21.5°C" and
        // 20.0 gives "20°C".
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        df.applyPattern(TEMPERATURE_FORMAT_C);
        return df.format(temperature);
    }

    /**
     * A NewDevice is judged by its model name; any other device is cast to DeviceWifiButton, so
     * only buttons or new devices may be passed.
     */
    public static boolean isButtonPlus(Device device) {
        if (device instanceof NewDevice) {
            return DeviceWifiButton.ButtonType.PLUS.getName().equals(device.getModel());
        }
        return ((DeviceWifiButton) device).isPlus();
    }

    public static boolean isNetatmoDevice(Device device) {
        // Null-safe form of the same resolved-type check that isDeviceTypeNetatmo performs.
        return device != null && DeviceType.NETATMO.equals(getDeviceType(device));
    }

    /**
     * As in the other Netatmo checks, a NewDevice is matched by station model name and any other
     * device must be a DeviceNetatmo.
     */
    public static boolean isNetatmoIndoor(Device device) {
        if (device instanceof NewDevice) {
            return DeviceNetatmo.StationType.BASE.getName().equals(device.getModel());
        }
        return ((DeviceNetatmo) device).isIndoor();
    }

    public static boolean isNetatmoAdditional(Device device) {
        if (device instanceof NewDevice) {
            return DeviceNetatmo.StationType.ADDITIONAL.getName().equals(device.getModel());
        }
        return ((DeviceNetatmo) device).isAdditional();
    }

    public static boolean isNetatmoOutdoor(Device device) {
        if (device instanceof NewDevice) {
            return DeviceNetatmo.StationType.OUTDOOR.getName().equals(device.getModel());
        }
        return ((DeviceNetatmo) device).isOutdoor();
    }

    public static boolean isIkeaGateway(Device device) {
        // isBridge is checked first, so non-bridges never reach getVendor; for bridges the vendor
        // must be non-null, since it is lowercased before comparison.
        return isBridge(device) && Vendor.IKEA.getDeviceVendorName()
                .equals(device.getVendor().toLowerCase());
    }

    public static boolean isPhilipsBridge(Device device) {
        return isBridge(device) && Vendor.PHILIPS.getDeviceVendorName()
                .equals(device.getVendor().toLowerCase());
    }

    public static boolean isBridge(Device device) {
        return DeviceType.BRIDGE.equals(getDeviceType(device));
    }

    /**
     * A device of generic type NEW_DEVICE is cast to NewDevice and resolved through
     * DeviceType.find; any other type is returned unchanged. Neither the device nor its type is
     * null-checked.
     */
    public static DeviceType getDeviceType(Device device) {
        DeviceType deviceType = device.getDeviceType();
        if (deviceType.equals(DeviceType.NEW_DEVICE)) {
            deviceType = DeviceType.find(((NewDevice) device));
        }
        return deviceType;
    }

    public static boolean isDeviceTypeButton(Device device) {
        return DeviceType.BUTTON.equals(getDeviceType(device));
    }

    public static boolean isDeviceTypeNetatmo(Device device) {
        return DeviceType.NETATMO.equals(getDeviceType(device));
    }

    public static boolean isDeviceTypeGigaset(Device device) {
        return DeviceType.GIGASET.equals(getDeviceType(device));
    }

    public static boolean isDeviceTypeGigasetSensor(Device device) {
        return DeviceType.GIGASET_SENSOR.equals(getDeviceType(device));
    }

    public static boolean isDeviceTypeVoiceAssistant(Device device) {
        return DeviceType.VOICE_ASSISTANT.equals(getDeviceType(device));
    }

    public static boolean isDeviceTypeMotionSensor(Device device) {
        return DeviceType.MOTION_SENSOR.equals(getDeviceType(device));
    }

    public static boolean isDeviceTypeRoomba(Device device) {
        return DeviceType.ROOMBA.equals(getDeviceType(device));
    }

    public static boolean isDeviceTypeDorvovexSwitch(Device device) {
        return DeviceType.DORVOVEX_SWITCH.equals(getDeviceType(device));
    }

    public static boolean isNoActionVisibleDevice(Device device) {
        // True for button, Netatmo, Gigaset and voice assistant types after NEW_DEVICE resolution,
        // so an unresolved new device of those kinds counts too; Gigaset sensors, motion sensors
        // and Roombas are not included.
        return isDeviceTypeButton(device) || isDeviceTypeNetatmo(device)
                || isDeviceTypeGigaset(device) || isDeviceTypeVoiceAssistant(device);
    }

    public static boolean isSonosShuffleOn(DeviceSonos deviceSonos) {
        // Any of the three shuffle play modes counts as shuffle on, whatever the repeat setting.
        return deviceSonos.getMode() == DeviceSonos.PlayMode.SHUFFLE || deviceSonos.getMode() == DeviceSonos.PlayMode.SHUFFLE_NOREPEAT
                || deviceSonos.getMode() == DeviceSonos.PlayMode.SHUFFLE_REPEAT_ONE;
    }

    public static boolean isCameraDevice(Device device) {
        // Decided by class, not by type, so any CommonCamera subclass matches.
        return device != null && device instanceof CommonCamera;
    }

    /**
     * Type-based counterpart that accepts only the Logitech and QBee camera types.
     */
    public static boolean isCameraDevice(DeviceType deviceType) {
        return isLogitechCameraDevice(deviceType) || isQBeeCameraDevice(deviceType);
    }

    public static boolean isLogitechCameraDevice(Device device) {
        // Compares the device's own type without NEW_DEVICE resolution, so a device whose type is
        // NEW_DEVICE never matches here; the QBee and Sonos device checks below behave the same
        // way.
        return device != null && DeviceType.LOGITECH_CAMERA.equals(device.getDeviceType());
    }

    public static boolean isLogitechCameraDevice(DeviceType deviceType) {
        return DeviceType.LOGITECH_CAMERA.equals(deviceType);
    }

    public static boolean isQBeeCameraDevice(Device device) {
        return device != null && DeviceType.QBEE_CAMERA.equals(device.getDeviceType());
    }

    public static boolean isQBeeCameraDevice(DeviceType deviceType) {
        return DeviceType.QBEE_CAMERA.equals(deviceType);
    }

    public static boolean isSonosDevice(Device device) {
        return device != null && DeviceType.SONOS.equals(device.getDeviceType());
    }

    public static boolean isToggleEnabled(Device device) {
        // A device must be online and allow toggling; cameras additionally need privacy mode off,
        // while other devices skip that check.
        return device.isOnline() && device.isToggleEnabled() && (!(device instanceof DeviceCamera) || !(((DeviceCamera) device).isPrivacyOn()));
    }

    public static boolean isDeviceSonosAndBelongsToAnyGroup(Device device) {
        // A device counts as grouped when it is listed among its group's slaves or is the master
        // of a group with at least one slave; null and non-Sonos devices give false.
        boolean isDeviceSonosAndBelongsToAnyGroup = false;

        if (device != null && device instanceof DeviceSonos) {
            DeviceSonos deviceSonos = ((DeviceSonos) device);
            boolean isDeviceSonosSomeonesSlave = isDeviceSonosSomeonesSlave(deviceSonos);
            boolean isDeviceSonosSomeonesMaster = isDeviceSonosSomeonesMaster(deviceSonos);
            isDeviceSonosAndBelongsToAnyGroup = isDeviceSonosSomeonesSlave
                    || isDeviceSonosSomeonesMaster;
        }


        return isDeviceSonosAndBelongsToAnyGroup;
    }

    protected static boolean isDeviceSonosSomeonesSlave(DeviceSonos deviceSonos) {
        boolean isSlave = false;

        SonosGroup group = deviceSonos.getGroup();
        if (group != null) {
            // A device without a group is never a slave; otherwise its id must appear among the
            // group's slave ids.
            isSlave = group.getSlavesIds().contains(deviceSonos.getId());
        }

        return isSlave;
    }

    protected static boolean isDeviceSonosSomeonesMaster(DeviceSonos deviceSonos) {
        boolean isMaster = false;

        SonosGroup group = deviceSonos.getGroup();
        if (group != null) {
            // A master with no slaves is not counted, so a Sonos alone in its own group is
            // reported as ungrouped.
            isMaster = group.getMasterId().contains(deviceSonos.getId())
                    && !group.getSlavesIds().isEmpty();
        }

        return isMaster;
    }

    /**
     * Values up to 30 pass through unchanged, which also keeps zero and negative input away from
     * Math.log. Above that the percent is 100·ln(lux)/ln(65535), rounded: 31 gives 31, 100 gives
     * 42 and 65535 gives 100, while larger lux values exceed 100.
     */
    public static int convertLuxToPercent(int lux) {
        if (lux <= MAX_VALUE_FOR_LINEAR_CONVERSION) {
            return lux;
        }
        double logarithmicValue = Math.log(lux);
        double percentAsFloating = 100d * logarithmicValue / LOGARITHMIC_MAX_LUX;
        return (int) Math.round(percentAsFloating);
    }

    /**
     * Inverse of convertLuxToPercent: up to 30 the value is returned as is, above it lux =
     * e^(percent/100·ln 65535), rounded, so 50 gives 256 and 100 gives 65535. Rounding on both
     * sides makes round trips approximate: 100 lux becomes 42 percent, which maps back to 105 lux.
     */
    public static int convertPercentToLux(int percent) {
        if (percent <= MAX_VALUE_FOR_LINEAR_CONVERSION) {
            return percent;
        }
        double logarithmicValue = (percent / 100f) * LOGARITHMIC_MAX_LUX;
        double luxAsFloating = Math.exp(logarithmicValue);
        return (int) Math.round(luxAsFloating);
    }
}
