/*
 * Holds ordered lists of device type icon names and turns them into DeviceIcon entries. The
 * client's support flags choose which list is used. The client delegate maps each name to a
 * drawable id, and isResource checks that id against the app's resources, using ic_default_device
 * when the id is missing. Each later list has every name of the one before plus more, so checking
 * the newest flag first gives the widest set the client supports.
 */
package com.dorvovex.internetbox.ngti.internal.deviceIcon;

import android.content.Context;
import android.content.res.Resources;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceIconTable {
    /**
     * Fallback list, used when none of the NHClient icon-set flags is true; its order becomes the
     * order of the returned DeviceIcon list.
     */
    private static List<String> defaultDeviceTypeIcons = Arrays.asList(
            "generic",
            "computer",
            "laptop",
            "tv",
            "storage",
            "dect",
            "smartphone",
            "tablette",
            "ipad",
            "gameconsole",
            "printer",
            "avplayer",
            "chromecast",
            "wlan box",
            "imaging",
            "liveradio",
            "speaker",
            "wireless repeater",
            "miscellaneous",
            "tv box",
            "dect repeater",
            "ethernet switch",
            "circle-camera",
            "camera",
            "video-camera",
            "homeplug",
            "ha-switch",
            "bulb",
            "ule" );

    /**
     * Chosen when fw_10_02_setOfIconsSupported is the first true flag; adds speaker variants,
     * lamps, sensors and the shape names to the fallback list.
     */
    private static List<String> deviceTypeIcons_fw_10_02 = Arrays.asList(
            "generic",
            "computer",
            "laptop",
            "tv",
            "storage",
            "dect",
            "smartphone",
            "tablette",
            "ipad",
            "gameconsole",
            "printer",
            "avplayer",
            "chromecast",
            "wlan box",
            "imaging",
            "liveradio",
            "speaker",
            "sonos-speaker",
            "generic-speaker",
            "wireless repeater",
            "miscellaneous",
            "tv box",
            "dect repeater",
            "ethernet switch",
            "circle-camera",
            "camera",
            "video-camera",
            "homeplug",
            "ha-switch",
            "bulb",
            "lamp-1", "lamp-2", "lamp-3", "lamp-4", "lamp-5", "led-strip", "xmas-tree",
            "ule",
            "small-button",
            "netatmo-outdoor", "netatmo-additional", "netatmo-indoor", "coffee-maker",
            "circle", "triangle", "square");

    /**
     * Chosen when fw_10_04_setOfIconsSupported is true and the 10_05_38 flag is not; adds fan,
     * gigaset and more appliance names to the fw_10_02 list.
     */
    private static List<String> deviceTypeIcons_fw_10_04 = Arrays.asList(
            "generic",
            "computer",
            "laptop",
            "tv",
            "storage",
            "dect",
            "smartphone",
            "tablette",
            "ipad",
            "gameconsole",
            "printer",
            "avplayer",
            "chromecast",
            "wlan box",
            "imaging",
            "liveradio",
            "speaker",
            "sonos-speaker",
            "generic-speaker",
            "wireless repeater",
            "miscellaneous",
            "tv box",
            "dect repeater",
            "ethernet switch",
            "circle-camera",
            "camera",
            "video-camera",
            "homeplug",
            "ha-switch",
            "bulb",
            "lamp-1", "lamp-2", "lamp-3", "lamp-4", "lamp-5", "led-strip", "xmas-tree",
            "ule",
            "small-button",
            "netatmo-outdoor", "netatmo-additional", "netatmo-indoor", "coffee-maker",
            "fan", "gigaset",
            "voice-assistant", "motion-sensor", "heating", "smart-watch", "remote-control", "white-goods",
            "circle", "triangle", "square");

    /**
     * Widest list, used when fw_10_05_38_setOfIconsSupported is true and also as the reference set
     * for isDeviceTypeIconSupported.
     */
    private static List<String> deviceTypeIcons_fw_10_05_38 = Arrays.asList(
            "generic",
            "computer",
            "laptop",
            "tv",
            "storage",
            "dect",
            "smartphone",
            "tablette",
            "ipad",
            "gameconsole",
            "printer",
            "avplayer",
            "chromecast",
            "wlan box",
            "imaging",
            "liveradio",
            "speaker",
            "sonos-speaker",
            "generic-speaker",
            "wireless repeater",
            "miscellaneous",
            "tv box",
            "dect repeater",
            "ethernet switch",
            "circle-camera",
            "camera",
            "video-camera",
            "homeplug",
            "dorvovex smart switch",
            "ha-switch",
            "bulb",
            "lamp-1", "lamp-2", "lamp-3", "lamp-4", "lamp-5", "led-strip", "xmas-tree",
            "ule",
            "small-button",
            "netatmo-outdoor", "netatmo-additional", "netatmo-indoor", "coffee-maker",
            "fan", "gigaset",
            "voice-assistant", "motion-sensor", "heating", "smart-watch", "remote-control", "white-goods", "irobot",
            "circle", "triangle", "square");

    /**
     * Checks against the widest list whatever set a given client supports, so "irobot" counts as
     * supported even for a client that would only be offered the fallback list; List.contains
     * makes the match exact and case-sensitive.
     */
    public static boolean isDeviceTypeIconSupported(String deviceTypeIcon) {
        return deviceTypeIcons_fw_10_05_38.contains(deviceTypeIcon);
    }

    /**
     * Builds one DeviceIcon per name in the list getDeviceIcons picks, keeping list order. A name
     * whose delegate id is not a known resource gets ic_default_device, and so does every name
     * when context is null.
     */
    public static List<com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon> getDeviceIconList(Context context, NHClient nhClient) {
        List<com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon> result = new ArrayList<>();
        for (String deviceTypeIcon: getDeviceIcons(nhClient)) {
            int iconResourceId = nhClient.getClientDelegate().iconForDeviceType(deviceTypeIcon);
            if (isResource(context, iconResourceId)) {
                result.add(new com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon(deviceTypeIcon, iconResourceId));
            }
            else {
                result.add(new com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon(deviceTypeIcon, R.drawable.ic_default_device));
            }
        }
        return result;
    }

    /**
     * Tests the flags from newest to oldest and returns on the first true one, so the widest set
     * wins when more than one flag is true.
     */
    private static List<String> getDeviceIcons(NHClient nhClient) {
        if (nhClient.fw_10_05_38_setOfIconsSupported()) {
            return deviceTypeIcons_fw_10_05_38;
        }
        else if (nhClient.fw_10_04_setOfIconsSupported()) {
            return deviceTypeIcons_fw_10_04;
        } else if (nhClient.fw_10_02_setOfIconsSupported()) {
            return deviceTypeIcons_fw_10_02;
        } else {
            return defaultDeviceTypeIcons;
        }
    }

    /**
     * Single-name form of getDeviceIconList, with the same delegate lookup and the same fallback
     * to ic_default_device; the name need not be in any of the lists.
     */
    public static com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon getDeviceIcon(Context context, NHClient nhClient, String deviceTypeIcon) {
        int iconResourceId = nhClient.getClientDelegate().iconForDeviceType(deviceTypeIcon);
        if (isResource(context, iconResourceId)) {
            return new com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon(deviceTypeIcon, iconResourceId);
        }
        else {
            return new com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon(deviceTypeIcon, R.drawable.ic_default_device);
        }
    }

    /**
     * Resources.getResourceName throws NotFoundException for an id that does not exist in the app,
     * which is mapped to false; a null context also gives false, so callers fall back to the
     * default drawable.
     */
    private static boolean isResource(Context context, int resId) {
        if (context == null)
            return false;

        try {
            return context.getResources().getResourceName(resId) != null;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
