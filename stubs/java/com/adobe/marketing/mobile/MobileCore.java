// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which is not
// served here: only the members the app calls, doing nothing but what is said below.
// Nothing is sent anywhere; log lines go to android.util.Log.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public class MobileCore {
    private static LoggingMode logLevel = LoggingMode.WARNING;

    public static void setApplication(Application application) {
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    /**
     * Calls back at once, as the SDK does once its extensions are registered.
     */
    public static void start(AdobeCallback<?> callback) {
        if (callback != null) {
            callback.call(null);
        }
    }

    public static void configureWithAppID(String appId) {
    }

    public static void setPushIdentifier(String pushIdentifier) {
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
    }

    public static void lifecyclePause() {
    }

    public static void trackAction(String action, Map<String, String> contextData) {
    }

    public static void trackState(String state, Map<String, String> contextData) {
    }

    /**
     * Accepts the extension without running it.
     */
    public static boolean registerExtension(Class<?> extensionClass, ExtensionErrorCallback<ExtensionError> errorCallback) {
        return true;
    }

    public static void log(LoggingMode mode, String tag, String message) {
        if (mode.ordinal() > logLevel.ordinal()) {
            return;
        }
        switch (mode) {
            case ERROR:
                Log.e(tag, message);
                break;
            case WARNING:
                Log.w(tag, message);
                break;
            default:
                Log.d(tag, message);
                break;
        }
    }
}
