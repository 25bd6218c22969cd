/*
 * Turns one Device into a grid tile for the home-screen widget. The constructor copies the on,
 * online, locked, id, name, colour, icon and type values, and may derive a short group label for
 * grouped Sonos speakers or initiator bulbs. createRemoteViews then builds the tile in two passes:
 * first the title and click extra, then the look for the current state. The state pass sets icon
 * opacity, coloured background layers, the offline warning, the group label and the lock badge.
 * Fields are read again each time views are built, so setters take effect on the next build.
 */
package com.dorvovex.internetbox.widget.devices;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.DrawableCompat;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.converter.ColorSetUtils;
import com.dorvovex.internetbox.converter.DeviceIconUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.widget.AbstractWidgetItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.app.BaseApplication;
import com.weldenor.commonutilityandroid.utils.DrawableUtils;
import com.weldenor.redisconnectionlibrary.models.data.SonosGroup;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

public class DeviceWidgetItem extends AbstractWidgetItem{
    public boolean isOn;
    public boolean isOnline;
    public boolean isLocked;

    public String id;
    public String name;
    public String color;
    public String icon;
    public DeviceType deviceType;
    /**
     * Null unless the device is a grouped Sonos with a resolvable group or an initiator bulb. An
     * empty or null value hides the group label.
     */
    private String groupName;


    DeviceWidgetItem(Device device) {
        isOn = device.isOn();
        isOnline = device.isOnline();
        isLocked = device.isLocked();

        id = device.getId();
        name = device.getName();
        color = device.getColor();
        icon = device.getIcon();
        deviceType = device.getDeviceType();

        // A grouped Sonos speaker's on-state is taken from the device chosen to operate on, and
        // counts only while this speaker is online. If the speaker is offline the tile shows it as
        // off, even when the grouped device reports on.
        if (DeviceUtils.isDeviceSonosAndBelongsToAnyGroup(device)) {
            DeviceSonos sonos = (DeviceSonos) device;
            SonosGroup group = sonos.getGroup();
            if (group != null && sonos.isGrouped()) {
                // The label is derived from the group's master id. It is only set when a group
                // object exists and the speaker reports itself grouped.
                groupName = IBAppHolder.getHAEngineController().getSonosGroupIndexPositionAsString(group.getMasterId());
            }
            Device groupedDevice = DeviceUtils.getGroupedSonosOrOtherDeviceToOperateOn(device);
            isOn = device.isOnline() && groupedDevice.isOn();
        }

        if (DeviceUtils.isDeviceTypeBulb(device)) {
            DeviceBulb bulb = (DeviceBulb) device;

            if (bulb.isInitiator()) {
                // An initiator bulb shows just the first character of the localized "Group"
                // string. This assumes the string is at least one character long; substring would
                // throw on an empty string.
                groupName = AppHolder.getString(R.string.Group);
                groupName = groupName.substring(0, 1);
            }
        }
    }

    @Override
    public RemoteViews createRemoteViews() {
        BaseApplication app = AppHolder.getApp();
        RemoteViews remoteViews = new RemoteViews(app.getPackageName(), R.layout.view_widget_grid_device_tile);

        // Title and click are set first and the state pass second. Both passes write different
        // views, but the state pass alone decides visibility of the "more", coloured, warning,
        // group and lock views.
        configureTitleAndClick(remoteViews);
        configureRemoteViewsByState(remoteViews);

        return remoteViews;
    }

    private void configureTitleAndClick(RemoteViews remoteViews) {
        remoteViews.setTextViewText(R.id.view_widget_grid_device_title, name);
        remoteViews.setViewVisibility(R.id.view_widget_grid_device_tile_icon, View.VISIBLE);

        Intent itemIntent = new Intent();
        itemIntent.putExtra("itemId", id);
        // The fill-in intent is merged into the widget's collection template intent, so each tile
        // only carries its own "itemId".
        remoteViews.setOnClickFillInIntent(R.id.tile, itemIntent);
    }

