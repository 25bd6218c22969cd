/*
 * Reads the running app's package name, version name, version code, label and current locale tag
 * from an Android Context. It caches them in static fields, together with an AppInfo built from
 * them with platform "android". initialize must run before the getters, which return null until
 * then; calling it again overwrites every value. Failed lookups fall back to "N/A", except the
 * language tag, which falls back to null.
 */
package com.adobe.target.mobile;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.util.Locale;

class AppInfoProvider {
    /**
     * Shared by the whole process and set only by initialize.
     */
    private static AppInfo appInfo;
    private static String packageName;
    private static String versionName;
    private static String versionCode;
    private static String appName;
    private static String acceptLanguage;

    static AppInfo getAppInfo() {
        return appInfo;
    }

    static void initialize(@NonNull final Context context) {
        packageName = resolvePackageName(context);
        versionName = resolveVersionName(context);
        versionCode = resolveVersionCode(context);
        appName = resolveAppName(context);
        acceptLanguage = resolveAcceptLanguage(context);
        appInfo = new AppInfo.Builder(packageName, versionCode, appName).setVersionName(versionName).setPlatform("android").setDefaultAcceptLanguage(acceptLanguage).build();
    }

    static String getPackageName() {
        return packageName;
    }

    static String resolveAppName(@NonNull final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        ApplicationInfo appInfo = null;

        try {
            appInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException ignored) {}

        // A failed package lookup is swallowed here without logging, so the label falls back to
        // "N/A".
        return (String) (appInfo != null ? packageManager.getApplicationLabel(appInfo) : "N/A");
    }

    private static String resolvePackageName(@NonNull final Context context) {
        return context.getPackageName();
    }

    private static String resolveVersionName(@NonNull final Context context) {
        try {
            final PackageInfo pInfo = context.getPackageManager().getPackageInfo(resolvePackageName(context), 0);
            // String concatenation turns a null versionName into the text "null" rather than
            // returning null.
            return pInfo.versionName + "";
        } catch (final PackageManager.NameNotFoundException e) {
            Logger.logError(LogTag.TAG, "Error while retrieving app version name : " + e);
            return "N/A";
        }
    }

    private static String resolveVersionCode(@NonNull final Context context) {
        try {
            final PackageInfo pInfo = context.getPackageManager().getPackageInfo(resolvePackageName(context), 0);
            // versionCode is an int, so 42 becomes "42". The package info is fetched again here
            // rather than shared with resolveVersionName.
            return pInfo.versionCode + "";
        } catch (final PackageManager.NameNotFoundException e) {
            Logger.logError(LogTag.TAG, "Error while retrieving app version code : " + e);
            return "N/A";
        }
    }

    private static String resolveAcceptLanguage(@NonNull final Context context) {
        final Configuration configuration = context.getResources().getConfiguration();
        if (configuration == null) {
            return null;
        }

        // Only the configuration's primary locale is used. A null configuration or locale gives
        // null, which the Builder accepts.
        final Locale locale = configuration.locale;
        if (locale == null) {
            return null;
        }

        // Turns a Java locale into a BCP 47 language tag, e.g. "en_US" becomes "en-US".
        return locale.toLanguageTag();
    }
}
