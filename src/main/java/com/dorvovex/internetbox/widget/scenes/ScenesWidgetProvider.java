/*
 * Handles the scenes widget's broadcasts and lifecycle callbacks, deciding for each widget
 * instance whether to show the scene grid or a status message. Most paths check the connection,
 * pairing, the DeviceInfo pairing-type check and the scene list, then call either reloadGrid or
 * displayMessageAndDisableSettingsButton. Tile clicks either run a scene or open the app. Network
 * events are debounced through an alarm that later sends networkChanged back to this class. Static
 * helpers let other code post these actions, and onDisabled drops the saved favourites.
 */
package com.dorvovex.internetbox.widget.scenes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.appdata.PrefsKey;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.http.InternetConnectionController;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.widget.AbstractWidgetProvider;
import com.dorvovex.internetbox.widget.WidgetSelectFavoriteScenesActivity;
import com.dorvovex.internetbox.widget.WidgetType;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

import java.util.List;

public class ScenesWidgetProvider extends AbstractWidgetProvider {
    //overridden
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(this, "received action:", intent.getAction());
        HAEngineController haEngineController = IBAppHolder.getApp().getHaengineController();
        // Without a controller every action is ignored, including those the default case would
        // hand to the superclass.
        if (haEngineController == null) {
            return;
        }