    private void configureRemoteViewsByState(RemoteViews remoteViews) {
        // The "+N" view belongs to the show-more tile and is hidden for every device tile.
        remoteViews.setViewVisibility(R.id.view_widget_grid_more, View.GONE);
        if (isOn) {
            setDeviceIcon(remoteViews);
            // Full opacity (255) when on. The off branch uses 153, which is 60% of 255, to dim the
            // icon.
            remoteViews.setInt(R.id.view_widget_grid_device_tile_icon, "setImageAlpha", 255);
            remoteViews.setTextColor(R.id.view_widget_grid_device_title, AppHolder.getColor(R.color.white));
            // The colour name becomes a colour-set index, which selects both a back and a front
            // colour from the same set.
            int color = ColorSetUtils.getColorSetIndexFromColorName(this.color);
            int tileWidth = AppHolder.getDimensionPixelSize(R.dimen.widget_grid_tile_size);

            // The back layer is a square of widget_grid_tile_size pixels with all corners rounded.
            // The front layer keeps that width but uses its own height and only rounds the bottom
            // corners.
            setCurrentColor(remoteViews,
                    ColorSetUtils.colorForBack(color),
                    R.id.back,
                    R.drawable.all_corners_round_widget_tile,
                    tileWidth,
                    tileWidth);
            int frontHeight = AppHolder.getDimensionPixelSize(R.dimen.widget_grid_tile_front_height);
            setCurrentColor(remoteViews,
                    ColorSetUtils.colorForFront(color),
                    R.id.front,
                    R.drawable.bottom_corners_round_widget_tile,
                    tileWidth,
                    frontHeight);
            remoteViews.setViewVisibility(R.id.back, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.front, View.VISIBLE);
        } else {
            setDeviceIcon(remoteViews);
            remoteViews.setInt(R.id.view_widget_grid_device_tile_icon, "setImageAlpha", 153);
            remoteViews.setTextColor(R.id.view_widget_grid_device_title, AppHolder.getColor(R.color.black));
            remoteViews.setViewVisibility(R.id.back, View.GONE);
            remoteViews.setViewVisibility(R.id.front, View.GONE);
        }
        // An offline device shows the warning badge and never shows the group label, whatever
        // groupName holds.
        if (isOnline) {
            remoteViews.setViewVisibility(R.id.view_widget_grid_warning_background, View.GONE);
            remoteViews.setViewVisibility(R.id.view_widget_grid_warning_icon, View.GONE);
            if (!TextUtils.isEmpty(getGroupName())) {
                remoteViews.setViewVisibility(R.id.view_widget_grid_group_title, View.VISIBLE);
                remoteViews.setTextViewText(R.id.view_widget_grid_group_title, getGroupName());
            } else {
                remoteViews.setViewVisibility(R.id.view_widget_grid_group_title, View.GONE);
            }
        } else {
            remoteViews.setViewVisibility(R.id.view_widget_grid_group_title, View.GONE);
            remoteViews.setImageViewResource(R.id.view_widget_grid_warning_background, R.drawable.zeplin_grid_warning_background_rounded);
            remoteViews.setImageViewResource(R.id.view_widget_grid_warning_icon, R.drawable.icon_home_warning);

            remoteViews.setViewVisibility(R.id.view_widget_grid_warning_background, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.view_widget_grid_warning_icon, View.VISIBLE);
        }
        // The lock badge is only shown for a device that is both online and locked. Offline
        // devices show the warning instead.
        if (isOnline && isLocked) {
            remoteViews.setImageViewResource(R.id.view_widget_grid_device_lock, R.drawable.icon_home_lock);
            remoteViews.setViewVisibility(R.id.view_widget_grid_device_lock, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.view_widget_grid_device_lock, View.GONE);
        }
    }

    private void setDeviceIcon(RemoteViews remoteViews) {
        // The icon is resolved from this item itself, which carries icon, type and state, not from
        // the original Device.
        int imageId = DeviceIconUtils.getWidgetTileIconId(this);
        remoteViews.setImageViewResource(R.id.view_widget_grid_device_tile_icon, imageId);
    }

    /**
     * Tints a drawable resource with a resolved colour, renders it to a bitmap of sizeX by sizeY,
     * and sets that bitmap on the image view. RemoteViews can set bitmaps but not arbitrary tinted
     * drawables.
     */
    private void setCurrentColor(RemoteViews remoteViews, int colorId, int imageViewId, int drawableId, int sizeX, int sizeY) {
        Drawable drawable = AppHolder.getDrawable(drawableId);
        int color = AppHolder.getColor(colorId);
        // On API levels above Lollipop, DrawableCompat.setTint is used. Older levels fall back to
        // a colour filter applied to a mutated copy of the drawable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        // The name passed along is built from the resolved colour int, so tiles with the same
        // colour pass the same name.
        Bitmap bitmap = DrawableUtils.generateBitmap(drawable, sizeX, sizeY, "tile_background_" + color);
        remoteViews.setImageViewBitmap(imageViewId, bitmap);
    }


    public String getGroupName() {
        return groupName;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }
}
