/*
 * Static helpers that launch and replace activities, rebuild file-browser paths, and route the
 * user through startup checks, all acting on the activity that AppHolder or IBAppHolder reports as
 * current. The changeActivity overloads and the changeActivityAndFinish family funnel into a few
 * core methods. Those methods skip the launch when there is no current activity or it is already
 * the target class, and they stamp each launch Bundle with fromHome/fromSettings flags. redirect
 * and handleActiveStatusChange send the user home when a NAS screen is open without an active
 * device. conditionalActivityChange chooses onboarding, license, pairing or home in that order and
 * can queue a delayed in-app navigation.
 */
package com.dorvovex.internetbox.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.OnboardingActivity;
import com.dorvovex.internetbox.activities.SplashScreenActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.activities.licenses.LicenseActivity;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.navigation.NavigationID;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.http.InternetConnectionController;
import com.dorvovex.internetbox.interfaces.BaseActivityInterface;
import com.dorvovex.internetbox.model.Location;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;

import java.util.List;

public class NavigationUtils extends BaseNavigationUtils {
    private static final String TAG = "NavigationUtils";

    /**
     * Starts target with an empty extras Bundle, no extra flags and no request code, so the plain
     * startActivity path is used.
     */
    public static void changeActivity(Class<?> target) {
        changeActivity(target, new Bundle(), 0, null);
    }

    public static void changeActivity(Class<?> target, Bundle extras, int intentFlags) {
        changeActivity(target, extras, intentFlags, null);
    }

    /**
     * A non-null request code is what switches the core method to startActivityForResult; no flags
     * are added.
     */
    public static void changeActivityForResults(Class<?> target, Bundle extras, int requestCode) {
        changeActivity(target, extras, 0, requestCode);
    }

    public static void changeActivityForResults(Class<?> target, Bundle extras, int intentFlags, int requestCode) {
        changeActivity(target, extras, intentFlags, requestCode);
    }

