/*
 * Gathers facts about the running device once in initialize, from Build constants, an emulator
 * score, Bluetooth and settings lookups and display metrics, and caches them in static fields that
 * the getters return. Before initialize runs, getDeviceInfo and getAndroidId return null and
 * getDensity returns 0. Each call to initialize replaces the cached values.
 */
package com.adobe.target.mobile;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * The DeviceInfoProvider is the entry point to retrieve {@link DeviceInfo2} about the current
 * device. Initialize must be invoked before any class functionality can be used.
 */

class DeviceInfoProvider {
    private static String model;
    private static String androidId;
    private static boolean isEmulator;
    private static float density;
    private static DeviceInfo2 deviceInfo;

    /**
     * initialize will initialize the DeviceInfo and fill it with the provided useful info
     * about the device that is running.
     *
     * @param context The Android context associated with application.
     */

    public static void initialize(final Context context) {
        String versionRelease = Build.VERSION.RELEASE;
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
        int versionSDK = Build.VERSION.SDK_INT;
        EmulatorDetector emulatorDetector = new EmulatorDetector(context);
        int emulatorPromptScore = emulatorDetector.getScore();
        String osName = readOsName();
        // A score of three or more marks the device as an emulator, for example matches on
        // product, brand and hardware. readModel on the next line reads this flag, so the
        // assignment must come first.
        DeviceInfoProvider.isEmulator = emulatorPromptScore >= 3;
        DeviceInfoProvider.model = readModel();
        // The name is read after isEmulator is set just above, so readBluetoothName sees the
        // value for this run.
        String deviceName = readBluetoothName(context);
        DeviceInfoProvider.androidId = readAndroidId(context);
        DeviceInfoProvider.density = readDensity(context);

        // The full score is stored as emulatorConfidence, not just the flag, and platform is fixed
        // to android.
        deviceInfo = new DeviceInfo2.
                DeviceInfoBuilder(deviceName, androidId, model)
                .setBrandName(brand)
                .setApiLevel(versionSDK)
                .setEmulatorConfidence(emulatorPromptScore)
                .setOsVersionNumber(versionRelease)
                .setDensity(DeviceInfoProvider.density)
                .setOsVersionName(osName)
                .setPlatform("android")
                .setVendorName(manufacturer)
                .build();
    }

    static String getAndroidId() {
        return DeviceInfoProvider.androidId;
    }

    static DeviceInfo2 getDeviceInfo() {
        return DeviceInfoProvider.deviceInfo;
    }

    static float getDensity() {
        return DeviceInfoProvider.density;
    }

    /**
     * density is the display scale factor, for example 2.0 on a 320 dpi screen (320 / 160).
     */
    private static float readDensity(final Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.density;
    }

    private static String readAndroidId(final Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Tries the Bluetooth adapter name, then the secure bluetooth_name setting, then the system
     * device_name setting, stopping at the first non-empty value.
     */
    private static String readBluetoothName(Context context) {
        String deviceName = null;
        boolean adapterFailed = false;

        try {
            // getDefaultAdapter returns null on a device without Bluetooth; the resulting
            // exception is caught and marks the adapter as failed.
            deviceName = BluetoothAdapter.getDefaultAdapter().getName();
        } catch (Exception ex) {
            adapterFailed = true;
            Logger.logDebug(TargetConstants.LOG_TAG, "Error while retrieving device name from bluetooth adapter");
        }

        if (deviceName == null || deviceName.isEmpty()) {
            deviceName = Settings.Secure.getString(context.getContentResolver(),
                    "bluetooth_name");
        }

        if (deviceName == null || deviceName.isEmpty()) {
            deviceName = Settings.System.getString(context.getContentResolver(),
                    "device_name");
        }

        // N/A is used only when the adapter threw; if it returned null without throwing and both
        // settings are empty, null is returned.
        if (adapterFailed && (deviceName == null || deviceName.isEmpty())) {
            deviceName = "N/A";
        }

        // Also rewrites a source that itself returned N/A in any letter case, but only on a device
        // flagged as an emulator.
        if ("N/A".equalsIgnoreCase(deviceName) && isEmulator) {
            deviceName = "Emulator";
        }

        return deviceName;
    }

    private static String readModel() {
        String deviceModel = Build.MODEL;

        // A model that is null, empty or only whitespace falls back to an emulator label or N/A.
        if (deviceModel != null &&  !deviceModel.trim().isEmpty()) {
            return deviceModel;
        }

        if (isEmulator) {
            return "Emulator for Android";
        }

        return "N/A";
    }

    private static String readOsName() {
        String version;

        try {
            // Picks the VERSION_CODES field at position SDK_INT by reflection; an index past the
            // end of the field array throws and is caught, giving N/A.
            version = Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName();
        } catch (final Exception ex) {
            Logger.logError(TargetConstants.LOG_TAG, "Error while retrieving os name : " + ex);
            version = "N/A";
        }

        return version;
    }
}
