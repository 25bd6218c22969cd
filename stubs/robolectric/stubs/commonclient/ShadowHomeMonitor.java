/*
 * Stand-in for the camera viewer of the native CommonClient library behind
 * com.weldenor.commonclient.HomeMonitor and Stream (a renderer, and the device end of the cameras' video),
 * which cannot load on the JVM. It is not that library: it is a Robolectric shadow of the natives that
 * HomeMonitorController, CameraStreamController and the camera views reach, written from those callers.
 * It decodes no video: a stream connects to its camera and reports its status, and its picture stays the
 * camera's last snapshot.
 *   setServerUrl           the camera server the viewer works with (the app's QBee server address)
 *   startViewer, reinitViewer
 *                          with the account's session: the viewer reads the account's cameras from that
 *                          server (hm/ld?class=camera), opens a tunnel to each new one through the NAS tunnel
 *                          stand-in (SERVICE=CAMERA, NAS_TUNNEL_PORT), which answers the camera's local port,
 *                          and reports the camera active on it (ShadowRemoteNAS.reportCamera) and its tunnel
 *                          open (connectionStatusCallback); then configurationReadyCallback. It looks again
 *                          every few seconds while it runs, as cameras join the account.
 *   startViewerEmpty       the viewer without an account (for proxied cameras alone); stopViewer ends it
 *   addProxyDevice         a camera reached at a stream address (a Logitech camera's RTSP address): a new id,
 *                          reported open when its host answers; removeProxyDevice forgets it
 *   startVideo             true when the camera's tunnel or proxy is known
 * The streams themselves: ShadowStream. The other natives keep Robolectric's defaults. Used through robolectric.properties' "shadows" by the tests and tools/start.
 */
package stubs.commonclient;

import com.weldenor.commonclient.HomeMonitor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@Implements(value = HomeMonitor.class, isInAndroidSdk = false)
public class ShadowHomeMonitor {
    private static final int TUNNEL_PORT = Integer.parseInt(System.getenv().getOrDefault("NAS_TUNNEL_PORT", "0"));
    private static final long LOOK_AGAIN_MS = 3000;
    private static final int FIRST_PROXY_ID = 100000;

    private static String serverUrl;
    /** The viewer's current run: a new one for each start, so an old run's thread ends. */
    private static Object run;
    /** Each camera's address to reach: its tunnel's host and port, by its id (lanDeviceId or proxy id). */
    static final Map<Integer, InetSocketAddress> cameras = new HashMap<>();
    private static int nextProxyId = FIRST_PROXY_ID;

    @Resetter
    public static synchronized void reset() {
        run = null;
        cameras.clear();
    }

    @Implementation
    protected static void setServerUrl(String url) {
        serverUrl = url;
    }

    @Implementation
    protected void startViewer(String sessionId) {
        Object current;
        synchronized (ShadowHomeMonitor.class) {
            current = run = new Object();
            // the new session's cameras are reported anew; proxied cameras stay
            cameras.keySet().removeIf(id -> id < FIRST_PROXY_ID);
        }
        Thread viewer = new Thread(() -> view(current, sessionId), "camera viewer");
        viewer.setDaemon(true);
        viewer.start();
    }

    @Implementation
    protected void reinitViewer(String sessionId) {
        startViewer(sessionId);
    }

    @Implementation
    protected void startViewerEmpty() {
        synchronized (ShadowHomeMonitor.class) {
            run = new Object();
        }
    }

    @Implementation
    protected void stopViewer() {
        reset();
    }

    /** Reads the account's cameras and opens a tunnel to each new one, again and again while this run lasts. */
    private void view(Object current, String sessionId) {
        boolean first = true;
        while (isRunning(current)) {
            try {
                JSONArray devices = new JSONObject(get(serverUrl + "/hm/ld?class=camera", sessionId)).optJSONArray("devices");
                for (int i = 0; devices != null && i < devices.length(); i++) {
                    JSONObject camera = devices.getJSONObject(i);
                    int id = camera.getInt("lanDeviceId");
                    synchronized (ShadowHomeMonitor.class) {
                        if (!isRunning(current) || cameras.containsKey(id)) continue;
                    }
                    String mac = camera.getString("mac");
                    int port = Integer.parseInt(get("http://127.0.0.1:" + TUNNEL_PORT + "/?SERVICE=CAMERA&mac=" + mac, null).trim());
                    synchronized (ShadowHomeMonitor.class) {
                        cameras.put(id, new InetSocketAddress("127.0.0.1", port));
                    }
                    ShadowRemoteNAS.reportCamera(id, mac, camera.optString("name"), port);
                    callback("connectionStatusCallback", int.class, id, boolean.class, true);
                }
                if (first) {
                    callback("configurationReadyCallback", int.class, 0);
                    first = false;
                }
            } catch (Exception e) {
                callback("errorCallback", String.class, String.valueOf(e), int.class, 0);
            }
            try {
                Thread.sleep(LOOK_AGAIN_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Implementation
    protected int addProxyDevice(String url) {
        int id;
        InetSocketAddress address;
        synchronized (ShadowHomeMonitor.class) {
            id = nextProxyId++;
            URI uri = URI.create(url);
            address = new InetSocketAddress(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 554);
            cameras.put(id, address);
        }
        new Thread(() -> status(id, address), "proxy " + id).start();
        return id;
    }

    @Implementation
    protected void removeProxyDevice(int id) {
        synchronized (ShadowHomeMonitor.class) {
            cameras.remove(id);
        }
    }

    @Implementation
    protected boolean startVideo(int id, boolean withAudio) {
        synchronized (ShadowHomeMonitor.class) {
            return cameras.containsKey(id);
        }
    }

    /** Connects to the camera's address and reports it open, or the error; true when open. */
    static boolean status(int id, InetSocketAddress address) {
        try (Socket socket = new Socket()) {
            if (address == null) throw new IOException("no tunnel to camera " + id);
            socket.connect(address, 5000);
            callback("connectionStatusCallback", int.class, id, boolean.class, true);
            return true;
        } catch (IOException e) {
            callback("errorCallback", String.class, String.valueOf(e), int.class, id);
            return false;
        }
    }

    private static synchronized boolean isRunning(Object current) {
        return run == current;
    }

    private static String get(String url, String sessionId) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        if (sessionId != null) {
            connection.setRequestProperty("Cookie", "JSESSIONID=" + sessionId);
        }
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException(url + ": HTTP " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Calls one of HomeMonitor's private callback methods, as the native side does: types and values in turn. */
    static void callback(String method, Object... typesAndValues) {
        ClassParameter<?>[] parameters = new ClassParameter<?>[typesAndValues.length / 2];
        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = parameter((Class<?>) typesAndValues[2 * i], typesAndValues[2 * i + 1]);
        }
        ReflectionHelpers.callInstanceMethod(HomeMonitor.getInstance(), method, parameters);
    }

    @SuppressWarnings("unchecked")
    private static <T> ClassParameter<T> parameter(Class<T> type, Object value) {
        return ClassParameter.from(type, (T) value);
    }
}
