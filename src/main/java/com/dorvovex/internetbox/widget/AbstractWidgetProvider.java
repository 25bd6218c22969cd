/*
 * Provides shared plumbing for the home-screen widgets. It builds the view_widget_devices layout
 * as RemoteViews, wires the grid to GridWidgetService, routes item clicks back to a broadcast
 * receiver, and switches between the grid and a message. setupWidget does a full update per widget
 * and has to run first. The later view changes go through partiallyUpdateAppWidget, which merges
 * into what was set before. After each partial update the grid data is flagged as changed so the
 * factory reloads. notify lets static callers send a named action to a provider class.
 */
package com.dorvovex.internetbox.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DpUtils;

public abstract class AbstractWidgetProvider extends AppWidgetProvider {

    /**
     * Extra keys shared by the adapter intent, GridWidgetService and the click intents.
     */
    public static final String APP_DATA_WIDGET_ID = "widgetId";
    public static final String WIDGET_TYPE = "widgetType";
    public static final String ITEM_ID = "itemId";
    public static final String SHOW_MORE = "showMore";
    protected static final String PACKAGE_NAME = "com.dorvovex.internetbox";
    /**
     * Custom broadcast actions, each prefixed with the package name.
     */
    protected static final String PAIR_NAS_FINISHED = PACKAGE_NAME + ".pairNasFinished";
    protected static final String UNPAIR_NAS_FINISHED = PACKAGE_NAME + ".unpairNasFinished";
    protected static final String NETWORK_CHANGED = PACKAGE_NAME + ".networkChanged";
    protected static final String ITEM_STATE_CHANGED = PACKAGE_NAME + ".itemStateChanged";
    protected static final String ITEM_ADDED = PACKAGE_NAME + ".itemAdded";
    protected static final String ITEM_DELETED = PACKAGE_NAME + ".itemDeleted";
    protected static final String ITEM_CLICKED = PACKAGE_NAME + ".widgetItemClicked";
    protected static final String SETTINGS_BUTTON_KEY = "settings_button";

    /**
     * Shows the message in the grid's empty-view slot and removes the settings button's click
     * handler. The message is visible whenever the grid has no items, and the data-changed call
     * makes the grid reload.
     */
    protected void displayMessageAndDisableSettingsButton(Context context, AppWidgetManager appWidgetManager, int appWidgetIds[], int message) {
        Log.d(this, "displayMessage", context.getText(message));
        RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.view_widget_devices);
        widgetView.setEmptyView(R.id.widget_grid, R.id.message);
        widgetView.setTextViewText(R.id.message, context.getText(message));
        // A null pending intent clears any click handler that refreshSettingsButton set earlier.
        widgetView.setOnClickPendingIntent(R.id.settings_button, null);

