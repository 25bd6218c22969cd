/*
 * Stand-in for the native CommonClient library behind com.weldenor.commonclient.RemoteNAS (the NAS relay
 * client), which cannot load on the JVM. It is not that library: it is a Robolectric shadow of the
 * RemoteNAS natives that the pairing with the box and the NAS account reach (NASLibraryController,
 * PairNASController), written from those callers. Like the library it answers on a thread of its own,
 * through the callbacks RemoteNAS holds (the private *Callback methods the native side calls) or the
 * one passed in.
 *   discoverStargate  looks for the box under the names given (none: internetbox.home) by its open
 *                     sysbus DeviceInfo:get, and reports its address
 *   pairStargate      logs into the box at that address with the given user and password
 *                     (sah.Device.Information:createContext, as the app does): Allowed with the box's
 *                     BaseMAC, Denied on a refused login, ConnectionError when it cannot be reached
 *   register, login, activateLanDevice, deviceCount/deviceAtIndex/deviceWithId, getSessionId,
 *   refreshDeviceList, stop, removeUser
 *                     the relay's accounts, kept in memory for the life of the JVM: an account per email,
 *                     a session per login, and the box's NAS (one device of class "nas" per box paired
 *                     above) given to the account that activates it with the box's MAC.
 *   activeCallback    the tunnel: when NAS_TUNNEL_PORT names the port of the NAS tunnel stand-in
 *                     (stubs/nas, which the start command and .ci/run bring up), the account's NAS is
 *                     reported active (status 1) on that port after its activation and after a login
 *                     whose account holds it; unset, no device turns active. stop closes the tunnel: the
 *                     tunnel stand-in ends the streams open through it (SERVICE=STOP). The cameras' tunnels, which
 *                     the camera viewer opens (ShadowHomeMonitor), are reported through reportCamera.
 *   getUploadBlockSize, moveFolder
 *                     the NAS's files: uploads go in blocks of UPLOAD_BLOCK_SIZE bytes; a folder moved to
 *                     another disk is moved by the NAS's file service through the device's tunnel
 *                     (?action=move), and moveFolderCallback says whether it was.
 * The other natives keep Robolectric's defaults (nothing done, 0/null/false). Used through
 * robolectric.properties' "shadows" by the tests and tools/start.
 */
package stubs.commonclient;