    /**
     * Core launcher: does nothing when there is no current activity or the current activity is
     * already of class clazz, which keeps a screen from being stacked on itself. A flags value of
     * 0 adds nothing. A null requestCode uses startActivity, otherwise startActivityForResult is
     * used; exceptions from startActivityForResult are logged and swallowed, while those of
     * startActivity reach the caller.
     */
    public static void changeActivity(Class<?> clazz, Bundle extras, int intentFlags, Integer requestCode) {
        Activity activity = AppHolder.getCurrentActivity();
        if (notNullNorEqualClass(activity, clazz)) {
            Intent intent = new Intent(activity, clazz);
            intent.putExtras(addBundleCommonParams(extras));
            if (intentFlags != 0) {
                intent.addFlags(intentFlags);
            }
            if (requestCode != null) {
                try {
                    activity.startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    Log.e(TAG, e);
                }
            } else {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Same same-class guard as the core launcher, but passes the activity options as the start
     * Bundle; null options start without them, and no flags or request code apply.
     */
    public static void changeActivity(Class<?> clazz, Bundle extras, ActivityOptionsCompat activityOptions) {
        Activity activity = AppHolder.getCurrentActivity();
        if (notNullNorEqualClass(activity, clazz)) {
            Intent intent = new Intent(activity, clazz);
            intent.putExtras(addBundleCommonParams(extras));
            activity.startActivity(intent, activityOptions != null ? activityOptions.toBundle() : null);
        }
    }

    /**
     * Target becomes the root of a new task: NEW_TASK, CLEAR_TOP and CLEAR_TASK wipe the existing
     * back stack before the current activity is finished.
     */
    public static void changeActivityClearAll(Class<?> target) {
        changeActivityAndFinish(target, true, false);
    }

    /**
     * Uses CLEAR_TOP only, so an existing instance of target in the back stack is brought forward
     * and the activities above it are removed.
     */
    public static void changeActivityClearTop(Class<?> target) {
        changeActivityAndFinish(target, false, true);
    }

    public static void changeActivityClearTop(Class<?> target, Bundle extras) {
        changeActivityAndFinish(target, false, true, extras);
    }

    public static void changeActivityAndFinish(Class<?> clazz) {
        changeActivityAndFinish(clazz, false, false);
    }

    private static void changeActivityAndFinish(Class<?> clazz, boolean isClearAll, boolean isClearTop) {
        changeActivityAndFinish(clazz, isClearAll, isClearTop, new Bundle());
    }

    /**
     * Launches clazz and then finishes the current activity. This happens only when the current
     * activity differs from clazz and is either already finishing or reports through
     * isOnTopActivity that it is not on top; otherwise nothing happens. The common
     * fromHome/fromSettings params go in first and additionalOptions are merged afterwards, so
     * keys the caller supplies override them. setFlags replaces flags rather than adding to them,
     * and with both booleans false the intent carries no flags.
     */
    public static void changeActivityAndFinish(Class<?> clazz, boolean isClearAll, boolean isClearTop, Bundle additionalOptions) {
        BaseActivity activity = IBAppHolder.getCurrentActivity();
        if (notNullNorEqualClass(activity, clazz) && (activity.isFinishing() || !activity.isOnTopActivity())) {
            Intent intent = new Intent(activity, clazz);
            intent.putExtras(addBundleCommonParams(new Bundle()));
            intent.putExtras(additionalOptions);

            if (isClearAll) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else if (isClearTop) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            activity.startActivity(intent);
            // Skips finish when the activity is already finishing, so finish is not requested
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Unlike changeActivityAndFinish, there is no same-class or on-top check: WelcomeActivity is
     * started as the root of a fresh task even when it is already showing, and the current
     * activity is finished.
     */
    public static void restartUnpairedApp() {
        Activity activity = IBAppHolder.getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, WelcomeActivity.class);
            intent.putExtras(addBundleCommonParams(new Bundle()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Fills fromHome and fromSettings as opposite values taken from isHomeActivity of the current
     * activity, keeping any value the caller already put. For example, launching from the home
     * activity with an empty bundle yields fromHome=true and fromSettings=false. With no current
     * activity the bundle is returned unchanged; in every case the same instance is mutated and
     * returned.
     */
    private static Bundle addBundleCommonParams(Bundle bundle) {
        BaseActivity activity = IBAppHolder.getCurrentActivity();
        if (activity != null) {
            boolean isHome = activity.isHomeActivity();
            if (!bundle.containsKey("fromHome")) {
                bundle.putBoolean("fromHome", isHome);
            }
            if (!bundle.containsKey("fromSettings")) {
                bundle.putBoolean("fromSettings", !isHome);
            }
        }
        return bundle;
    }

    /**
     * Joins the location paths with "/" separators, dropping parts equal to "/" or "". If the last
     * location's path is itself "/" or "", that value alone is returned. Example: parts "/",
     * "music", "rock" give "/music/rock"; parts "music", "/" give "/".
     */
    public static String buildPathStr(List<Location> path) {
        if (path != null && !path.isEmpty()) {
            String lastPart = path.get(path.size() - 1).getPath();
            if (lastPart.equals("/") || lastPart.equals("")) {
                return lastPart;
            }
        }
        StringBuilder pathBuilder = new StringBuilder("");
        for (Location location : path) {
            String part = location.getPath();
            if (!part.equals("/") && !part.equals("")) {
                pathBuilder.append("/").append(part);
            }
        }
        return pathBuilder.toString();
    }

    /**
     * Returns null for a null or empty list, otherwise the last location.
     */
    public static Location getPathLastPart(List<Location> path) {
        if (path != null && !path.isEmpty()) {
            return path.get(path.size() - 1);
        }
        return null;
    }

    /**
     * Picks the title for the current directory: a null path gives the InternetBoxData string, and
     * a last location whose path is not "/" gives that location's dir. Otherwise, including an
     * empty list, it falls back to ConnectedDevices when the app has a device and to
     * InternetBoxData when not.
     */
    public static String getCurrentDir(InternetBoxApplication app, List<Location> path) {
        if (path == null) {
            return app.getString(R.string.InternetBoxData);
        }
        if (!path.isEmpty()) {
            Location lastPart = path.get(path.size() - 1);
            if (!lastPart.getPath().equals("/")) {
                return lastPart.getDir();
            }
        }
        if (app.getDevice() != null) {
            return app.getString(R.string.ConnectedDevices);
        }
        return app.getString(R.string.InternetBoxData);
    }

    /**
     * Returns the dir of the last location only when its path is neither "/" nor ""; the root, an
     * empty list and a null list all give null.
     */
    public static String getCurrentDLNADir(List<Location> path) {
        if (path != null && !path.isEmpty()) {
            Location lastPart = path.get(path.size() - 1);
            String lastPartPath = path.get(path.size() - 1).getPath();
            if (!lastPartPath.equals("/") && !lastPartPath.equals("")) {
                return lastPart.getDir();
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Check required startup processing and apply necessary actions.
     * Returns true if activity has been changed to home.
     */
    public static boolean redirect(BaseActivityInterface activityInterface) {
        if (activityInterface.isSplashActivity()) {
            // Splashscreen should not redirect anywhere
            return false;
        }

        // Raised only while the connection controller reports a connection and a NAS activity is
        // open on a device that is not active; with no connection a NAS screen is left in place.
        boolean redirect = false;
        InternetBoxApplication app = IBAppHolder.getApp();
        PairNASController nasController = app.getNasController();
        HAEngineController haengineController = app.getHaengineController();
        boolean nasActivity = activityInterface.isNASActivity();

        if (InternetConnectionController.getInstance().isConnected()) {
            if (activityInterface.isNASActivity() && !nasController.isDeviceActive()) {
                Log.w(TAG, "Unexpected reset - no device or device inactive");
                redirect = true;
            }
        }

        // Exactly one recovery action runs per call, chosen in order: resume after returning from
        // background, else reconnect the NAS if a NAS screen is open and not logged in, else
        // connect the HA engine if it is unavailable. This runs before the redirect check, so it
        // also happens when the user is sent home.
        if (app.isMovedToBackground()) {
            Log.d(TAG, "app.onBackFromBackground");
            app.onBackFromBackground();
        } else if (nasActivity && !nasController.isLoggedIn()) {
            Log.d(TAG, "nasController.startNASWithReconnect");
            nasController.startNASWithReconnect(true, null);
        } else if (!haengineController.isAvailable()) {
            Log.d(TAG, "haengineController.connect");
            haengineController.connect();
        }
        if (redirect) {
            startHomeActivity();
            return true;
        }
        return false;
    }

    /**
     * Starts the home class as the root of a new task, clearing the back stack; nothing happens if
     * the current activity is already the home class.
     */
    public static void startHomeActivity() {
        NavigationUtils.changeActivityClearAll(getHomeActivityClass());
    }

    public static void setActionBar(BaseActivityInterface hmInterface, boolean isBackDisabled) {
        // The interface's activity is cast to AppCompatActivity, so it must be one; its support
        // action bar goes to the base-class overload.
        AppCompatActivity activity = (AppCompatActivity) hmInterface.getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        setActionBar(actionBar, isBackDisabled);
    }

    /**
     * A null or empty url returns false without launching. Otherwise a view intent for the parsed
     * URI is fired; when no app can handle it, a notice is shown and false is returned.
     */
    public static boolean runLinkInWebBrowser(String url) {
        if (!android.text.TextUtils.isEmpty(url)) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                IBAppHolder.getCurrentActivity().startActivity(browserIntent);
                return true;
            } catch (ActivityNotFoundException ex) {
                IBAppHolder.getDialogAPI().showNoWebBrowserNotice();
            }
        }
        return false;
    }

    /**
     * Unlike redirect, this check does not depend on connectivity: any NAS activity with an
     * inactive device sends the user home, stops the media player service and returns true.
     */
    public static boolean handleActiveStatusChange(BaseActivityInterface hmInterface) {
        // NAS not operational -> wrong state
        InternetBoxApplication app = IBAppHolder.getApp();
        if (hmInterface.isNASActivity() && !app.getNasController().isDeviceActive()) {
            Log.w(TAG, "Unexpected reset - no device or device inactive");
            startHomeActivity();
            IBAppHolder.getApp().stopMediaPlayerService();
            return true;
        }
        return false;
    }

    public static boolean isDeviceControlView() {
        return AppHolder.isCurrentActivityClassEquals(DeviceControlActivity.class);
    }

    public static boolean isInstallationWizardView(){
        // The cast is reached only after the class check passes, because && short-circuits.
        return AppHolder.isCurrentActivityClassEquals(WelcomeActivity.class)
                && ((WelcomeActivity)IBAppHolder.getCurrentActivity()).isInstallationViewVisible();
    }

    public static Class<?> getHomeActivityClass() {
        return MainNavigationActivity.class;
    }

    public static Class<?> getSplashScreenActivityClass() {
        return SplashScreenActivity.class;
    }

    public static boolean isHomeActivity() {
        return AppHolder.isCurrentActivityClassEquals(getHomeActivityClass());
    }

    /**
     * Gates run in fixed order: onboarding not seen, then license not accepted, then not paired,
     * each replacing the current activity with the matching screen; only a fully set-up app
     * reaches home. nextActivity is parsed first as a NavigationID and, failing that, as a
     * NavigationLevel. The matching navigation is posted to the UI thread 1000 ms later, after the
     * home change has been issued, and a string matching neither is ignored.
     */
    public static void conditionalActivityChange(String nextActivity) {
        if (!IBAppHolder.getApp().isSeenOnboarding()) {
            changeActivityAndFinish(OnboardingActivity.class);
        } else if (!IBAppHolder.getApp().isLicenseAccepted()) {
            changeActivityAndFinish(LicenseActivity.class);
        } else if (!IBAppHolder.getApp().isPaired()) {
            changeActivityAndFinish(WelcomeActivity.class);
        } else {
            changeActivityAndFinish(getHomeActivityClass());
            if (nextActivity != null) {
                long delay = 1000L;
                NavigationID navigationId = NavigationID.fromString(nextActivity);
                if (navigationId != null) {
                    AppHolder.runOnUiThread(() -> NavigationController.getInstance().handleClick(navigationId), delay);
                } else {
                    NavigationLevel navigationLevel = NavigationLevel.fromString(nextActivity);
                    if (navigationLevel != null) {
                        AppHolder.runOnUiThread(() -> MainActivityTabController.navigateFromExternalCommand(navigationLevel), delay);
                    }
                }
            }
        }
    }

    public static void conditionalActivityChange() {
        conditionalActivityChange(null);
    }

    /**
     * True only for a non-null activity whose exact runtime class differs from clazz; a subclass
     * of clazz counts as different.
     */
    private static boolean notNullNorEqualClass(Activity activity, Class<?> clazz) {
        return activity != null && !activity.getClass().equals(clazz);
    }

    /**
     * With a single camera container, the feed counts as visible whenever DeviceControlActivity is
     * current; otherwise only when MainNavigationActivity is current and its live tab is selected.
     * Any other or missing activity gives false.
     */
    public static boolean isFeedVisibleOnTheScreen(boolean isSingleCameraContainer) {
        Activity activity = AppHolder.getCurrentActivity();
        if (activity != null) {
            if (isSingleCameraContainer && activity instanceof DeviceControlActivity) {
                return true;
            }
            if (!isSingleCameraContainer && activity instanceof MainNavigationActivity) {
                return ((MainNavigationActivity) activity).isLiveTabSelected();
            }
        }
        return false;

    }

    /**
     * Appends app version, OS release and device model as query parameters, using "&" when the url
     * already has a "?" and "?" otherwise; for example "a?b=1" becomes
     * "a?b=1&home_app_version=...". Only spaces are escaped as %20; other characters go in as they
     * are.
     */
    public static String addDeviceInfoToUrl(String url) {
        StringBuilder sb = new StringBuilder();

        sb.append(url);

        if (url.contains("?")) {
            sb.append('&');
        } else {
            sb.append('?');
        }

        sb.append(String.format("home_app_version=%s&system_version=Android_%s&mobile_device=%s",
                IBAppHolder.getApp().getAppVersion().replace(" ", "%20"),
                android.os.Build.VERSION.RELEASE.replace(" ", "%20"),
                android.os.Build.MODEL.replace(" ", "%20")));
        return sb.toString();
    }

    /**
     * Opens the dialer prefilled with the support number from resources, spaces removed;
     * ACTION_DIAL leaves the call to the user. Nothing happens without a current activity.
     */
    public static void callCustomerSupport() {
        Activity currentActivity = AppHolder.getCurrentActivity();
        if (currentActivity != null) {
            String customerSupportNumber = AppHolder.getString(R.string.CustomerSupportPhone);
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + customerSupportNumber.replace(" ", "")));
            currentActivity.startActivity(intent);
        }
    }

    /**
     * On the home activity the tab controller navigates directly. Elsewhere the home activity is
     * brought forward with CLEAR_TOP and receives the level's enum name in NAVIGATION_LEVEL, with
     * NAVIGATION_FAST set to true.
     */
    public static void navigateTo(NavigationLevel navigationLevel) {
        if (NavigationUtils.isHomeActivity()) {
            MainActivityTabController.navigateTo(navigationLevel);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("NAVIGATION_LEVEL", navigationLevel.name());
            bundle.putBoolean("NAVIGATION_FAST", true);
            changeActivityClearTop(getHomeActivityClass(), bundle);
        }
    }
}
