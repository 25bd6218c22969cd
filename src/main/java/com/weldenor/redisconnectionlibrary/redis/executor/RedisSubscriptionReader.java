/*
 * Keeps a long-lived HTTP subscription stream open and turns its text into JSON messages for the
 * Redis connection. run() loops: it opens the connection and reads chunks into a buffer. It posts
 * each complete JSON object to the UI thread through handleRedisMessage, then closes and retries
 * until stop is set. A partial object at the end of a chunk stays in the buffer until the next
 * read completes it. Malformed URLs and certificate errors end the loop for good. Other connection
 * errors retry after RETRY_DELAY, and an EOF with the screen on reconnects at once.
 */
package com.weldenor.redisconnectionlibrary.redis.executor;

import android.os.Bundle;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.http.ConnectionProviderInterface;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.BaseMobileUtils;
import com.weldenor.eventbus.CustomEventBus;
import com.weldenor.redisconnectionlibrary.event.EventConstants;
import com.weldenor.redisconnectionlibrary.redis.RedisConnection;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RedisSubscriptionReader implements Runnable {

    /**
     * Size of each read. Every chunk is appended to buffer, which collects text until it forms
     * complete JSON objects.
     */
    private static final int PART_SIZE = 1024;
    private final char[] part = new char[PART_SIZE];
    private static final int BUFFER_SIZE = 1024 * 800;
    private final char[] buffer = new char[BUFFER_SIZE];
    private static final long RETRY_DELAY = 3 * 1000;
    private static final String CUSTOM_KEEPALIVE_TIMEOUT_COOKIE = "CUSTOM_KEEPALIVE_TIMEOUT=4294967295";
    private int charsInBuffer;
    private BufferedReader reader;
    private HttpURLConnection connection;
    private boolean poll;
    /**
     * Volatile because stop() is called from other threads while run() loops on its own thread.
     */
    private volatile boolean stop;
    /**
     * Set when the stream ends with the screen on, so the retry sleep is skipped.
     */
    private boolean repeatImmediately;

    public RedisSubscriptionReader() {
        Log.d(this, "RedisSubsciptionReader created", this);
    }

    public void stop() {
        Log.w(this, "Connection stopped");
        this.stop = true;
    }

    /**
     * Returns the index just past the first object that closes at or after from. It counts brace
     * depth and ignores braces inside quoted strings and any character after a backslash. If no
     * object closes, it returns text.length(). Example: for {"a":"}"} from 0, the quoted brace is
     * skipped and the result is 9.
     */
    private static int endOfObject(String text, int from) {
        int depth = 0;
        boolean inString = false;
        for (int i = from; i < text.length(); i++) {
            char c = text.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}' && --depth == 0) {
                return i + 1;
            }
        }
        return text.length();
    }

    @Override
    public void run() {
        // Cleared so the same runnable can run again after an earlier stop().
        stop = false;
        final RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if (redis == null) {
            stop = true;
            Log.w(this, "Redis disconnected, STOP subscription");
        }
        while (!stop) {
            try {
                repeatImmediately = false;
                // redis can be null only when stop was set just above, in which case this loop
                // body never runs.
                String psubscribeURL = redis.getSubscibeUrl();
                ConnectionProviderInterface connectionProvider = AppHolder.getConnectionProvider();
                Log.d(this, "Connecting: ", (connection = connectionProvider.prepareHttpUrlConnection(psubscribeURL)).getURL());
                String cookie = CUSTOM_KEEPALIVE_TIMEOUT_COOKIE;
                connection.setRequestProperty("Cookie", cookie);
                connection.setDoInput(true);
                // An unbounded read timeout keeps the stream open while no messages arrive.
                connection.setReadTimeout(Integer.MAX_VALUE);
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                poll = true;
                Log.d(this, "Connected");
            } catch (MalformedURLException e) {
                Log.e(this, "Invalid psubscribeURL STOP subscription", e);
                stop = true;
            } catch (CertificateException | SSLHandshakeException e) {
                Log.e(this, "Certificate problem STOP subscription", e);
                stop = true;
            } catch (IOException e) {
                Log.e(this, "Connection failed", e.getMessage(), "retrying in 3 sec.");
                // Skips the read loop. The closing block and the retry delay follow.
                poll = false;
            }
            while (!stop && poll) {
                try {
                    int send = reader.read(part);
                    // End of stream ends this connection and leads to a delayed retry.
                    if (send == -1) {
                        Log.e(this, "Connection stop because no chars in stream");
                        poll = false;
                        continue;
                    } else if (send <= 0) {
                        continue;
                    }
                    System.arraycopy(part, 0, buffer, charsInBuffer, send);
                    charsInBuffer += send;
                    // The whole buffer is parsed again on each chunk, because it holds the
                    // unfinished tail of the previous read plus the new chars.
                    final String bufferString = new String(buffer, 0, charsInBuffer);
                    final JSONTokener jsonTokener = new JSONTokener(bufferString);
                    int parsedChars = 0;
                    while (jsonTokener.more()) {
                        try {
                            final JSONObject json = (JSONObject) jsonTokener.nextValue();
                            // Track how many source chars this object used, so the unparsed
                            // tail can be cut off below.
                            parsedChars = endOfObject(bufferString, parsedChars);
                            // handleRedisMessage runs later on the UI thread, not on this reader
                            // thread.
                            AppHolder.runOnUiThread(() -> redis.handleRedisMessage(json));
                            if (!jsonTokener.more()) {
                                // The buffer is emptied only when the tokener has used up all text
                                // after a complete object.
                                charsInBuffer = 0;
                            }
                        } catch (JSONException e) {
                            // An error with no text left means the last object is cut off.
                            // Example: the buffer {"a":1}{"b": parses one object, with parsedChars
                            // 7, then fails at the end. The 5-char tail {"b": moves to the start
                            // of buffer, and charsInBuffer becomes 5.
                            if (!jsonTokener.more()) {
                                // keep the incomplete trailing message for the next chunk
                                final String remaingText = bufferString.substring(parsedChars);
                                charsInBuffer = remaingText.length();
                                if (charsInBuffer > 0) {
                                    System.arraycopy(remaingText.toCharArray(), 0, buffer, 0, remaingText.length());
                                }
                            } else {
                                // An error with text still left is only logged, and parsing goes
                                // on from where the tokener stopped.
                                Log.w(this, "JSONException - invalid input with parse error - ignore", e.getMessage());
                            }
                        }
                    }
                } catch (EOFException e) {
                    // An end of stream while the screen is off or locked is treated as the device
                    // sleeping. A connected Redis is marked disconnected and MESSAGE_DISCONNECTED
                    // is sent; otherwise the reader stops.
                    boolean screenOff = !BaseMobileUtils.isScreenOn() || BaseMobileUtils.isScreenLocked();
                    Log.w(this, "Connection closed because of EOF when screenOff:", screenOff);
                    if (screenOff) {
                        Log.d(this, "Probably the phone is in sleep mode so we should disconnect redis");
                        if (redis.isConnected()) {
                            redis.handleAndNotifyRedisDisconnected();
                            CustomEventBus.send(EventConstants.MESSAGE_DISCONNECTED, new Bundle());
                        } else {
                            stop();
                        }
                    } else {
                        Log.d(this, "Screen on so we should try reconnect");
                        poll = false;
                        repeatImmediately = true;
                    }
                } catch (Exception e) {
                    // Any other error drops the connection, which then goes through closing and
                    // the retry delay.
                    Log.w(this, "Unsupported exception in main loop - stop polling", e, "stop:", stop);
                    poll = false;
                }
            }
            try {
                Log.d(this, "Closing. stop:", stop);
                if (reader != null) {
                    reader.close();
                    reader = null;
                    // Clearing charsInBuffer keeps leftover text from the old stream out of the
                    // next connection's parse.
                    charsInBuffer = 0;
                }
                if (connection != null) {
                    connection.disconnect();
                    connection = null;
                }
            } catch (IOException e) {
                Log.w(this, "IOException during closing", e);
            }
            // The sleep is skipped when stopping, or when an EOF with the screen on asked for an
            // immediate reconnect. An interrupt only cuts the wait short.
            if (!stop && !repeatImmediately) {
                try {
                    Log.d(this, "Wait to retry:", stop);
                    Thread.sleep(RETRY_DELAY);
                } catch (InterruptedException e) {
                    Log.w(this, "InterruptedException during wait for reply", e);
                }
            }
        }
    }
}
