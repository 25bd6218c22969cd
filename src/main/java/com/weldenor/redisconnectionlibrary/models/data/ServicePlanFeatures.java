/*
 * Holds a plan's day-brief tier, read from a JSON string whose integer "rollingFileView" is mapped
 * to a tier by DayBriefType.getByValue. isCustomDayBrief then reports whether that tier is one of
 * the two multi-day ones.
 */
package com.weldenor.redisconnectionlibrary.models.data;

import com.weldenor.commonutilityandroid.log.Log;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class describes service plan features.
 * Currently only the file view specification. i.e. number of days we allow to list to the client.
 *
 */
public class ServicePlanFeatures implements Serializable {
    private static final String TAG = "ServicePlanFeatures";
    private DayBriefType dayBriefType;

    public DayBriefType getDayBriefType() {
        return dayBriefType;
    }

    public boolean isCustomDayBrief() {
        return DayBriefType.PREMIUM.equals(dayBriefType) ||
                DayBriefType.BASIC.equals(dayBriefType);
    }
    /**
     * Returns null when the text is not JSON or has no integer "rollingFileView". A number that
     * matches no tier, such as 7, still yields an object, but its tier is null and
     * isCustomDayBrief returns false.
     */
    public static ServicePlanFeatures fromJSON(String jsonObject) {
        try {
            JSONObject servicePlanFeaturesJson = new JSONObject(jsonObject);
            ServicePlanFeatures servicePlanFeatures = new ServicePlanFeatures();
            servicePlanFeatures.dayBriefType =
                    DayBriefType.getByValue(servicePlanFeaturesJson.getInt("rollingFileView"));

            return servicePlanFeatures;
        } catch (JSONException e) {
            Log.w(TAG, "Error ServicePlanFeatures fromJSON", jsonObject);
        }
        return null;
    }
}
