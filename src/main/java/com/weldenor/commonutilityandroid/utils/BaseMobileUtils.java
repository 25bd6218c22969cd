/*
 * Static helpers that report device facts and change device-wide settings. They build a display
 * name from manufacturer, model and the system host name, and read the secure Android ID. They
 * also narrow the language code to four resource locales, find public external-storage folders,
 * report screen power and lock state, and cache the screen size. Helpers that need a system
 * service or app resources go through AppHolder, so it must be ready before they are called.
 */
package com.weldenor.commonutilityandroid.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class BaseMobileUtils {
    private static final String TAG = "MobileUtils";
    /**
     * Host name value that getHostName turns into null.
     */
    private static final String unknownHostname = "unknown";
    /**
     * Cached display size in pixels; zero means not read yet, so the getters fill it on first use.
     */
    private static int SCREEN_WIDTH;
    private static int SCREEN_HEIGHT;

    public static String getHostName() {
        String hostName = null;
        try {
            // Build.getString is not public, so reflection reads the net.hostname property; any
            // exception leaves hostName null.
            Method getString = Build.class.getDeclaredMethod("getString", String.class);
            getString.setAccessible(true);
            hostName = getString.invoke(null, "net.hostname").toString();
        } catch (Exception ex) {
            Log.d(TAG, "getHostName exception msg:", ex.getMessage());
        }
        Log.d(TAG, "getHostName hostName=" + hostName);
        // Callers get null both when nothing was read and when the literal unknown was read.
        return !unknownHostname.equals(hostName) ? hostName : null;
    }

    public static String getMobileModel() {
        // trim drops the joining space when either value is empty.
        return (Build.MANUFACTURER + " " + Build.MODEL).trim();
    }

    public static String getMobileName() {
        String phoneModel = getMobileModel();
        String hostName = getHostName();
        // Example: model "Maker M1" with host "kitchen" gives "Maker M1 (kitchen)"; with no host
        // the model alone is returned.
        if (hostName == null) return phoneModel;
        String phoneName;
        if (!TextUtils.isEmpty(phoneModel))
            phoneName = phoneModel + " (" + hostName + ")";
        else
            phoneName = hostName;
        Log.d(TAG, "getMobileName phoneName=" + phoneName);
        return phoneName;
    }

    public static String getMobileUniqueID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public static String getResLocaleCode() {
        String current = getLanguageCode();
        // Only en, fr, de and it pass through; any other language, such as es, falls back to en.
        switch (current) {
            case "en":
            case "fr":
            case "de":
            case "it":
                return current;
            default:
                return "en";
        }
    }

    public static void updateResLocaleConfig() {
        Locale myLocale = new Locale(getResLocaleCode());
        Resources res = AppHolder.getResources();
        Configuration conf = res.getConfiguration();
        // Changes the Resources returned by AppHolder through the deprecated locale field, then
        // applies the change with updateConfiguration.
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    public static String getPath(String[] availableDirs) {
        String path;
        // Directories are tried in array order and the first existing one wins; null means none
        // exists or the array is empty.
        for (String dir : availableDirs) {
            File file = Environment.getExternalStoragePublicDirectory(dir);
            if (file.exists()) {
                path = file.getPath();
                return path;
            }
        }

        return null;
    }

    public static String getPicturesDownloadPath() {
        // Preference order is Pictures, then DCIM, then Downloads.
        String[] availableDirs = new String[]{
                Environment.DIRECTORY_PICTURES,
                Environment.DIRECTORY_DCIM,
                Environment.DIRECTORY_DOWNLOADS};

        return getPath(availableDirs);
    }

    public static String generateTempDirectory(String externalFilesDir, boolean download) {
        String path = "";
        // Example: base /x with download true gives /x/download<millis><uuid>/ with no separators
        // between the parts; nothing is created on disk, and a null base yields the empty string.
        if (externalFilesDir != null)
            path = externalFilesDir + "/"
                    + (download ? "download" : "upload")
                    + new Date().getTime() +
                    UUID.randomUUID() + "/";
        return path;
    }

    public static String getDownloadsPath() {
        String[] availableDirs = new String[]{Environment.DIRECTORY_DOWNLOADS};
        return getPath(availableDirs);
    }

    public static boolean isScreenOn() {
        PowerManager powerManager = (PowerManager) AppHolder.getSystemService(Context.POWER_SERVICE);
        // Screen-on is judged by the power manager's interactive state.
        return powerManager.isInteractive();
    }

    public static boolean isScreenLocked() {
        KeyguardManager myKM = (KeyguardManager) AppHolder.getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard restricts input, that is, while the lock screen is up.
        return myKM.inKeyguardRestrictedInputMode();
    }


    @SuppressWarnings("deprecation")
    public static void getScreenDimensions() {
        Point size = new Point();
        WindowManager w = (WindowManager) AppHolder.getSystemService(Context.WINDOW_SERVICE);

        // getDefaultDisplay and getSize are deprecated, hence the suppression on this method.
        w.getDefaultDisplay().getSize(size);
        SCREEN_WIDTH = size.x;
        SCREEN_HEIGHT = size.y;
    }

    public static int getScreenWidth() {
        // Only a zero value triggers a read, so a rotation after the first read does not change
        // the result.
        if (SCREEN_WIDTH == 0) getScreenDimensions();
        return SCREEN_WIDTH;
    }

    public static int getScreenHeight() {
        if (SCREEN_HEIGHT == 0) getScreenDimensions();
        return SCREEN_HEIGHT;
    }

    public static int getScreenWidthAccordingToOrientation(Context context) {
        // In landscape the cached height is returned; this equals the portrait width when the
        // cache was filled in portrait.
        return AndroidUtils.isLandscape(context) ? getScreenHeight() : getScreenWidth();
    }

    public static void openGooglePlayAppDetails() {
        // The package name is fixed, so the page opened does not depend on which app calls this.
        AndroidUtils.openGooglePlayAppDetails("com.dorvovex.internetbox");
    }

    public static int getMajorVersion(String version) {
        // Takes part 0 of the version; AppUtils.getVersionPart does the splitting.
        return AppUtils.getVersionPart(version, 0);
    }
}
