/*
 * Computes an emulator score once, in the constructor: one point for each Build property value
 * that MobileUtils2.containsIgnoreCase matches against that property's list of known emulator
 * names, plus one when the device is charging on AC power. getScore only reads the stored total,
 * which ranges from 0 to 8, since at most seven property entries and one battery check are
 * counted.
 */
package com.adobe.target.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class EmulatorDetector {
    private int score = 0;
    private Context context;
    /**
     * Keyed by the property's value rather than its name, so two properties with equal values
     * share one entry and only the list put last is checked for them.
     */
    private Map<String, List<String>> signatureMap = new HashMap<>();
    private List<String> productMatches = Arrays.asList("sdk_google", "Droid4X", "sdk_x86", "sdk",
            "Andy", "vbox86p", "ttVM_Hdragon", "google_sdk", "nox");
    private List<String> manufacturerMatches =
            Arrays.asList("nox", "unknown", "Genymotion", "TiantianVM", "Andy", "MIT");
    private List<String> brandMatches = Arrays.asList("Andy", "generic", "TTVM", "generic_x86");
    private List<String> deviceMatches = Arrays.asList("vbox86p", "ttVM_Hdragon", "generic",
            "generic_x86", "Andy", "nox", "generic_x86_64", "Droid4X");
    private List<String> modelMatches = Arrays.asList("TiantianVM", "Droid4X",
            "Android SDK built for x86", "Andy", "google_sdk",
            "Android SDK built for x86_64", "sdk");
    private List<String> hardwareMatches = Arrays.asList("ranchu", "ttVM_x86", "nox", "vbox86",
            "goldfish");
    private List<String> fingerprintMatches = Arrays.asList("vbox86p",
            "generic/vbox86p/vbox86p", "generic_x86_64", "generic/google_sdk/generic",
            "generic/sdk/generic", "ttVM_Hdragon", "generic_x86/sdk_x86/generic_x86", "Andy");

    EmulatorDetector(final Context context) {
        this.context = context;
        signatureMap.put(Build.PRODUCT, productMatches);
        signatureMap.put(Build.MANUFACTURER, manufacturerMatches);
        signatureMap.put(Build.BRAND, brandMatches);
        signatureMap.put(Build.DEVICE, deviceMatches);
        signatureMap.put(Build.MODEL, modelMatches);
        signatureMap.put(Build.HARDWARE, hardwareMatches);
        signatureMap.put(Build.FINGERPRINT, fingerprintMatches);
        // Runs the whole check here, so the score is fixed at construction and later Build or
        // battery changes are not seen.
        checkSignals();
    }

    // Adds one point per matching build property and one if the device is charging on AC power.
    private void checkSignals() {
        try {
            for (Map.Entry<String, List<String>> entry : signatureMap.entrySet()) {
                if (MobileUtils2.containsIgnoreCase(entry.getKey(), entry.getValue())) {
                    score++;
                }
            }

            IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Passing a null receiver returns the current sticky battery intent without
            // registering anything; a null result means no battery data, leaving only the property
            // points.
            Intent batteryStatus = context.registerReceiver(null, iFilter);

            if (batteryStatus == null) {
                return;
            }

            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Both charging and full count, but only together with AC power; USB or wireless
            // charging adds nothing.
            boolean isCharging =
                    status == BatteryManager.BATTERY_STATUS_CHARGING ||
                            status == BatteryManager.BATTERY_STATUS_FULL;

            int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;

            if (isCharging && acCharge) {
                score++;
            }

        } catch (Exception ex) {
            // Any failure ends scoring early but keeps the points already added.
            Logger.logError(TargetConstants.LOG_TAG, "Failure while calculating the device strength" + ex);
        }
    }

    int getScore() {
        return score;
    }
}
