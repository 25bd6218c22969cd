/*
 * Fetches a value over HTTP in the background and sends it on the event bus from onPostExecute.
 * doInBackground stores the event id and any exception in fields and returns the raw response
 * text. onPostExecute reads those fields to decide whether to parse that text, then sends a Bundle
 * under the event id. The bundle is sent even when the request or parsing fails; it then holds no
 * message.
 */
package com.weldenor.redisconnectionlibrary.redis.executor;

import android.os.Bundle;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.NumberUtils;
import com.weldenor.eventbus.CustomEventBus;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Simple getter of redis data; the result is sent on the event bus
 */
public class SimpleGetter extends RedisRequestSender<String, Void, String> {
    /**
     * Set only when the request throws; onPostExecute then skips parsing and sends an empty
     * bundle.
     */
    private Exception exception;
    int eventId;

    /**
     * Runs in the background: requests the URL in aUrls[0], aUrls[1] is the event id
     */
    protected String doInBackground(String... aUrls) {
        // Parsed before the try, so onPostExecute still has the id when the request fails.
        eventId = NumberUtils.safeParseInt(aUrls[1]);
        String response = null;

        HttpURLConnection conn = null;
        OutputStreamWriter wr = null;
        try {
            URL url = new URL(aUrls[0]);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoOutput(true);
            wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(aUrls[0]);
            wr.close();
            // Cleared after a successful close so the finally block does not close the writer
            // twice.
            wr = null;
            response = RedisUtils.readStream(conn.getInputStream());
        } catch (Exception e) {
            exception = e;
            Log.w(this, e);
        } finally {
            if (wr != null) {
                try {
                    wr.close();
                } catch (IOException e) {
                    Log.e(this, "Error while closing out: " + e.getMessage());
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(String aData) {
        Bundle bundle = new Bundle();
        if (aData != null && exception == null) {
            try {
                JSONTokener jsonTokener = new JSONTokener(aData);
                // event 112 carries a JSON array, all others an object with a "GET" field
                if(eventId != 112) {
                    JSONObject jsonObject;
                    jsonObject = new JSONObject(jsonTokener);
                    // With a null fallback, the extra is null when the object has no "GET" field.
                    bundle.putString("EXTRA_BUNDLED_MESSAGE", jsonObject.optString("GET", null));
                }else {
                    JSONArray jsonArray = new JSONArray(jsonTokener);
                    bundle.putString("EXTRA_BUNDLED_MESSAGE", jsonArray.toString());
                }
            } catch (JSONException e) {
                Log.w(this, e);
            }
        }
        // Sent in every case, so listeners on this id get a reply, with no message extra after a
        // failure.
        CustomEventBus.send(eventId, bundle);
    }
}