        // The scene list and widget ids are read once up front and shared by every branch below.
        List<Scene> scenes = haEngineController.getScenes();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] widgetIDs = appWidgetManager.getAppWidgetIds(new ComponentName(context, ScenesWidgetProvider.class));

        switch (intent.getAction()) {
            case "com.dorvovex.internetbox.widgetItemClicked":
                // showMore comes from the show-more tile; the other tiles carry itemId, the id of
                // the scene to activate.
                if (intent.getBooleanExtra("showMore", false)) {
                    openHomeApp(context);
                } else {
                    TrackingHelper.trackActionFromScratch(R.string.analytics_ScenesWidget, R.string.analytics_ExecuteScene);
                    String itemId = intent.getStringExtra("itemId");
                    HAEngineController controller = IBAppHolder.getHAEngineController();
                    controller.activateScene(itemId);
                }
                break;
            case "com.dorvovex.internetbox.debug.internetConnectionAvailable":
            case "com.dorvovex.internetbox.debug.internetDisconnected":
                // Connection events do not redraw at once: an alarm sends networkChanged 8 seconds
                // later while the widgets show a wait message. Request code 0 with
                // FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so AlarmManager
                // replaces the earlier alarm. A connect at t and a disconnect at t+3s give one
                // networkChanged at t+11s.
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent widgetIntent = new Intent(context, ScenesWidgetProvider.class);
                widgetIntent.setAction("com.dorvovex.internetbox.networkChanged");
                PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, widgetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 8000, broadcast);
                displayMessageAndDisableSettingsButton(context, appWidgetManager, widgetIDs, R.string.PleaseWait);
                break;
            case "com.dorvovex.internetbox.pairNasFinished":
                // setupWidget runs before the checks. If neither condition holds, for instance
                // with no connection or no scenes, no message or grid follows in this branch.
                setupWidget(context, appWidgetManager, widgetIDs, WidgetType.SCENES_WIDGET, ScenesWidgetProvider.class);
                if (InternetConnectionController.getInstance().isConnected() && IBAppHolder.getApp().isPaired()
                        && DeviceInfo.isPairedWithStarlink()) {
                    // The pairing-type check comes before the scene check, so its message wins
                    // even when scenes exist.
                    displayMessageAndDisableSettingsButton(context, appWidgetManager, widgetIDs, R.string.WidgetIsDisabledForStarlink);
                } else if (InternetConnectionController.getInstance().isConnected() && IBAppHolder.getApp().isPaired() && !scenes.isEmpty()) {
                    reloadGrid(context, appWidgetManager, widgetIDs, WidgetSelectFavoriteScenesActivity.class);
                }
                break;
            case "com.dorvovex.internetbox.unpairNasFinished":
                // Unpairing shows the log-in message without checking the connection or the
                // scenes.
                displayMessageAndDisableSettingsButton(context, appWidgetManager, widgetIDs, R.string.PleaseLogInToDorvovexHome);
                break;
            // Checks run in order of priority: no connection, then not logged in, then Starlink,
            // then no scenes, and only then the grid reload.
            case "com.dorvovex.internetbox.networkChanged":
                if (!InternetConnectionController.getInstance().isConnected()) {
                    displayMessageAndDisableSettingsButton(context, appWidgetManager, widgetIDs,
                            R.string.ConnectToInternetBoxToUseWidget);
                } else if (!IBAppHolder.getApp().isPaired()) {
                    displayMessageAndDisableSettingsButton(context, appWidgetManager, widgetIDs, R.string.PleaseLogInToDorvovexHome);
                } else if (DeviceInfo.isPairedWithStarlink()) {
                    displayMessageAndDisableSettingsButton(context, appWidgetManager, widgetIDs, R.string.WidgetIsDisabledForStarlink);
                } else if (scenes.isEmpty()) {
                    displayMessageAndDisableSettingsButton(context, appWidgetManager, widgetIDs,
                            R.string.AddScenesToShowThemInWidget);
                } else {
                    reloadGrid(context, appWidgetManager, widgetIDs, WidgetSelectFavoriteScenesActivity.class);
                }
                break;
            case "com.dorvovex.internetbox.itemStateChanged":
            case "com.dorvovex.internetbox.itemAdded":
            case "com.dorvovex.internetbox.itemDeleted":
                // These actions skip the connection, pairing and pairing-type checks and look only
                // at whether any scenes exist.
                if (scenes.isEmpty()) {
                    displayMessageAndDisableSettingsButton(context, appWidgetManager, widgetIDs,
                            R.string.AddScenesToShowThemInWidget);
                } else {
                    reloadGrid(context, appWidgetManager, widgetIDs, WidgetSelectFavoriteScenesActivity.class);
                }
                break;
            default:
                super.onReceive(context, intent);
                break;
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

        Log.d(this, "onDisabled clearing favorites");
        // onDisabled runs once the last instance of this widget is removed, so the saved favourite
        // scene ids go with it.
        AppDataManager.getInstance().clearWidgetFavourites(PrefsKey.SCENES_WIDGET_FAVOURITES);
    }

    private void openHomeApp(Context context){
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ConfigureScenesFavourites));
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver context. The clear
        // flags start the home activity in a fresh task, opened at the HOME_SCENES navigation
        // level.
        Intent homeIntent = new Intent(context, NavigationUtils.getHomeActivityClass());
        homeIntent.putExtra("NAVIGATION_LEVEL", NavigationLevel.HOME_SCENES.name());
        homeIntent.putExtra("NAVIGATION_FAST", true);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(homeIntent);

    }

    //static section
    public static void pairNasFinished() {
        // Each static helper below names one action that onReceive handles and passes it, with
        // this class, to the inherited notify.
        notify("com.dorvovex.internetbox.pairNasFinished", ScenesWidgetProvider.class);
    }

    public static void unpairNasFinished() {
        notify("com.dorvovex.internetbox.unpairNasFinished", ScenesWidgetProvider.class);
    }

    public static void sceneAdded() {
        notify("com.dorvovex.internetbox.itemAdded", ScenesWidgetProvider.class);
    }

    public static void sceneRemoved() {
        notify("com.dorvovex.internetbox.itemDeleted", ScenesWidgetProvider.class);
    }

    /**
     * Posts itemStateChanged on the UI thread, and only when scenes exist. Unlike onReceive, it
     * does not check the controller for null first.
     */
    public static void updateScenesTilesIfNeeded() {
        HAEngineController haEngineController = IBAppHolder.getApp().getHaengineController();
        List<Scene> widgetScenes = haEngineController.getScenes();
        if (!widgetScenes.isEmpty()) {
            AppHolder.runOnUiThread(() ->
                    notify("com.dorvovex.internetbox.itemStateChanged", ScenesWidgetProvider.class)
            );
        }
    }

    /**
     * The nested checks follow the networkChanged order: connection, then pairing, then the
     * pairing-type check. Only after those does the scene count choose between the grid and a
     * message, for every id passed in.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d(this, "onUpdate");
        setupWidget(context, appWidgetManager, appWidgetIds, WidgetType.SCENES_WIDGET, ScenesWidgetProvider.class);
        if (InternetConnectionController.getInstance().isConnected()) {
            if (IBAppHolder.getApp().isPaired()) {
                if(DeviceInfo.isPairedWithStarlink()) {
                    displayMessageAndDisableSettingsButton(context, appWidgetManager, appWidgetIds, R.string.WidgetIsDisabledForStarlink);
                } else {
                    HAEngineController controller = IBAppHolder.getApp().getHaengineController();
                    if (controller.getScenes().size() > 0) {
                        reloadGrid(context, appWidgetManager, appWidgetIds, WidgetSelectFavoriteScenesActivity.class);
                    } else {
                        displayMessageAndDisableSettingsButton(context, appWidgetManager, appWidgetIds,
                                R.string.AddScenesToShowThemInWidget);
                    }
                }
            } else {
                displayMessageAndDisableSettingsButton(context, appWidgetManager, appWidgetIds, R.string.PleaseLogInToDorvovexHome);
            }
        } else {
            displayMessageAndDisableSettingsButton(context, appWidgetManager, appWidgetIds, R.string.ConnectToInternetBoxToUseWidget);
        }
    }

    /**
     * A resize reloads only the changed widget, and only when every condition for showing the grid
     * holds; otherwise nothing is done here.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
                                          Bundle newOptions) {
        if (InternetConnectionController.getInstance().isConnected() && IBAppHolder.getApp().isPaired()
                && !DeviceInfo.isPairedWithStarlink()
                && IBAppHolder.getApp().getHaengineController().getScenes().size() > 0) {
            Log.d(this, "reloading after size change");
            reloadGrid(context, appWidgetManager, new int[]{appWidgetId}, WidgetSelectFavoriteScenesActivity.class);
        }
    }
}
