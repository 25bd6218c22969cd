/*
 * Maps an improvement recommendation and the list position the user picked to the string resource
 * that serves as the analytics path for that suggestion.
 */
package com.dorvovex.internetbox.utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.views.lists.ListItemID;

public class AnalyticsUtils {
    /**
     * For every handled recommendation type, positions 1, 2 and 4 map to cable connection, install
     * WLAN box and Internet-Box positioning. Only position 3 varies, naming the device, the WLAN
     * box or the STB. For example, WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB with
     * IMPROVEMENT_SUGGESTION_3 gives R.string.analytics_STBPositioning.
     */
    public static int getPathForImprovementSuggestion(Recommendation recommendation, ListItemID listItemID) {
        // 0 is returned for any other recommendation type or list item; 0 is never a valid Android
        // resource ID, so callers can test for it.
        int result = 0;
        // recommendation must be non-null, and a null type or listItemID makes the enum switch
        // throw a NullPointerException.
        switch (recommendation.getType()) {
            case WEAK_CONNECTION_TO_INTERNETBOX:
                switch (listItemID) {
                    case IMPROVEMENT_SUGGESTION_1:
                        result = R.string.analytics_CableConnection;
                        break;
                    case IMPROVEMENT_SUGGESTION_2:
                        result = R.string.analytics_InstallWlanBox;
                        break;
                    case IMPROVEMENT_SUGGESTION_3:
                        result = R.string.analytics_DevicePositioning;
                        break;
                    case IMPROVEMENT_SUGGESTION_4:
                        result = R.string.analytics_InternetBoxPositioning;
                        break;
                }
                break;
            // Differs from the case above only at position 3, which names WLAN box positioning
            // instead of device positioning.
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX:
                switch (listItemID) {
                    case IMPROVEMENT_SUGGESTION_1:
                        result = R.string.analytics_CableConnection;
                        break;
                    case IMPROVEMENT_SUGGESTION_2:
                        result = R.string.analytics_InstallWlanBox;
                        break;
                    case IMPROVEMENT_SUGGESTION_3:
                        result = R.string.analytics_WlanBoxPositioning;
                        break;
                    case IMPROVEMENT_SUGGESTION_4:
                        result = R.string.analytics_InternetBoxPositioning;
                        break;
                }
                break;
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB:
                switch (listItemID) {
                    case IMPROVEMENT_SUGGESTION_1:
                        result = R.string.analytics_CableConnection;
                        break;
                    case IMPROVEMENT_SUGGESTION_2:
                        result = R.string.analytics_InstallWlanBox;
                        break;
                    case IMPROVEMENT_SUGGESTION_3:
                        result = R.string.analytics_STBPositioning;
                        break;
                    case IMPROVEMENT_SUGGESTION_4:
                        result = R.string.analytics_InternetBoxPositioning;
                        break;
                }
                break;
        }
        return result;
    }
}
