/*
 * Static helpers used across the package. They cover unique id creation, Base64 encoding of
 * bitmaps, on-screen view geometry, and null-or-empty checks for strings, lists, maps and JSON
 * values. They also rename lifecycle context-data keys, build the authoring socket URL, find the
 * launcher activity and validate URLs. No helper keeps state between calls; getAuthoringUrl reads
 * the TargetPreferences singleton.
 */
package com.adobe.target.mobile;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Base64;
import android.view.View;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class MobileUtils2 {
    /**
     * Private so that the helper class is never instantiated.
     */
    private MobileUtils2() {
    }

    @NonNull
    static String generateUniqueId() {
        // The current millisecond count is joined to a random UUID with no separator, giving a run
        // of digits followed by a 36-character UUID string.
        return System.currentTimeMillis() + UUID.randomUUID().toString();
    }

    // Returns a base64 representation of the image argument.
    @NonNull
    static String encodeBitmap(@Nullable final Bitmap bitmap) {
        // Null input yields an empty string, never null.
        if (bitmap == null) {
            return "";
        }

        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The bitmap is compressed at quality 85 of 100 in the format from LogTag.IMAGE_FORMAT;
        // Base64.DEFAULT wraps the output with line breaks.
        bitmap.compress(LogTag.IMAGE_FORMAT, 85, outputStream);
        final byte[] byteArray = outputStream.toByteArray();

        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    @Nullable
    static Map<String, Integer> getViewPosition (@Nullable final View view) {
        if (view == null) {
            return null;
        }

        final Map<String, Integer> location = new HashMap<String, Integer>();
        final Rect gvr = new Rect();
        final int[] xy = new int[2];

        // x and y are the view's top-left corner in screen coordinates. Width and height come from
        // the globally visible rectangle, so a view clipped by its parents or the screen edge
        // reports only its visible size.
        view.getGlobalVisibleRect(gvr);
        view.getLocationOnScreen(xy);

        location.put("x", xy[0]);
        location.put("y", xy[1]);
        location.put("height", gvr.height());
        location.put("width", gvr.width());

        return location;
    }

    /**
     * These checks treat null the same as empty.
     */
    static boolean isEmptyArray(@Nullable final JsonAdapter.JsonArray2 array) {
        return array == null || array.length() == 0;
    }

    static boolean isEmptyObject(@Nullable final JsonAdapter.JsonObject2 json) {
        return json == null || json.size() == 0;
    }

    static boolean isNullOrEmpty(@Nullable final String s) {
        return s == null || s.isEmpty();
    }

    static boolean isEmptyList(@Nullable final List l) {
        return l == null || l.isEmpty();
    }

    static boolean isEmptyMap(@Nullable final Map m) {
        return m == null || m.isEmpty();
    }

    static int getScreenOrientation(@NonNull final Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    @Nullable
    static JsonAdapter.JsonObject2 mergeLifecycleData(@Nullable final JsonAdapter.JsonObject2 lifecycleData, @Nullable final JsonAdapter jsonFactory)
            throws JsonException {
        if (isEmptyObject(lifecycleData) || jsonFactory == null) {
            return lifecycleData;
        }

        // Rewrites the nested lifecycle context data in place and returns the same object. Keys
        // that have a mapping in LogTag.LIFECYCLE_KEYS are stored under the mapped name, and other
        // keys keep their name. For example, if key k maps to m, {k: v} becomes {m: v}; if two
        // keys map to one name, the one iterated last wins.
        final JsonAdapter.JsonObject2 contextData = lifecycleData
                .getObject(ContextKeys.ContextDataKey.LIFECYCLE_CONTEXT_DATA.getValue());
        final JsonAdapter.JsonObject2 mergedContextData = jsonFactory.parseObject("{}");

        if (!isEmptyObject(contextData)) {
            for (final Iterator<String> iterator = contextData.keys(); iterator.hasNext(); ) {
                final String key = iterator.next();
                final String mappedKey = LogTag.LIFECYCLE_KEYS.get(key);
                // Every value is read as a string.
                final String value = contextData.getString(key);

                if (!isNullOrEmpty(mappedKey)) {
                    mergedContextData.putString(mappedKey, value);
                } else {
                    mergedContextData.putString(key, value);
                }
            }
            // The remove and put swap the old nested object for the rebuilt one.
            lifecycleData.remove(ContextKeys.ContextDataKey.LIFECYCLE_CONTEXT_DATA.getValue());
            lifecycleData.putObject(ContextKeys.ContextDataKey.LIFECYCLE_CONTEXT_DATA.getValue(), mergedContextData);
        }
        return lifecycleData;
    }

    /**
     * Compares each item case-insensitively, so "Home" matches "home", and stops at the first
     * match.
     */
    static boolean containsIgnoreCase(final String thisValue, final List<String> searchList) {
        for (final String listItem : searchList) {
            if (listItem.equalsIgnoreCase(thisValue)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds Target authoring URL
     *
     * @return returns Target authoring URL containing various parameters.
     */
    @NonNull
    static String getAuthoringUrl() {
        String url;

        final TargetPreferences targetPreferences = TargetPreferences.getInstance();

        // Order of precedence: the stored narada URL, then the target.authoringUrl config entry,
        // then the built-in default.
        if (targetPreferences.getNaradaUrl() != null) {
            url = targetPreferences.getNaradaUrl();
        } else if (!isEmptyMap(targetPreferences.getConfigData()) && targetPreferences.getConfigData().containsKey("target.authoringUrl")) {
            url = targetPreferences.getConfigData().get("target.authoringUrl");
        } else {
            Logger.logWarning(LogTag.TAG, "Missing Target Authoring server URL, defaulting to US cluster!");
            url = "wss://authoring-us.example";
        }

        // The socket path and query are appended to whichever base was chosen.
        url = url + "/socketcluster/?nAuth=YOUR_AUTH_TOKEN";
        return url;
    }

    /**
     * Returns the fully qualified name of the Entry point of the application.
     *
     * @param context the Android context
     * @return the fully qualified name of the Entry point Activity of the application.
     */
    static String getLaunchActivityName(@NonNull final Context context) {
        final PackageManager pm = context.getPackageManager();
        // Without a launch intent, for example when the app has no launcher activity, the name is
        // empty.
        final Intent packageIntent = pm.getLaunchIntentForPackage(context.getPackageName());
        if (packageIntent == null) {
            return "";
        }
        final List<ResolveInfo> acts = pm.queryIntentActivities(packageIntent, 0);
        String launchableActName = "";
        if (acts != null) {
            final ActivityInfo activityInfo = acts.get(0).activityInfo;
            if (activityInfo != null) {
                // flattenToShortString gives package/class and shortens a class that lies inside
                // the package, for example com.app/.Main.
                launchableActName = new ComponentName(activityInfo.packageName, activityInfo.name).flattenToShortString();
            }
        }

        return launchableActName;
    }

    static boolean isValidUrl(@Nullable final String url) {
        if (isNullOrEmpty(url)) {
            return false;
        }
        try {
            // The string must both parse as a java.net.URL and pass URLUtil.isValidUrl. A parse
            // failure is logged and gives false.
            new URL(url);
            return URLUtil.isValidUrl(url);
        } catch (final MalformedURLException urlException) {
            Logger.logWarningFormatted("Error in getting validURL" + urlException);
            return false;
        }
    }
}
