/*
 * Posts a payload to a URL in the background; the first parameter is the target URL and the second
 * is the request body. The server's response is only logged, and any failure is caught and logged,
 * so the task returns nothing and notifies no one.
 */
package com.weldenor.redisconnectionlibrary.redis.executor;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class SimpleSetter extends RedisRequestSender<String, Void, Void> {

    @Override
    protected Void doInBackground(String... aUrls) {
        HttpURLConnection conn = null;
        OutputStreamWriter wr = null;
        try {
            URL url = new URL(aUrls[0]);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(aUrls[1]);
            wr.close();
            // Cleared after a successful close so the finally block closes the writer only when
            // writing failed.
            wr = null;
            Log.d(this, "response " + RedisUtils.readStream(conn.getInputStream()));
        } catch (Exception e) {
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
        return null;
    }
}