import com.weldenor.commonclient.RemoteNAS;
import com.weldenor.commonclient.model.Device;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Implements(value = RemoteNAS.class, isInAndroidSdk = false)
public class ShadowRemoteNAS {
    private static final String DEFAULT_HOSTS = "internetbox.home";
    private static final String NAS_CLASS = "nas";
    // status codes of the library's callbacks, as NASLibraryController reads them
    private static final int OK = 0;
    private static final int LOGIN_FAILURE = 1;
    private static final int REGISTER_EMAIL_TAKEN = 6;
    private static final int ACTIVATION_NOT_CONNECTED = 2;
    private static final int ACTIVATION_INCORRECT_CODE = 3;
    private static final int ACTIVATION_ANOTHER_ACCOUNT = 7;
    // activeCallback's status for a device whose tunnel is up
    private static final int ACTIVE = 1;
    /** The local port of the tunnel stand-in (env NAS_TUNNEL_PORT); 0 when there is none. */
    private static final int UPLOAD_BLOCK_SIZE = 64 * 1024;
    private static final int TUNNEL_PORT = Integer.parseInt(System.getenv().getOrDefault("NAS_TUNNEL_PORT", "0"));

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The library's own thread: every call is answered from it, in the order the calls came. */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "CommonClient stand-in");
        thread.setDaemon(true);
        return thread;
    });

    // the relay's side: accounts by email, and the NAS of each box paired, by the box's MAC
    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, Device> boxes = new HashMap<>();
    private static int nextDeviceId = 1;
    // the library's side: the account logged in
    private static Account session;
    private static String sessionId;

    @RealObject
    private RemoteNAS remoteNAS;

    private static class Account {
        final String email;
        String password;
        final List<Device> devices = new ArrayList<>();

        Account(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    /** The relay forgets its accounts and boxes: each test starts with one that knows none yet (TestInternetBoxApplication). */
    public static void resetRelay() {
        synchronized (ShadowRemoteNAS.class) {
            accounts.clear();
            boxes.clear();
        }
        reset();
    }

    @Resetter
    public static void reset() {
        synchronized (ShadowRemoteNAS.class) {
            session = null;
            sessionId = null;
        }
    }

    @Implementation
    protected static void discoverStargate(String hosts, RemoteNAS.DiscoverStargateCallback callback) {
        worker.execute(() -> {
            for (String host : (hosts == null || hosts.isEmpty() ? DEFAULT_HOSTS : hosts).split("[,\\s]+")) {
                try {
                    String address = InetAddress.getByName(host).getHostAddress();
                    if (post(address, "sysbus/DeviceInfo:get", "{}", null).code == HttpURLConnection.HTTP_OK) {
                        callback.call(true, address, address);
                        return;
                    }
                } catch (IOException e) {
                    // not on this network under that name: try the next one
                }
            }
            callback.call(false, null, null);
        });
    }

    @Implementation
    protected static void pairStargate(String ip, String username, String password, RemoteNAS.PairStargateCallback callback) {
        worker.execute(() -> {
            try {
                JSONObject login = new JSONObject().put("service", "sah.Device.Information").put("method", "createContext")
                        .put("parameters", new JSONObject().put("applicationName", "webui").put("username", username).put("password", password));
                Reply reply = post(ip, "ws", login.toString(), null);
                if (reply.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    callback.call(RemoteNAS.PairStatus.Denied, null);
                    return;
                }
                if (reply.code != HttpURLConnection.HTTP_OK) {
                    callback.call(RemoteNAS.PairStatus.UnexpectedError, null);
                    return;
                }
                String context = new JSONObject(reply.body).getJSONObject("data").getString("contextID");
                String mac = new JSONObject(post(ip, "sysbus/DeviceInfo:get", "{}", null).body).getJSONObject("status").getString("BaseMAC");
                post(ip, "sysbus/sah/Device/Information:releaseContext", "{}", new String[]{context, reply.cookie});
                synchronized (ShadowRemoteNAS.class) {
                    if (!boxes.containsKey(mac)) {
                        boxes.put(mac, Device.create(nextDeviceId++, mac, "NAS " + mac, TUNNEL_PORT, false, null, true, NAS_CLASS));
                    }
                }
                callback.call(RemoteNAS.PairStatus.Allowed, mac);
            } catch (IOException e) {
                callback.call(RemoteNAS.PairStatus.ConnectionError, null);
            } catch (Exception e) {
                callback.call(RemoteNAS.PairStatus.UnexpectedError, null);
            }
        });
    }

    /** Called as NASLibraryController does: first name, last name, email, password. */
    @Implementation
    protected void register(String firstName, String lastName, String email, String password) {
        worker.execute(() -> {
            int status;
            synchronized (ShadowRemoteNAS.class) {
                status = accounts.containsKey(email) ? REGISTER_EMAIL_TAKEN : OK;
                if (status == OK) {
                    accounts.put(email, new Account(email, password));
                }
            }
            callback("registerCallback", int.class, status, String.class, email);
        });
    }

    @Implementation
    protected void login(String username, String password, boolean rememberMe) {
        worker.execute(() -> {
            String id = null;
            synchronized (ShadowRemoteNAS.class) {
                Account account = accounts.get(username);
                if (account != null && account.password.equals(password)) {
                    session = account;
                    sessionId = Long.toHexString(RANDOM.nextLong());
                    id = sessionId;
                }
            }
            callback("loginCallback", int.class, id != null ? OK : LOGIN_FAILURE, String.class, id);
            if (id != null) {
                // the account's configuration (its devices) follows the login, then the tunnels to them
                callback("configurationCallback", int.class, OK);
                reportTunnels();
            }
        });
    }

    @Implementation
    protected String getSessionId() {
        synchronized (ShadowRemoteNAS.class) {
            return sessionId == null ? "" : sessionId; // none yet: empty, as the app reads it (a String)
        }
    }

    /** The activation code is the MAC of a box paired through pairStargate. */
    @Implementation
    protected void activateLanDevice(String code) {
        worker.execute(() -> {
            int status;
            synchronized (ShadowRemoteNAS.class) {
                Device nas = boxes.get(code);
                if (session == null) {
                    status = ACTIVATION_NOT_CONNECTED;
                } else if (nas == null) {
                    status = ACTIVATION_INCORRECT_CODE;
                } else if (owner(nas) != null && owner(nas) != session) {
                    status = ACTIVATION_ANOTHER_ACCOUNT;
                } else {
                    if (!session.devices.contains(nas)) {
                        session.devices.add(nas);
                        nas.setOwnerEmail(session.email);
                    }
                    status = OK;
                }
            }
            callback("activateLanDeviceCallback", int.class, status);
            if (status == OK) {
                callback("configurationCallback", int.class, OK);
                reportTunnels();
            }
        });
    }

    @Implementation
    protected int deviceCount() {
        synchronized (ShadowRemoteNAS.class) {
            return session == null ? 0 : session.devices.size();
        }
    }

    @Implementation
    protected Device deviceAtIndex(int index) {
        synchronized (ShadowRemoteNAS.class) {
            return session == null || index < 0 || index >= session.devices.size() ? null : session.devices.get(index);
        }
    }

    @Implementation
    protected Device deviceWithId(int deviceId) {
        synchronized (ShadowRemoteNAS.class) {
            if (session != null) {
                for (Device device : session.devices) {
                    if (device.getId() == deviceId) {
                        return device;
                    }
                }
            }
            return null;
        }
    }

    @Implementation
    protected void refreshDeviceList() {
        worker.execute(() -> {
            if (!getSessionId().isEmpty()) {
                callback("configurationCallback", int.class, OK);
            }
        });
    }

    /** The client stops: logged out, and its tunnel's port closes (the tunnel stand-in ends the streams through it). */
    @Implementation
    protected void stop() {
        reset();
        try {
            new URL("http://127.0.0.1:" + TUNNEL_PORT + "/?SERVICE=STOP").openStream().close();
        } catch (IOException e) {
            // no tunnel stand-in: nothing open through it
        }
    }

    /** Removes the logged-in account from the relay; its NAS is free to be activated again. */
    @Implementation
    protected void removeUser() {
        worker.execute(() -> {
            boolean removed;
            synchronized (ShadowRemoteNAS.class) {
                removed = session != null;
                if (removed) {
                    accounts.remove(session.email);
                    for (Device device : session.devices) {
                        device.setOwnerEmail(null);
                    }
                    reset();
                }
            }
            callback("removeUserCallback", boolean.class, removed, String.class, removed ? "" : "not logged in");
        });
    }

    /** The size of an upload's blocks (UploadFileTask writes one a request). */
    @Implementation
    protected int getUploadBlockSize(int deviceId) {
        return UPLOAD_BLOCK_SIZE;
    }

    /** Moves a folder (/disk/path/name) into another disk's folder (/disk/path), as the NAS's file service moves it. */
    @Implementation
    protected void moveFolder(int deviceId, String folder, String destination) {
        worker.execute(() -> {
            boolean moved = false;
            Device device = deviceWithId(deviceId);
            try {
                String to = destination + folder.substring(folder.lastIndexOf('/'));
                URL url = new URI("http", null, "127.0.0.1", device.getPort(), folder, "action=move&replace=0&to=" + to, null).toURL();
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try (InputStream in = connection.getInputStream()) {
                    moved = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optInt("result", -1) == 0;
                }
            } catch (Exception e) {
                // no device, or the NAS cannot be reached: not moved
            }
            callback("moveFolderCallback", boolean.class, moved);
        });
    }

    /** Reports each device of the account whose tunnel the stand-ins serve active, as the library does once its tunnel is up. */
    private void reportTunnels() {
        List<Device> active = new ArrayList<>();
        synchronized (ShadowRemoteNAS.class) {
            for (Device device : session == null ? List.<Device>of() : session.devices) {
                if (NAS_CLASS.equals(device.getDeviceClass()) && TUNNEL_PORT > 0) {
                    active.add(device);
                }
            }
        }
        for (Device device : active) {
            callback("activeCallback", int.class, ACTIVE, Device.class, device);
        }
    }

    /**
     * The tunnel to a camera of the account is up (ShadowHomeMonitor's viewer opens it): the camera is
     * reported active, as a device of class "camera" on its local port, from the library's thread.
     */
    public static void reportCamera(int id, String mac, String name, int port) {
        worker.execute(() -> ReflectionHelpers.callInstanceMethod(RemoteNAS.getInstance(), "activeCallback",
                classParameter(int.class, ACTIVE),
                classParameter(Device.class, Device.create(id, mac, name, port, false, null, true, "camera"))));
    }

    private static Account owner(Device nas) {
        return nas.getOwnerEmail() == null ? null : accounts.get(nas.getOwnerEmail());
    }

    /** Calls one of RemoteNAS's private callback methods, as the native side does: types and values in turn. */
    private void callback(String method, Object... typesAndValues) {
        ClassParameter<?>[] parameters = new ClassParameter<?>[typesAndValues.length / 2];
        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = classParameter((Class<?>) typesAndValues[2 * i], typesAndValues[2 * i + 1]);
        }
        ReflectionHelpers.callInstanceMethod(remoteNAS, method, parameters);
    }

    @SuppressWarnings("unchecked")
    private static <T> ClassParameter<T> classParameter(Class<T> type, Object value) {
        return ClassParameter.from(type, (T) value);
    }

    private static class Reply {
        int code;
        String body;
        String cookie;
    }

    /** POSTs a JSON body to the box at host, port 80; auth is the context id and the session cookie. */
    private static Reply post(String host, String path, String body, String[] auth) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + host + "/" + path).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-sah-ws-4-call+json");
        if (auth != null) {
            connection.setRequestProperty("X-Context", auth[0]);
            connection.setRequestProperty("Authorization", "X-Sah " + auth[0]);
            if (auth[1] != null) {
                connection.setRequestProperty("Cookie", auth[1]);
            }
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        Reply reply = new Reply();
        reply.code = connection.getResponseCode();
        String cookie = connection.getHeaderField("Set-Cookie");
        reply.cookie = cookie == null ? null : cookie.split(";")[0];
        try (InputStream in = reply.code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            reply.body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        connection.disconnect();
        return reply;
    }
}
