/*
 * Maps a fixed set of device type strings to drawable resource ids. For each type it asks the
 * client delegate for an id, and falls back to the default device drawable when that id is not a
 * resource in the given context. getDeviceIconList covers every listed type in list order.
 * getDeviceIcon does the same lookup for one type without checking that the type is in the list.
 */
package nl.symevan.homengti.internal.deviceIcon;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.R;

public class DeviceIconTable {

    /**
     * Matching is exact and case-sensitive through equals, so "TV" or "tv " is not supported; this
     * order is also the order of getDeviceIconList output.
     */
    private static List<String> deviceTypeIcons = Arrays.asList(
            "generic",
            "computer",
            "laptop",
            "tv",
            "tv box",
            "dect",
            "ule",
            "smartphone",
            "ipad",
            "tablette",
            "imaging",
            "liveradio",
            "camera",
            "wireless repeater",
            "gameconsole",
            "storage",
            "homeplug",
            "printer",
            "miscellaneous",
            "ha-switch",
            "avplayer",
            "bulb",
            "chromecast",
            "dect repeater",
            "ethernet switch",
            "speaker",
            "wlan box");

    /**
     * A null argument returns false, since the list holds no null entry.
     */
    public static boolean isDeviceTypeIconSupported(String deviceTypeIcon) {
        return deviceTypeIcons.contains(deviceTypeIcon);
    }

    /**
     * Always returns one DeviceIcon per listed type, 27 in all, in list order. A type whose
     * delegate id does not resolve gets ic_default_device, so with a null context every entry gets
     * the default.
     */
    public static List<DeviceIcon> getDeviceIconList(Context context, NHClient nhClient) {
        List<DeviceIcon> result = new ArrayList<>();
        for (String deviceTypeIcon : deviceTypeIcons) {
            int iconResourceId = nhClient.getClientDelegate().iconForDeviceType(deviceTypeIcon);
            if (isResource(context, iconResourceId))
                result.add(new DeviceIcon(deviceTypeIcon, iconResourceId));

            else
                result.add(new DeviceIcon(deviceTypeIcon, R.drawable.ic_default_device));

        }
        return result;
    }

    /**
     * No isDeviceTypeIconSupported check here: any string, listed or not, is passed to the
     * delegate and falls back the same way.
     */
    public static DeviceIcon getDeviceIcon(Context context, NHClient nhClient, String deviceTypeIcon) {
        int iconResourceId = nhClient.getClientDelegate().iconForDeviceType(deviceTypeIcon);
            if (isResource(context, iconResourceId))
                return new DeviceIcon(deviceTypeIcon, iconResourceId);
            else
                return new DeviceIcon(deviceTypeIcon, R.drawable.ic_default_device);
    }

    /**
     * True only when the context is non-null and getResourceName resolves the id; an unknown id
     * throws NotFoundException, which is swallowed so the caller uses the default drawable.
     */
    private static boolean isResource(Context context, int id) {
        if (context != null) {
            try {
                return context.getResources().getResourceName(id) != null;
            } catch (Resources.NotFoundException ignored) {
                // Do nothing.
            }
        }
        return false;
    }
}
