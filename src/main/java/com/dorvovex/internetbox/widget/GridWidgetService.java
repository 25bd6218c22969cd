/*
 * Gives the widget host a factory for each grid, chosen by the widget type name carried in the
 * adapter intent that AbstractWidgetProvider builds.
 */
package com.dorvovex.internetbox.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.dorvovex.internetbox.widget.devices.DevicesWidgetItemFactory;
import com.dorvovex.internetbox.widget.scenes.ScenesWidgetItemFactory;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.EnumUtils;

public class GridWidgetService extends RemoteViewsService {

    /**
     * A row fraction above this counts as a full row in calculateDeviceTilesCount.
     */
    public static final double ROWS_COUNT_TOLERANCE = 0.93;
    /**
     * Upper bound on the tile count that calculateDeviceTilesCount returns.
     */
    public static final int MAX_DISPLAYED_ITEMS_COUNT = 15;

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // A missing extra gives widget id 0; a type other than the two cases returns null.
        int widgetId = intent.getIntExtra(AbstractWidgetProvider.APP_DATA_WIDGET_ID, 0);
        WidgetType widgetType = EnumUtils.getEnumFromString(WidgetType.class, intent.getStringExtra(AbstractWidgetProvider.WIDGET_TYPE));
        switch (widgetType) {
            case SCENES_WIDGET:
                Log.d(this, "widgetId", widgetId, "widgetType Scenes_widget ");
                return new ScenesWidgetItemFactory(widgetId);
            case DEVICES_WIDGET:
                Log.d(this, "widgetId", widgetId, "widgetType Device_widget ");
                return new DevicesWidgetItemFactory(widgetId);
            default:
                return null;
        }
    }
}
