package com.dorvovex.internetbox.ngti.internal.util;

import android.os.Build;

/**
 * Facts about the phone the app runs on.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The phone's name as its maker sells it, e.g. "Samsung SM-G991B".
     */
    public static String getName() {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return TextUtils.toTitleCase(manufacturer) + " " + model;
    }
}
