/*
 * Stand-in for the native SIP phone library (sualib, softphoneandroid) behind
 * com.dorvovex.internetboxvoiplibrary.SualibApp, which cannot load on the JVM, and for the box's SIP server
 * it talks to. It is neither: it is a Robolectric shadow of SualibApp's natives, written from their callers
 * (SualibManager, VoipController, InternetBoxApplication's call handling). Like the library it answers on a
 * thread of its own, through SualibJNIInterface's static callbacks:
 *   appInit, appRun  keeps the account, reports appStarted, then registers at the registrar's host: the box
 *                    stand-in's POST /stub/sip with the user and password; registrationStatus 200 when they
 *                    are those of an enabled SIP handset there, else 401 (408 when the box does not answer)
 *   appKeepAlive     registers again
 *   callMake         callStatus "<id> TRYING", "<id> RINGING" when the far end rings (half a second later),
 *                    then "<id> CONNECTED" when it picks up (three seconds on); ERROR while not registered
 *   callAnswer       CONNECTED for the ringing call taken, DISCONNECTED for one refused
 *   callEnd          DISCONNECTED
 *   appDestroy       ends the registration
 * and tells the box (the same POST) of its calls, as the box's SIP server sees them: a call dialled, a call
 * connected, a call ended; the box's call list records them.
 * While registered it asks the box every second (the same POST) for the calls that ring its handset (calls
 * to the home that the box stand-in's POST /stub/call records) and reports each as incomingCall
 * "\"<name>\" <sip:<number>@<host>>". No SIP and no audio: the other natives (DTMF, volume levels, HD)
 * keep Robolectric's defaults (0 = OK, false). Used through robolectric.properties' "shadows".
 */
package stubs.internetboxvoiplibrary;

import com.dorvovex.internetboxvoiplibrary.SualibApp;
import com.dorvovex.internetboxvoiplibrary.SualibJNIInterface;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@Implements(value = SualibApp.class, isInAndroidSdk = false)
public class ShadowSualibApp {
    private static final int OK = 0;
    private static final long POLL_MS = 1000;
    private static final long RING_MS = 500;
    private static final long PICK_UP_MS = 3000;

    /** The library's own thread: all the work and every callback happen on it, in the order the calls came. */
    private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "SIP phone stand-in");
        thread.setDaemon(true);
        return thread;
    });

    // the account appInit gave; a new session (on each registration and end) ends the polls of the one before
    private static String host;
    private static String user;
    private static String password;
    private static int session;
    private static boolean registered;
    private static long nextCall;
    // the call in progress: its remote id (the id dialled, or the caller), and the far end ringing or picking up
    private static String call;
    // the box's id of the call in progress
    private static String boxCall;
    private static ScheduledFuture<?> pickUp;

    @Resetter
    public static void reset() {
        worker.execute(ShadowSualibApp::end);
    }

    @Implementation
    protected static int appInit(String id, String registrar, String realm, String username, String pass) {
        worker.execute(() -> {
            end();
            host = registrar.replaceFirst("^sip:", "");
            user = username;
            password = pass;
        });
        return OK;
    }

    @Implementation
    protected static int appRun() {
        worker.execute(() -> {
            SualibJNIInterface.appStarted("started");
            register();
        });
        return OK;
    }

    @Implementation
    protected static void appKeepAlive() {
        worker.execute(ShadowSualibApp::register);
    }

    @Implementation
    protected static int appDestroy() {
        worker.execute(ShadowSualibApp::end);
        return OK;
    }

    @Implementation
    protected static int callMake(String id) {
        worker.execute(() -> {
            if (!registered) {
                SualibJNIInterface.callStatus(id + " ERROR");
                return;
            }
            call = id;
            boxCall = tell("dial", id);
            SualibJNIInterface.callStatus(id + " TRYING");
            pickUp = worker.schedule(() -> {
                SualibJNIInterface.callStatus(id + " RINGING");
                pickUp = worker.schedule(() -> {
                    tell("connected", boxCall);
                    SualibJNIInterface.callStatus(id + " CONNECTED");
                }, PICK_UP_MS, TimeUnit.MILLISECONDS);
            }, RING_MS, TimeUnit.MILLISECONDS);
        });
        return OK;
    }

    @Implementation
    protected static int callAnswer(boolean answer) {
        worker.execute(() -> {
            if (call != null) {
                tell(answer ? "connected" : "ended", boxCall);
                SualibJNIInterface.callStatus(call + (answer ? " CONNECTED" : " DISCONNECTED"));
                call = answer ? call : null;
            }
        });
        return OK;
    }

    @Implementation
    protected static int callEnd() {
        worker.execute(() -> {
            if (call != null) {
                hangUp();
            }
        });
        return OK;
    }

    private static void hangUp() {
        if (pickUp != null) {
            pickUp.cancel(false);
        }
        tell("ended", boxCall);
        SualibJNIInterface.callStatus(call + " DISCONNECTED");
        call = null;
    }

    private static void end() {
        if (call != null) {
            hangUp();
        }
        session++;
        registered = false;
    }

    /** REGISTER at the box: its answer code is the registration status; once registered, the box is polled for rings. */
    private static void register() {
        int status;
        try {
            JSONObject reply = new JSONObject();
            status = post(reply, null, null);
            if (status == HttpURLConnection.HTTP_OK && !registered) {
                nextCall = reply.getJSONObject("data").getLong("next");
                int polling = ++session;
                worker.schedule(() -> poll(polling), POLL_MS, TimeUnit.MILLISECONDS);
            }
        } catch (Exception e) {
            status = HttpURLConnection.HTTP_CLIENT_TIMEOUT;
        }
        registered = status == HttpURLConnection.HTTP_OK;
        SualibJNIInterface.registrationStatus(String.valueOf(status));
    }

    private static void poll(int polling) {
        if (polling != session || !registered) {
            return;
        }
        try {
            JSONObject reply = new JSONObject();
            if (post(reply, "after", nextCall) == HttpURLConnection.HTTP_OK) {
                JSONObject data = reply.getJSONObject("data");
                nextCall = data.getLong("next");
                JSONArray rings = data.getJSONArray("rings");
                for (int i = 0; i < rings.length(); i++) {
                    JSONObject ring = rings.getJSONObject(i);
                    String number = ring.optString("remoteNumber");
                    String name = ring.optString("remoteName");
                    call = "\"" + (name.isEmpty() ? number : name) + "\" <sip:" + number + "@" + host + ">";
                    boxCall = ring.optString("callId");
                    SualibJNIInterface.incomingCall(call);
                }
            }
        } catch (Exception e) {
            // the box did not answer this time: ask again
        }
        worker.schedule(() -> poll(polling), POLL_MS, TimeUnit.MILLISECONDS);
    }

    /** Tells the box what happened to a call; gives the box's id of the call, null when it did not answer. */
    private static String tell(String what, String id) {
        try {
            JSONObject reply = new JSONObject();
            return post(reply, what, id) == HttpURLConnection.HTTP_OK ? reply.getJSONObject("data").optString("call", id) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** POSTs the account (and the call id rings are asked from, or what a call did) to the box's /stub/sip; the reply body goes into reply. */
    private static int post(JSONObject reply, String key, Object value) throws Exception {
        JSONObject body = new JSONObject().put("authUserName", user).put("authPassword", password);
        if (key != null) {
            body.put(key, value);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + host + "/stub/sip").openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        if (code == HttpURLConnection.HTTP_OK) {
            try (InputStream in = connection.getInputStream()) {
                JSONObject read = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                reply.put("data", read.getJSONObject("data"));
            }
        }
        connection.disconnect();
        return code;
    }
}
