/*
 * Keeps one process-wide connection to Redis over HTTP, created by initRemoteConnection and then
 * reached through getInstance or getInstanceIfConnected. connect marks the connection as up and
 * runs the subscription reader on a single background thread, and disconnect clears the flag and
 * stops the reader. Commands, scripts and field reads are forwarded to RedisServerAPI together
 * with this object, which supplies full URLs through getUrl and the shared OkHttp client. Incoming
 * JSON messages are parsed and posted on the event bus under each message's event id.
 */
package com.weldenor.redisconnectionlibrary.redis;

import android.os.Bundle;
import android.text.TextUtils;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.http.ConnectionProviderInterface;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.eventbus.CustomEventBus;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.redis.executor.RedisSubscriptionReader;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisInterface;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisListener;
import com.weldenor.redisconnectionlibrary.redis.message.RedisMessage;
import com.weldenor.redisconnectionlibrary.redis.message.RedisMessageParser;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedisConnection implements RedisInterface {

    private static final String TAG = "MobileRedisConnection";

    /**
     * Set only by the first initRemoteConnection call. disconnect leaves it in place, so
     * getInstance keeps returning it afterwards.
     */
    private static RedisConnection instance;
    /**
     * A single thread runs the reader, so a second connect queues another run of the same reader
     * object that starts only after the current run returns.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    protected OkHttpClient okHttpClient;
    private final RedisListener listener;
    private final RedisSubscriptionReader subscriptionReader;
    /**
     * Declared volatile so that a value written by connect or disconnect is seen by threads
     * calling isConnected or getInstanceIfConnected.
     */
    private volatile boolean connected;
    private String subscribeUrl;
    /**
     * Loopback host; the port is read from the connection provider on each getUrl call.
     */
    private String webdisAddress = "127.0.0.1";
    private static final String HTTP_SERVICE_WEBDIS_PARAM = "WEBDIS";
    /**
     * Appended to every URL built by getUrl. Its non-empty value is what makes isRemote return
     * true.
     */
    private String queryParams = "?SERVICE=" + HTTP_SERVICE_WEBDIS_PARAM + "&transport=stream";
    private static final String REMOTE_QUERY_PARAMS = "?SERVICE=WEBDIS&transport=stream";
    private static final long HTTP_CLIENT_TIMEOUT = 10000L;


    /**
     * synchronized so that concurrent first calls build a single instance. Once it exists, the
     * listener and subscribeUrl passed here are ignored.
     */
    public synchronized static RedisConnection initRemoteConnection(RedisListener listener, String subscribeUrl) {
        Log.d(TAG, "init remote try");
        if (instance == null) {
            instance = new RedisConnection(listener, subscribeUrl);
            Log.d(TAG, "init remote success");
        }
        return instance;
    }

    private RedisConnection(RedisListener listener, String subscribeUrl) {
        this.listener = listener;
        this.subscribeUrl = subscribeUrl;
        subscriptionReader = new RedisSubscriptionReader();
        ConnectionProviderInterface provider = AppHolder.getConnectionProvider();
        OkHttpClient.Builder builder = provider.prepareOkHttpClientBuilder(HTTP_CLIENT_TIMEOUT, true);
        // The interceptor is attached before build, so it is part of the resulting client.
        provider.attachSiltInterceptorToHttpClient(builder, HTTP_SERVICE_WEBDIS_PARAM);
        okHttpClient = builder.build();
    }

    @Override
    public void connect() {
        // The flag is set before the reader is queued, so isConnected is already true when connect
        // returns, even before the reader starts.
        connected = true;
        executor.execute(subscriptionReader);
    }

    public void handleAndNotifyRedisDisconnected() {
        // Disconnecting first means isConnected already returns false when the listener is
        // notified.
        disconnect();
        listener.handleAndNotifyRedisDisconnected();
    }

    @Override
    public void disconnect() {
        connected = false;
        subscriptionReader.stop();
    }

    public static RedisConnection getInstance() {
        return instance;
    }

    public static RedisConnection getInstanceIfConnected() {
        // Returns null both before initialization and after disconnect.
        if (instance == null || !instance.connected) {
            return null;
        }

        return instance;
    }


    public boolean isConnected() {
        return connected;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * The connection goes through the Webdis service whenever query params are set, which
     * initRemoteConnection always does.
     */
    public boolean isRemote() {
        return !TextUtils.isEmpty(queryParams);
    }



    @Override
    public String getSubscibeUrl() {
        return getUrl(subscribeUrl);
    }

    @Override
    public void handleRedisMessage(JSONObject redisMessage) {
        // Messages for which the parser returns null are dropped without sending an event.
        RedisMessage message = RedisMessageParser.parseMessageFromJSON(redisMessage);
        if (message != null) {
            Bundle bundle = new Bundle();
            // Receivers read the message under this key; putSerializable accepts it because
            // RedisMessage is Serializable.
            bundle.putSerializable("EXTRA_BUNDLED_MESSAGE", message);
            CustomEventBus.send(message.getEventId(), bundle);
        }
    }

    @Override
    public void sendCommand(String category, String command, JSONObject jsonValue) {
        RedisServerAPI.sendCommand(this, category, command, jsonValue);
    }

    @Override
    public String getUrl(String command) {
        return String.format("http://%s:%d", webdisAddress, AppHolder.getConnectionProvider().getWebdisPort()) + command + queryParams;
    }

    @Override
    public String getUrl(String command, String... args) {
        String url = getUrl(command);
        if (url != null && args != null && args.length != 0) {
            // Formatting runs on the whole URL after the host and query are added, so
            // getUrl("/GET/%s", "k") gives the same result as getUrl("/GET/k"). With no args, the
            // %s is left in the URL unformatted.
            return String.format(url, (Object[]) args);
        }
        return url;
    }

    @Override
    public void executeScript(String script) {
        // Uses the listener given at creation; the overload below lets a caller receive the result
        // through another listener.
        executeScript(script, listener);
    }

    public void executeScript(String script, RedisListener listener) {
        RedisServerAPI.executeScript(this, listener, script);
    }

    @Override
    public void sendCommand(String value1, String value2) {
        RedisServerAPI.sendCommand(this, value1, value2);
    }

    @Override
    public void sendCommand(String value1, String value2, String value3) {
        RedisServerAPI.sendCommand(this, value1, value2, value3);
    }

    @Override
    public void refreshIRobot(String cuid) {
        RedisServerAPI.refreshIRobot(this, cuid);
    }

    @Override
    public void addDevice(String credentials, String vendor, String term, String fields) {
        RedisServerAPI.addDevice(this, credentials, vendor, term, fields);
    }

    public void addIkeaBridge(String credentials, String fields) {
        RedisServerAPI.addIkeaBridge(this, credentials, fields);
    }

    public void deleteDevice(String credentials, String vendor) {
        RedisServerAPI.deleteDevice(this, credentials, vendor);
    }

    public void publishGatewayQbeeAdded() {
        RedisServerAPI.publishGatewayQbeeAdded(this);
    }

    public void publishGatewayLogitechAdded() {
        RedisServerAPI.publishGatewayLogitechAdded(this);
    }

    public void publishRefreshOrCreateGigasetAuthorizeURL() {
        RedisServerAPI.publishRefreshOrCreateGigasetAuthorizeURL(this);
    }

    public void publishGatewayNetatmoCommand(String command) {
        RedisServerAPI.publishGatewayNetatmoCommand(this, command);
    }

    public void publishGatewayDeviceVendorAuthorizationCode(String gatewayName, Vendor vendor) {
        RedisServerAPI.publishGatewayDeviceVendorAuthorizationCode(this, gatewayName, vendor);
    }

    public void setGatewayDeviceVendorAuthorizationCode(String gatewayName, Vendor vendor) {
        RedisServerAPI.setGatewayDeviceVendorAuthorizationCode(this, gatewayName, vendor);
    }

    public void setNotificationDevices(String json) {
        // Passes null as the first argument, the same way setSchedule(JSONArray) does.
        sendCommand(null, RedisCommands.SET_NOTIFICATION_TOKENS, json);
    }

    public void deletePushNotificationsDevices() {
        executeScript(String.format(RedisCommands.DEL_VALUE_URL, "pushnotifications:devices"));
    }

    @Override
    public void activateScene(String sceneName) {
        RedisServerAPI.activateScene(this, sceneName);
    }

    public void setFields(String... keyValue) {
        RedisServerAPI.setFields(this, keyValue);
    }

    @Override
    public void getField(String field) {
        getField(field, listener);
    }

    @Override
    public void getField(String field, RedisListener listener) {
        RedisServerAPI.getField(this, listener, field);
    }

    @Override
    public void testDevice(NewDevice device, boolean connect) {
        RedisServerAPI.testDevice(this, device, connect);
    }

    public void setSchedule(JSONArray schedule) {
        setSchedule(null, schedule);
    }

    public void setSchedule(String command, JSONArray schedule) {
        // The array is sent as its JSON text; a null schedule throws NullPointerException here.
        sendCommand(command, RedisCommands.SET_SCHEDULE, schedule.toString());
    }

    /**
     * The EVAL declares zero keys, so the scene name reaches the script as ARGV[1]. For "evening",
     * every key matching scene:evening:* is deleted.
     */
    public void deleteScene(String sceneName) {
        // Lua script removing every key that belongs to the scene
        executeScript(String.format("EVAL/local sceneKeys = redis.call('keys', 'scene:' .. ARGV[1] .. ':*') for i, key in ipairs(sceneKeys) do redis.call('del', key) end/0/%s",
                sceneName));
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * newBuilder starts from the current client's settings. The field is replaced only when the
     * provider reports success, and callers already holding the client from getOkHttpClient keep
     * using the old one.
     */
    public void addCertificateOnRuntime() {
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        if(AppHolder.getConnectionProvider().addSelfSignedCertToTrusted(builder)) {
            okHttpClient = builder.build();
        }
    }
}
