/*
 * Gives the rest of the app static access to the application object, the current activity, and the
 * controllers and managers the application exposes. Every controller getter goes through getApp,
 * which fetches the application from AppHolder on each call, casts it to InternetBoxApplication
 * and calls the matching getter there. The class keeps no state or cache of its own. Whatever the
 * application returns, including null, reaches the caller unchanged. If AppHolder holds an
 * application of another type, every getter that goes through getApp throws ClassCastException.
 */
package com.dorvovex.internetbox.utils;

import android.app.NotificationManager;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.voip.CallNotificationController;
import com.dorvovex.internetbox.controller.adobetarget.AdobeTargetController;
import com.dorvovex.internetbox.controller.automation.utils.AutomationConflictsController;
import com.dorvovex.internetbox.controller.camera.HomeMonitorController;
import com.dorvovex.internetbox.controller.camera.LogitechController;
import com.dorvovex.internetbox.controller.camera.QBeeController;
import com.dorvovex.internetbox.controller.developer_mode.DeveloperModeController;
import com.dorvovex.internetbox.controller.geofencing.GeofenceController;
import com.dorvovex.internetbox.controller.geofencing.HomeAddressController;
import com.dorvovex.internetbox.controller.gigaset.GigasetController;
import com.dorvovex.internetbox.controller.google.GoogleApiController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.imc.InternetMobileConnectInterface;
import com.dorvovex.internetbox.controller.location.LocationController;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.controller.netatmo.NetatmoController;
import com.dorvovex.internetbox.controller.recommendations.RecommendationsController;
import com.dorvovex.internetbox.controller.settings.FriendlyNameController;
import com.dorvovex.internetbox.controller.settings.SettingsController;
import com.dorvovex.internetbox.controller.sonos.SonosController;
import com.dorvovex.internetbox.controller.dorvovex.VoiceAssistantController;
import com.dorvovex.internetbox.controller.tab.HappyMomentsController;
import com.dorvovex.internetbox.controller.update.FirmwareUpdateController;
import com.dorvovex.internetbox.controller.vendor.IRobotController;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.dialog.manager.DialogAPI;
import com.dorvovex.internetbox.http.ContactsManager;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class IBAppHolder {
    public static InternetBoxApplication getApp() {
        return (InternetBoxApplication) AppHolder.getApp();
    }

    public static BaseActivity getCurrentActivity() {
        // The current activity is cast to BaseActivity, so an activity not derived from it throws
        // ClassCastException; a null reference passes the cast and comes back as null.
        return (BaseActivity) AppHolder.getCurrentActivity();
    }

    public static SettingsController getSettingsController() {
        return getApp().getSettingsController();
    }

    public static PairNASController getNASController() {
        // The application's getter is spelled getNasController; only the public name here differs.
        return getApp().getNasController();
    }

    public static VoipController getVoipController() {
        return getApp().getVoipController();
    }

    public static QBeeController getQBeeController() {
        return getApp().getQBeeController();
    }

    public static LogitechController getLogitechController() {
        return getApp().getLogitechController();
    }

    public static VoiceAssistantController getVoiceAssistantController() {
        return getApp().getVoiceAssistantController();
    }

    public static NetatmoController getNetatmoController() {
        return getApp().getNetatmoController();
    }

    public static GigasetController getGigasetController() {
        return getApp().getGigasetController();
    }

    public static SonosController getSonosController() {
        return getApp().getSonosController();
    }

    public static IRobotController getIRobotController() {
        return getApp().getIRobotController();
    }

    public static HAEngineController getHAEngineController() {
        // Delegates to getHaengineController, whose spelling differs from this method's name.
        return getApp().getHaengineController();
    }

    public static HomeMonitorController getHomeMonitorController() {
        return getApp().getHomeMonitorController();
    }

    public static RecommendationsController getRecommendationsController() {
        return getApp().getRecommendationsController();
    }

    public static AdobeTargetController getAdobeTargetController() {
        return getApp().getAdobeTargetController();
    }

    public static ContactsManager getContactsManager() {
        return getApp().getContactsManager();
    }

    public static CallNotificationController getCallNotificationController() {
        return getApp().getCallNotificationController();
    }

    public static NotificationManager getNotificationManager() {
        // Returns the Android NotificationManager service type, obtained from the application
        // object rather than looked up from a Context here.
        return getApp().getNotificationManager();
    }

    public static LocationController getLocationController() {
        return getApp().getLocationController();
    }

    public static GoogleApiController getGoogleApiController() {
        return getApp().getGoogleApiController();
    }

    public static HomeAddressController getHomeAddressController() {
        return getApp().getHomeAddressController();
    }

    public static GeofenceController getGeofenceController() {
        return getApp().getGeofenceController();
    }

    public static FriendlyNameController getFriendlyNameController() {
        // Maps to the plural getFriendlyNamesController on the application.
        return getApp().getFriendlyNamesController();
    }

    public static FirmwareUpdateController getFirmwareUpdateController() {
        return getApp().getFirmwareUpdateController();
    }

    public static DeveloperModeController getDeveloperModeController() {
        return getApp().getDeveloperModeController();
    }

    public static AutomationConflictsController getAutomationConflictsController() {
        return getApp().getAutomationConflictsController();
    }

    public static InternetMobileConnectInterface getIMCController() {
        // Typed as InternetMobileConnectInterface, so callers see only that interface, not a
        // concrete controller class.
        return getApp().getIMCController();
    }

    public static HappyMomentsController getHappyMomentsController() {
        return getApp().getHappyMomentsController();
    }

    public static DialogAPI getDialogAPI() {
        // Delegates to getDialogApi, which capitalizes the name differently.
        return getApp().getDialogApi();
    }
}
