/*
 * Turns a JSON array text into Schedulers. It returns null for null or the literal "null", an
 * empty list for "" or "{}", and otherwise one Scheduler per array element through
 * Scheduler.fromJSON. On a parse error it logs the text and returns the schedulers built before
 * the failure.
 */
package com.weldenor.redisconnectionlibrary.models.schedules;

import com.weldenor.commonutilityandroid.log.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SchedulerFactory {
    private static final String TAG = "SchedulerFactory";
    public static final String EMPTY_JSON = "{}";

    public static List<Scheduler> getSchedulersFromLUA(String json) {
        if (json == null || json.equals("null")) return null;
        List<Scheduler> schedulers = new ArrayList<>();

        if (json.isEmpty() || json.equals(EMPTY_JSON))
            return schedulers;

        JSONTokener tokener = new JSONTokener(json);
        try {
            JSONArray array = new JSONArray(tokener);
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws for an element that is not an object, which ends the loop
                // but keeps the earlier entries.
                JSONObject schedulerJSON = array.getJSONObject(i);
                schedulers.add(Scheduler.fromJSON(schedulerJSON));
            }
        } catch (JSONException e) {
            Log.w(TAG, "Incorrect parsing", json);
            Log.w(TAG, e);
        }
        return schedulers;
    }
}
