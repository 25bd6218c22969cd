/*
 * Builds the trailing "see all" tile for the devices grid widget, reusing the device tile layout.
 * It shows a "+N" count and a label, hides every device-specific part (icon, warning, lock and the
 * coloured back and front layers), and marks its click with a "showMore" extra rather than a
 * device id.
 */
package com.dorvovex.internetbox.widget.devices;

import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.widget.ShowMoreWidgetItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.app.BaseApplication;

public class DeviceShowMoreWidgetItem extends ShowMoreWidgetItem {

    public DeviceShowMoreWidgetItem(int showMoreCount) {
        super(showMoreCount);
    }

    @Override
    public RemoteViews createRemoteViews() {
        BaseApplication app = AppHolder.getApp();
        RemoteViews remoteViews = new RemoteViews(app.getPackageName(), R.layout.view_widget_grid_device_tile);
        // showMoreCount is the number of devices not shown in the grid, so 5 renders as "+5".
        remoteViews.setTextViewText(R.id.view_widget_grid_more, "+" + showMoreCount);
        remoteViews.setTextViewText(R.id.view_widget_grid_device_title, app.getText(R.string.SeeAll));
        remoteViews.setTextColor(R.id.view_widget_grid_device_title, AppHolder.getColor(R.color.black));

        remoteViews.setViewVisibility(R.id.view_widget_grid_more, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.view_widget_grid_device_tile_icon, View.GONE);
        remoteViews.setViewVisibility(R.id.view_widget_grid_warning_background, View.GONE);
        remoteViews.setViewVisibility(R.id.view_widget_grid_warning_icon, View.GONE);
        remoteViews.setViewVisibility(R.id.view_widget_grid_device_lock, View.GONE);
        // The layout is shared with device tiles, so these coloured layers are hidden explicitly.
        // Otherwise this tile could show a device's on-state colours.
        remoteViews.setViewVisibility(R.id.back, View.GONE);
        remoteViews.setViewVisibility(R.id.front, View.GONE);

        Intent itemIntent = new Intent();
        // Only the "showMore" extra is set, with no "itemId", so the click handler can tell this
        // tile apart from a device tile.
        itemIntent.putExtra("showMore", true);
        remoteViews.setOnClickFillInIntent(R.id.tile, itemIntent);
        return remoteViews;
    }
}
