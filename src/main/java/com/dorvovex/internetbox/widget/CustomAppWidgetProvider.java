/*
 * Drives the devices widget by reacting to its own broadcast actions and to the platform's update,
 * resize and disable callbacks. Each reaction chooses between the device grid and a status
 * message. Where the full chain appears, the checks run in this order: internet connection,
 * pairing, Starlink pairing, then visible device count. The first check that fails picks the
 * message, and passing all of them reloads the grid. Static methods let the rest of the app post
 * pairing and device-change actions here. A grid click either opens the home screen at the devices
 * level or toggles the clicked device.
 */
package com.dorvovex.internetbox.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.WidgetFavouritesAddRemoveDevicesActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.appdata.PrefsKey;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.http.InternetConnectionController;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

/**
 * Implementation of App Widget functionality.
 */
public class CustomAppWidgetProvider extends AbstractWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(this, "received action:", intent.getAction());
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        // Ids of every instance of this provider; each action below updates all of them at once.
        int[] appWidgetIds = widgetManager.getAppWidgetIds(new ComponentName(context, CustomAppWidgetProvider.class));
        switch (intent.getAction()) {
            case ITEM_CLICKED:
                // When the click's fill-in sets SHOW_MORE the home app opens; otherwise ITEM_ID is
                // taken as the id of the device to toggle.
                if (intent.getBooleanExtra(SHOW_MORE, false)) {
                    openHomeApp(context);
                } else {
                    toggleDevice(intent.getStringExtra(ITEM_ID));
                }
                break;
            case "com.dorvovex.internetbox.debug.internetConnectionAvailable":
            case "com.dorvovex.internetbox.debug.internetDisconnected":
                // The debug connectivity actions schedule a NETWORK_CHANGED broadcast 8000 ms
                // later and show the wait message in the meantime. The alarm uses RTC, so it does
                // not wake the device.
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent i = new Intent(context, CustomAppWidgetProvider.class);
                i.setAction(NETWORK_CHANGED);
                alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 8000, PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT));

                displayMessageAndDisableSettingsButton(context, widgetManager, appWidgetIds, R.string.PleaseWait);
                break;
            case PAIR_NAS_FINISHED:
                // A full setup runs first so the partial updates below have a base. When neither
                // branch applies, the loading message from setup stays.
                setupWidget(context, widgetManager, appWidgetIds, WidgetType.DEVICES_WIDGET, CustomAppWidgetProvider.class);
                if (InternetConnectionController.getInstance().isConnected() && IBAppHolder.getApp().isPaired() && DeviceInfo.isPairedWithStarlink()) {
                    displayMessageAndDisableSettingsButton(context, widgetManager, appWidgetIds, R.string.WidgetIsDisabledForStarlink);
                } else if (InternetConnectionController.getInstance().isConnected() && IBAppHolder.getApp().isPaired() && DeviceUtils.getVisibleDevicesCount() > 0) {
                    reloadGrid(context, widgetManager, appWidgetIds, WidgetFavouritesAddRemoveDevicesActivity.class);
                }
                break;
            case UNPAIR_NAS_FINISHED:
                displayMessageAndDisableSettingsButton(context, widgetManager, appWidgetIds, R.string.PleaseLogInToDorvovexHome);
                break;
            case NETWORK_CHANGED:
                // The checks run in order, so a box that is unpaired and has no connection shows
                // the connection message.
                if (!InternetConnectionController.getInstance().isConnected()) {
                    displayMessageAndDisableSettingsButton(context, widgetManager, appWidgetIds, R.string.ConnectToInternetBoxToUseWidget);
                } else if (!IBAppHolder.getApp().isPaired()) {
                    displayMessageAndDisableSettingsButton(context, widgetManager, appWidgetIds, R.string.PleaseLogInToDorvovexHome);
                } else if (DeviceInfo.isPairedWithStarlink()) {
                    displayMessageAndDisableSettingsButton(context, widgetManager, appWidgetIds, R.string.WidgetIsDisabledForStarlink);
                } else if (DeviceUtils.getVisibleDevicesCount() == 0) {
                    displayMessageAndDisableSettingsButton(context, widgetManager, appWidgetIds, R.string.AddDevicesToShowThemInWidget);
                } else {
                    reloadGrid(context, widgetManager, appWidgetIds, WidgetFavouritesAddRemoveDevicesActivity.class);
                }
                break;
            case ITEM_STATE_CHANGED:
            case ITEM_ADDED:
            case ITEM_DELETED:
                // Only the visible device count is checked for these device-change actions.
                if (DeviceUtils.getVisibleDevicesCount() == 0) {
                    displayMessageAndDisableSettingsButton(context, widgetManager, appWidgetIds, R.string.AddDevicesToShowThemInWidget);
                } else {
                    reloadGrid(context, widgetManager, appWidgetIds, WidgetFavouritesAddRemoveDevicesActivity.class);
                }
                break;
            default:
                // Other actions, including the platform's update, options-changed and disabled
                // broadcasts, go to AppWidgetProvider, which dispatches them to the matching
                // callbacks below.
                super.onReceive(context, intent);
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.d(this, "onDisabled clearing favorites");
        // Runs when the last instance is removed; the stored device favourites are cleared so they
        // do not carry over to a widget added later.
        AppDataManager.getInstance().clearWidgetFavourites(PrefsKey.DEVICES_WIDGET_FAVOURITES);
    }

    private void openHomeApp(Context context) {
        Intent i = new Intent(context, NavigationUtils.getHomeActivityClass());
        i.putExtra("NAVIGATION_LEVEL", NavigationLevel.HOME_DEVICES.name());
        // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TASK combined
        // with it replaces any existing task, so the home activity opens fresh at the devices
        // level.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }

    private void toggleDevice(String deviceId) {
        HAEngineController haEngineController = IBAppHolder.getHAEngineController();
        Device device = haEngineController.getDeviceByID(deviceId);
        // A missing or locked device is ignored.
        if (device != null && !device.isLocked()) {
            //Setup Tracking Context
            AppImmersionTrackingHelper.lockBasePath(R.string.analytics_DevicesWidget);
            // The analytics base path stays locked for the toggle and is unlocked afterwards. A
            // successful toggle posts a state-change action so the grid refreshes.
            if (DeviceUtils.toggleDeviceWithResult(device)) {
                deviceStateChanged();
            }
            AppImmersionTrackingHelper.unlockBasePath();
        }
    }

    public static void pairNasFinished() {
        notify(PAIR_NAS_FINISHED, CustomAppWidgetProvider.class);
    }

    public static void unpairNasFinished() {
        notify(UNPAIR_NAS_FINISHED, CustomAppWidgetProvider.class);
    }

    public static void deviceStateChanged() {
        // Skipped when no devices are visible, so no reload is requested for an empty grid.
        if (DeviceUtils.getVisibleDevicesCount() != 0) {
            notify(ITEM_STATE_CHANGED, CustomAppWidgetProvider.class);
        }
    }

    public static void deviceAdded() {
        notify(ITEM_ADDED, CustomAppWidgetProvider.class);
    }

    public static void deviceDeleted() {
        notify(ITEM_DELETED, CustomAppWidgetProvider.class);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d(this, "onUpdate");
        // Full setup per widget first. The same chain of checks as NETWORK_CHANGED then decides
        // between the grid and a message.
        setupWidget(context, appWidgetManager, appWidgetIds, WidgetType.DEVICES_WIDGET, CustomAppWidgetProvider.class);
        if (InternetConnectionController.getInstance().isConnected()) {
            if (IBAppHolder.getApp().isPaired()) {
                if (DeviceInfo.isPairedWithStarlink()) {
                    displayMessageAndDisableSettingsButton(context, appWidgetManager, appWidgetIds, R.string.WidgetIsDisabledForStarlink);
                } else if (DeviceUtils.getVisibleDevicesCount() > 0) {
                    reloadGrid(context, appWidgetManager, appWidgetIds, WidgetFavouritesAddRemoveDevicesActivity.class);
                } else {
                    displayMessageAndDisableSettingsButton(context, appWidgetManager, appWidgetIds, R.string.AddDevicesToShowThemInWidget);
                }
            } else {
                displayMessageAndDisableSettingsButton(context, appWidgetManager, appWidgetIds, R.string.PleaseLogInToDorvovexHome);
            }

        } else {
            displayMessageAndDisableSettingsButton(context, appWidgetManager, appWidgetIds, R.string.ConnectToInternetBoxToUseWidget);
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // After a resize only this widget is reloaded, and only when the grid would be shown;
        // otherwise its current message stays.
        if (InternetConnectionController.getInstance().isConnected() &&
                IBAppHolder.getApp().isPaired() && !DeviceInfo.isPairedWithStarlink() && DeviceUtils.getVisibleDevicesCount() > 0) {
            Log.d(this, "reloading after size change");
            reloadGrid(context, appWidgetManager, new int[]{appWidgetId}, WidgetFavouritesAddRemoveDevicesActivity.class);
        }
    }

}
