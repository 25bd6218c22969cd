/*
 * The shared preference store for app version, per-screen first-visit flags, app-rating state and
 * analytics proxy settings, built on AbstractDataManager's helpers. Most values live in appPrefs;
 * the first-visit flags use securePrefs. getInstance only hands out an already assigned instance.
 * moveOldKeys copies rating state from an older separate preferences file into appPrefs, then
 * empties that file.
 */
package com.weldenor.commonutilityandroid.datamanager;

import android.content.Context;
import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class BaseDataManager extends AbstractDataManager {

    protected static BaseDataManager instance;

    protected BaseDataManager(SharedPreferences appPrefs, SecurePreferences securePrefs) {
        super(appPrefs, securePrefs);
    }

    /**
     * Until instance is assigned, every call throws. This includes the calls AppRate makes, so
     * initialisation must come first.
     */
    public static BaseDataManager getInstance() {
        if (instance != null) {
            return instance;
        }

        throw new IllegalStateException("AppDataManager is not initialized, use init() first");
    }

    // Version

    public int getAppVersionCode() {
        return getInt(BaseKeys.APP_VERSION_CODE, appPrefs);
    }

    public void setAppVersionCode(int version) {
        putInt(BaseKeys.APP_VERSION_CODE, version, appPrefs);
    }

    public String getAppVersion() {
        return getString(BaseKeys.APP_VERSION, appPrefs);
    }

    public void setAppVersion(String version) {
        putString(BaseKeys.APP_VERSION, version, appPrefs);
    }

    public boolean isFirstTimeNavigatingTo(String className) {
        // The key is built from the class name, for example "Foo" gives "firstTimeNavigated(Foo)".
        // An absent key reads as true, so a screen counts as new until its flag is set.
        return getBoolean(String.format(BaseKeys.FIRST_TIME, className), true, securePrefs);
    }

    public void setFirstTimeNavigatingTo(String className) {
        // Stores false under the same formatted key, so later checks for that name return false.
        putBoolean(String.format(BaseKeys.FIRST_TIME, className), false, securePrefs);
    }

    // App Rating

    public void setAppRateIsFirstTimeShowing(boolean isFirstTimeShowing) {
        putBoolean(BaseKeys.APP_RATE_IS_FIRST_TIME_SHOWING, isFirstTimeShowing, appPrefs);
    }

    public boolean getAppRateIsFirstTimeShowing() {
        // Defaults to true, so AppRate treats the prompt as never shown until it is explicitly set
        // to false.
        return getBoolean(BaseKeys.APP_RATE_IS_FIRST_TIME_SHOWING, true, appPrefs);
    }

    public void setAppRateRemindDate(long remindDateTimeStamp) {
        putLong(BaseKeys.APP_RATE_REMIND_DATE, remindDateTimeStamp, appPrefs);
    }

    public long getAppRateRemindDate() {
        // Defaults to 0, which AppRate reads as never recorded.
        return getLong(BaseKeys.APP_RATE_REMIND_DATE, 0, appPrefs);
    }

    public boolean isSetAppRateInstallDate() {
        long installDate = getLong(BaseKeys.APP_RATE_INSTALL_DATE, 0, appPrefs);
        // Zero doubles as "unset", so a stored 0 also reports false.
        return installDate != 0;
    }

    public void setAppRateInstallDate(long installDate) {
        putLong(BaseKeys.APP_RATE_INSTALL_DATE, installDate, appPrefs);
    }

    public long getAppRateInstallDate() {
        return getLong(BaseKeys.APP_RATE_INSTALL_DATE, 0, appPrefs);
    }

    public void setLaunchTimes(int launchTimes) {
        putInt(BaseKeys.APP_RATE_LAUNCH_TIMES, launchTimes, appPrefs);
    }

    public int getLaunchTimes() {
        return getInt(BaseKeys.APP_RATE_LAUNCH_TIMES, 0, appPrefs);
    }

    // Utils

    public void moveOldKeys() {

        //AppRate
        Context context = AppHolder.getContext();
        // Moves the rating state from the older file into appPrefs. Each key is copied only when
        // present, so missing ones leave the current values alone.
        String APP_RATE_PREFS_FILE = "com.weldenor.apprating.prefs";
        SharedPreferences preferences = context.getSharedPreferences(APP_RATE_PREFS_FILE, Context.MODE_PRIVATE);

        if (preferences != null) {
            if (preferences.contains(BaseKeys.APP_RATE_APP_VERSION_CODE)) {
                // The old file's version key is read but written under the current version-code
                // key.
                setAppVersionCode(preferences.getInt(BaseKeys.APP_RATE_APP_VERSION_CODE, 0));
            }
            if (preferences.contains(BaseKeys.APP_RATE_IS_FIRST_TIME_SHOWING)) {
                setAppRateIsFirstTimeShowing(preferences.getBoolean(BaseKeys.APP_RATE_IS_FIRST_TIME_SHOWING, true));
            }
            if (preferences.contains(BaseKeys.APP_RATE_LAUNCH_TIMES)) {
                setLaunchTimes(preferences.getInt(BaseKeys.APP_RATE_LAUNCH_TIMES, 0));
            }
            if (preferences.contains(BaseKeys.APP_RATE_INSTALL_DATE)) {
                setAppRateInstallDate(preferences.getLong(BaseKeys.APP_RATE_INSTALL_DATE, 0));
            }
            if (preferences.contains(BaseKeys.APP_RATE_REMIND_DATE)) {
                setAppRateRemindDate(preferences.getLong(BaseKeys.APP_RATE_REMIND_DATE, 0));
            }
            // Emptying the old file makes a repeat call find nothing, so later values are not
            // overwritten.
            preferences.edit().clear().apply();
        }

    }

    public void setAnalyticsProxyEnabled(boolean value){
        putBoolean(BaseKeys.ANALYTICS_PROXY_ENABLED, value, appPrefs);
    }

    public boolean getAnalyticsProxyEnabled(){
        return getBoolean(BaseKeys.ANALYTICS_PROXY_ENABLED, false, appPrefs);
    }

    public void setAnalyticsProxyUsername(String value){
        putString(BaseKeys.ANALYTICS_PROXY_USERNAME, value, appPrefs);
    }

    public String getAnalyticsProxyUsername(){
        // An absent username reads as an empty string, not null.
        return getString(BaseKeys.ANALYTICS_PROXY_USERNAME, "", appPrefs);
    }



}