        updateAppWidget(appWidgetManager, appWidgetIds, widgetView);
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_grid);
    }

    /**
     * Sets the wait text and a live settings button, then flags the grid data as changed so each
     * widget's factory rebuilds its items.
     */
    protected void reloadGrid(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, Class favActivity) {
        Log.d(this, "reloadGrid");
        RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.view_widget_devices);
        widgetView.setTextViewText(R.id.message, context.getText(R.string.PleaseWait));
        refreshSettingsButton(context, widgetView, favActivity);
        updateAppWidget(appWidgetManager, appWidgetIds, widgetView);
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_grid);
    }

    /**
     * Array form that runs the single-widget setup for each id in turn.
     */
    protected void setupWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, WidgetType widgetType, Class onClickItemReceiver) {
        Log.d(this, "setupWidget");
        for (int widgetId : appWidgetIds) {
            setupWidget(context, appWidgetManager, widgetId, widgetType, onClickItemReceiver);
        }
    }

    /**
     * Full update: replaces the widget's whole view tree with the header, loading message,
     * settings icon and wired grid. This gives later partial updates a base to merge into.
     */
    protected void setupWidget(final Context context, AppWidgetManager appWidgetManager, int appWidgetId, WidgetType widgetType, Class onClickItemReceiver) {
        Log.d(this, "setupWidget, widgetId", appWidgetId);
        RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.view_widget_devices);
        widgetView.setEmptyView(R.id.widget_grid, R.id.message);
        setHeaderTitle(context, widgetType, widgetView);
        setLoadingMessage(context, widgetView);
        widgetView.setImageViewResource(R.id.settings_button, R.drawable.icon_home_settings);
        prepareGrid(context, widgetView, appWidgetId, widgetType, onClickItemReceiver);
        appWidgetManager.updateAppWidget(appWidgetId, widgetView);
    }

    private void setLoadingMessage(Context context, RemoteViews widgetView) {
        widgetView.setTextViewText(R.id.message, context.getText(R.string.PleaseWait));
    }

    private void setHeaderTitle(Context context, WidgetType widgetType, RemoteViews remoteViews) {
        remoteViews.setTextViewText(R.id.headerTitle, getHeaderTitle(context, widgetType));
    }

    private String getHeaderTitle(Context context, WidgetType widgetType) {
        // DEVICES_WIDGET and any other value fall through to the devices title, because default is
        // placed just before that case.
        switch (widgetType) {
            case SCENES_WIDGET:
                return context.getString(R.string.ScenesWidgetName);
            default:
            case DEVICES_WIDGET:
                return context.getString(R.string.DevicesWidgetName);
        }
    }

    /**
     * A partial update keeps whatever earlier updates set on views that widgetView does not touch.
     */
    protected void updateAppWidget(AppWidgetManager appWidgetManager, int[] appWidgetIds, RemoteViews widgetView) {
        appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, widgetView);
    }

    protected void refreshSettingsButton(Context context, RemoteViews widgetView, Class favActivity) {
        Intent settingsIntent = new Intent(context, favActivity);
        // With request code 0 and FLAG_UPDATE_CURRENT, calls for the same activity class share one
        // pending intent instead of creating new ones.
        PendingIntent pendingIntentSettingsButton = PendingIntent.getActivity(context, 0, settingsIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        widgetView.setOnClickPendingIntent(R.id.settings_button, pendingIntentSettingsButton);
    }

    /**
     * Connects the grid to the service and the click template, then pads the grid container on
     * both sides. The span counts how many units of tile plus half a spacing fit in the minimum
     * width. Padding is half of span times that unit minus the real row width, which is span tiles
     * plus span−1 spacings, with integer division after the cast. Example: width 100 px, tile 80
     * and spacing 10 give span 1, width 85, row 80 and padding 2.
     */
    protected void prepareGrid(Context context, RemoteViews widgetView, int widgetId, WidgetType widgetType, Class onClickItemReceiver) {
        widgetView.setRemoteAdapter(R.id.widget_grid, prepareIntentForRemoteAdapter(context, widgetId, widgetType));
        widgetView.setPendingIntentTemplate(R.id.widget_grid, prepareOnClickIntent(context, onClickItemReceiver));
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int minWidgetWidth = (int) DpUtils.convertDpToPixel(appWidgetManager.getAppWidgetOptions(widgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH));
        double tileSize = AppHolder.getDimensionPixelSize(R.dimen.widget_grid_tile_size);
        double tileSpacing = AppHolder.getDimensionPixelSize(R.dimen.widget_grid_tile_horizontal_spacing);
        int calculatedColumnsSpan = (int) (minWidgetWidth / (tileSize + tileSpacing / 2.0));
        int calculatedWidgetWidth = (int) (calculatedColumnsSpan * (tileSpacing / 2.0 + tileSize));
        double rowSize = calculatedColumnsSpan * tileSize + (calculatedColumnsSpan - 1) * tileSpacing;
        int padding = (int) (calculatedWidgetWidth - rowSize) / 2;
        widgetView.setViewPadding(R.id.device_grid_container_layout, padding, 0, padding, 0);
    }

    /**
     * The data URI embeds the widget id so adapter intents for different widgets differ under
     * Intent.filterEquals, which ignores extras. Otherwise the host could bind both widgets to one
     * factory.
     */
    protected Intent prepareIntentForRemoteAdapter(Context context, int widgetId, WidgetType widgetType) {
        Intent intent = new Intent(context, GridWidgetService.class);
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME) + "widgetId:" + widgetId));
        // Read back in GridWidgetService.onGetViewFactory, where the type name picks the factory
        // and the id is passed into it.
        intent.putExtra(WIDGET_TYPE, widgetType.name());
        intent.putExtra(APP_DATA_WIDGET_ID, widgetId);
        return intent;
    }

    /**
     * Template for grid clicks: a broadcast to the given receiver class with action ITEM_CLICKED.
     * Each clicked item's fill-in extras are merged into it, and CustomAppWidgetProvider reads
     * ITEM_ID and SHOW_MORE from them.
     */
    protected PendingIntent prepareOnClickIntent(Context context, Class provider) {
        Intent onClickIntent = new Intent(context, provider);
        onClickIntent.setAction(ITEM_CLICKED);
        onClickIntent.setData(Uri.parse(onClickIntent.toUri(Intent.URI_INTENT_SCHEME)));
        return PendingIntent.getBroadcast(context, 0, onClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Sends an explicit broadcast with the given action to the provider class through the
     * application object, so static callers need no Context.
     */
    protected static void notify(String msg, Class provider) {
        Intent intent = new Intent(IBAppHolder.getApp(), provider);
        intent.setAction(msg);
        IBAppHolder.getApp().sendAppBroadcast(intent);
    }

}
