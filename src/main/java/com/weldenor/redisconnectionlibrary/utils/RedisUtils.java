/*
 * Small helpers shared by the Redis code: reading a whole stream into a string, converting between
 * booleans and the on/off and start/stop words, turning empty or nil-like values into null, and
 * JSON conversion through one shared Gson instance.
 */
package com.weldenor.redisconnectionlibrary.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Contains some common utils methods that are redis related
 */
public class RedisUtils {

    private static final String TAG = "RedisUtils";
    /**
     * One Gson instance serves every conversion in this class.
     */
    private static final Gson gson = new Gson();

    /**
     * Reads an input stream
     *
     * @param iStream Stream to read
     * @return The stream content as string
     */
    public static String readStream(InputStream iStream) {
        BufferedReader br = null;
        StringBuilder response = new StringBuilder();
        try {

            br = new BufferedReader(new InputStreamReader(iStream));
            String output;
            // readLine drops line terminators, so a multi-line body comes back joined without
            // newlines.
            while ((output = br.readLine()) != null) {
                response.append(output);
            }

        } catch (IOException e) {
            // On a read error the failure is logged and whatever was read so far is returned.
            Log.w(TAG, e);
        } finally {
            // Closing the reader also closes the wrapped input stream.
            if (br != null) {
                try {
                    br.close(); //close the buffered reader
                } catch (IOException e) {
                    Log.w(TAG, e);
                }
            }
        }
        return response.toString();
    }

    public static boolean parseOnOffString(String toParse) {
        // Matching ignores case: "ON", "True" and "1" give true, anything else false; a null
        // argument throws.
        toParse = toParse.toLowerCase();
        return toParse.equals("on") || toParse.equals("true") || toParse.equals("1");
    }

    public static String getOnOffString(boolean bool) {
        return bool ? "on" : "off";
    }

    public static String getStartStopString(boolean bool) {
        return bool ? "start" : "stop";
    }

    public static String getNotEmptyValueOrNull(String value) {
        // Null, empty, and "nil" or "null" in any case all become null, so callers test a single
        // value for absence.
        if (TextUtils.isEmpty(value) || value.equalsIgnoreCase("nil") || value.equalsIgnoreCase("null")) {
            return null;
        } else {
            return value;
        }
    }

    public static <T> T getObjectFromJSONString(String json, Class<T> clazz) {
        // Returns null when either argument is null or the JSON is malformed.
        if (clazz != null && json != null) {
            try {
                return gson.fromJson(json, clazz);
            } catch (JsonSyntaxException ex) {
                //catch just in case
            }
        }
        return null;
    }

    public static String getJSONStringFromObject(Object object) {
        return gson.toJson(object);
    }
}
