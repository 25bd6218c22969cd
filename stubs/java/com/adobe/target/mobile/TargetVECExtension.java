// Stand-in for a class of the Adobe Target visual editor library that the partial
// com.adobe.target.mobile sources use but the tree lacks; only the members those sources call.
// The Adobe event hub that the extension dispatches to is not served: the events go nowhere.
package com.adobe.target.mobile;

import java.util.List;
import java.util.Map;

class TargetVECExtension {

    static void dispatchDeliveryNotificationEvent(final List<Object> notifications) {
        Logger.logDebug(LogTag.TAG, "Delivery notifications not sent: " + notifications.size());
    }

    static void dispatchPrefetchRequestEvent(final boolean canSkipPrivacyCheck) {
        Logger.logDebug(LogTag.TAG, "Prefetch request not sent");
    }

    static void dispatchAnalyticsEvent(final Map<String, String> data) {
        Logger.logDebug(LogTag.TAG, "Analytics event not sent: " + data);
    }
}
