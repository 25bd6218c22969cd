/*
 * Turns a list of devices into one comma-separated line of their names, so names A and B give "A,
 * B".
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.contentprovider;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.utils.BaseTextUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.ArrayList;

public class ContentProviderForRVItems {

    /**
     * Every name gets a trailing ", " and the last separator is trimmed afterwards. An empty list
     * yields an empty string.
     */
    public static String prepareDescription(ArrayList<Device> devices) {
        String description = "";
        for (Device device : devices) {
            description += device.getName() + ", ";
        }
        return removeSeparatorChars(description);
    }

    public static String removeSeparatorChars(String description) {
        // The emptiness check keeps the two-character trim from running on a string that has no
        // separator to drop.
        if (!TextUtils.isEmpty(description)) {
            description = BaseTextUtils.removeLastChar(description, 2);
        }
        return description;
    }
}
