/*
 * Serves a widget's prebuilt items to the platform's remote-views adapter, where each position
 * maps straight to an entry in items and that entry's createRemoteViews supplies the row. Filling
 * items is left to subclasses, and the lifecycle hooks here do nothing, so the list stays empty
 * until a subclass adds entries. calculateDeviceTilesCount turns the widget's current size and
 * dimension resources into a count of tiles that fit, using the row tolerance and item cap from
 * GridWidgetService.
 */
package com.dorvovex.internetbox.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.app.BaseApplication;
import com.weldenor.commonutilityandroid.utils.DpUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWidgetItemFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Backs getCount and getViewAt; a position is also the list index, which matches getItemId.
     */
    protected List<AbstractWidgetItem> items;
    /**
     * Id of the hosting widget instance, used to read its size options and provider info.
     */
    protected int widgetId;

    public AbstractWidgetItemFactory(int widgetId) {
        items = new ArrayList<>();
        this.widgetId = widgetId;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // A position at or past the end yields null instead of throwing.
        if (position < items.size()) {
            return items.get(position).createRemoteViews();
        }
        return null;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null lets the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Every item must produce a layout of this single view type.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Rows come from the height left after the header and grid margins. Columns come from the
     * column_count resource, or from the provider's minimum width when that value is 4 or less.
     */
    protected int calculateDeviceTilesCount() {
        BaseApplication app = AppHolder.getApp();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(app);

        int minWidgetHeight = appWidgetManager.getAppWidgetOptions(widgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        int widgetHeight = (int) DpUtils.convertDpToPixel(minWidgetHeight);

        int headerHeight = AppHolder.getDimensionPixelSize(R.dimen.widget_header_height);
        int devicesGridMarginTop = AppHolder.getDimensionPixelSize(R.dimen.widget_devices_grid_margin_top);
        int devicesGridMarginBottom = AppHolder.getDimensionPixelSize(R.dimen.widget_devices_grid_margin_bottom);

        double tileSize = AppHolder.getDimensionPixelSize(R.dimen.widget_grid_tile_size);
        double tileSpacing = AppHolder.getDimensionPixelSize(R.dimen.widget_grid_tile_horizontal_spacing);

        int columnCount = AppHolder.getInteger(R.integer.widget_column_count);
        if (columnCount <= 4) {
            AppWidgetProviderInfo providerInfo = AppWidgetManager.getInstance(app).getAppWidgetInfo(widgetId);
            int minWidgetWidth = providerInfo.minWidth;
            columnCount = (int) (minWidgetWidth / (tileSize + tileSpacing));
        }

        // There is margin at the top and bottom of the grid as well as between each grid item
        // The widget is accepting only complete rows, that is why it is necessary to omit last spacing after the last row
        // so there is one spacing more added to calculate its count
        double calculatedRowsCount = (widgetHeight + tileSpacing - headerHeight - devicesGridMarginTop - devicesGridMarginBottom) / (tileSize + tileSpacing);
        // Example: height 400 px, header 60, margins 10 and 10, tile 80 and spacing 10 give
        // (400+10-60-10-10)/90 = 3.67, so 3 rows. A fraction above 0.93, as in 3.95, rounds up to
        // 4.
        int rowsCount = (int) calculatedRowsCount;
        if (calculatedRowsCount - rowsCount > GridWidgetService.ROWS_COUNT_TOLERANCE) {
            rowsCount++;
        }
        int tilesCount = rowsCount * columnCount;

        // When no full row fits, one row of columnCount tiles is still offered; any count above 15
        // is capped.
        if (tilesCount == 0) {
            tilesCount = columnCount;
        } else if (tilesCount > GridWidgetService.MAX_DISPLAYED_ITEMS_COUNT) {
            tilesCount = GridWidgetService.MAX_DISPLAYED_ITEMS_COUNT;
        }

        return tilesCount;
    }
}
