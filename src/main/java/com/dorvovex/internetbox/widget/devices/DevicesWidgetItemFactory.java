/*
 * Supplies the device tiles for a grid widget's collection. On each data refresh it loads devices
 * ordered by room, fills up to the tile limit with favourite devices first and then non-favourite
 * supported devices, and wraps each one in a DeviceWidgetItem. With the 15-tile limit it may add a
 * final "show more" tile. The items list is rebuilt in place, and its order follows the
 * room-sorted map's iteration order.
 */
package com.dorvovex.internetbox.widget.devices;

import android.widget.RemoteViews;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.appdata.PrefsKey;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.widget.AbstractWidgetItemFactory;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DevicesWidgetItemFactory extends AbstractWidgetItemFactory {

    public DevicesWidgetItemFactory(int appWidgetId) {
        super(appWidgetId);
    }

    @Override
    public void onDataSetChanged() {
        Map<String, Device> devices = DeviceRoomUtils.getDevicesSortedByRooms();
        int devicesWidgetMaxCount = calculateDeviceTilesCount();
        // The favourites are stored device ids, read from the preference key for this widget type.
        List<String> favourites = AppDataManager.getInstance().getWidgetFavourites(PrefsKey.DEVICES_WIDGET_FAVOURITES);

        List<Device> favouritesList = createFavourites(devices, devicesWidgetMaxCount, favourites);
        // The others are capped by the tiles the favourites left free. For example, a limit of 8
        // with 3 favourites allows at most 5 others.
        List<Device> allList = createOthers(devices, devicesWidgetMaxCount, favourites, favouritesList.size());

        // items is cleared only after both lists are computed, then refilled with the favourites
        // first.
        items.clear();
        for (Device widgetDevice : favouritesList) {
            items.add(new DeviceWidgetItem(widgetDevice));
        }
        for (Device widgetDevice : allList) {
            items.add(new DeviceWidgetItem(widgetDevice));
        }
        // Only the 15-tile layout gets a "show more" tile for the remaining devices
        if (devicesWidgetMaxCount == 15) {
            int visibleDevicesCount = DeviceUtils.getVisibleDevicesCount();
            if (visibleDevicesCount > 15) {
                // The extra count comes from all visible devices, not only the supported ones
                // placed above. For example, 20 visible devices give "+5", added after the 15
                // device tiles.
                items.add(new DeviceShowMoreWidgetItem(visibleDevicesCount - 15));
            }
        }
    }

    /**
     * Walks the devices in map order and keeps the favourites that are supported, stopping at
     * devicesWidgetMaxCount. An empty favourites list returns an empty list without iterating.
     */
    private List<Device> createFavourites(Map<String, Device> devicesData, int devicesWidgetMaxCount, List<String> favourites) {
        List<Device> favouritesList = new ArrayList<>();
        int count = favourites.size();
        if (count > 0) {
            for (Device widgetDevice : devicesData.values()) {
                if (favouritesList.size() >= devicesWidgetMaxCount) {
                    return favouritesList;
                }
                if (favourites.contains(widgetDevice.getId())) {
                    if (isDeviceSupportedInWidget(widgetDevice)) {
                        favouritesList.add(widgetDevice);
                    }
                    // count drops for every favourite id found, even an unsupported one. The loop
                    // can therefore stop as soon as all stored ids have been seen; ids that match
                    // no device just let it run to the end.
                    count--;
                    if (count == 0) {
                        return favouritesList;
                    }
                }
            }
        }
        return favouritesList;
    }

    private List<Device> createOthers(Map<String, Device>  devices,
                                      int devicesWidgetMaxCount,
                                      List<String> favourites,
                                      int favouritesSize) {
        List<Device> allList = new ArrayList<>();
        for (Device widgetDevice : devices.values()) {
            int allSize = favouritesSize + allList.size();
            // The limit is checked before each device is considered, using favourites plus the
            // others taken so far. Once the grid is full, the remaining devices are skipped.
            if ( allSize >= devicesWidgetMaxCount) {
                return allList;
            }

            if (isDeviceSupportedInWidget(widgetDevice)) {
                if (!favourites.contains(widgetDevice.getId())) {
                    allList.add(widgetDevice);
                }
            }
        }
        return allList;
    }

    private boolean isDeviceSupportedInWidget(Device widgetDevice) {
        // A device must be both visible by DeviceUtils' rule and toggleable to get a tile.
        // Favourites and others share this filter.
        return DeviceUtils.isDeviceVisible(widgetDevice, true) && widgetDevice.isToggleEnabled();
    }

    @Override
    public RemoteViews getLoadingView() {
        InternetBoxApplication app = IBAppHolder.getApp();
        // The collection widget shows this separate loading layout while a tile's views are being
        // built.
        return new RemoteViews(app.getPackageName(), R.layout.view_widget_grid_device_tile_loading);
    }
}
