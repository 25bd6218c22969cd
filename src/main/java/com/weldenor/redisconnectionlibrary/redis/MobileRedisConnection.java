package com.weldenor.redisconnectionlibrary.redis;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.eventbus.CustomEventBus;
import com.weldenor.redisconnectionlibrary.redis.message.RedisMessage;
import com.weldenor.redisconnectionlibrary.redis.message.RedisMessageParser;

import org.json.JSONObject;

public class MobileRedisConnection extends BaseRedisConnection {
    private static final String TAG = "RedisConnection";
    private static final String REMOTE_QUERY_PARAMS = "?service=webdis&transport=stream";
    /**
     * Null until init or initRemoteConnection succeeds, and null again after the current instance
     * disconnects.
     */
    private static MobileRedisConnection instance = null;

    private String webdisAddress;
    private int webdisPort;
    private String queryParams;

    private MobileRedisConnection(String address, int port, String params) {
        webdisAddress = address;
        webdisPort = port;
        queryParams = params;
    }

    /**
     * May return null before initialization or after disconnect.
     */
    public static MobileRedisConnection getInstance() {
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    @Override
    public String createWebdisURL() {
        return String.format("http://%s:%d", webdisAddress, webdisPort);
    }

    @Override
    public String getSubscibeUrl() {
        // Subscribes by pattern to several channels joined with "/", including Redis keyspace
        // notification channels for database 0. It goes through the overridden getUrl, and the
        // pattern has no "?", so remote parameters are appended whole.
        return getUrl("/PSUBSCRIBE/"
                + "device:*:state:*" +
                "/device:*:driver:attributes" +
                "/device:*:history:*" +
                "/device:*:feedback" +
                "/newdevice:feedback" +
                "/__keyspace@0__:device:*:state:group" +
                "/__keyspace@0__:device:*:state:online" +
                "/__keyspace@0__:device:*:meta:*" +
                "/__keyspace@0__:mobile:*:geofencing" +
                "/__keyspace@0__:rule:*:global_state" +
                "/__keyspace@0__:scene:*:name" +
                "/__keyspace@0__:scene:*:commands" +
                "/__keyspace@0__:scene:*:requiredParserVersion" +
                "/__keyspace@0__:scene:*:icon" +
                "/__keyspace@0__:newdevice:*:*:*" +
                "/__keyspace@0__:schedule" +
                "/__keyspace@0__:device:*:ifttt" +
                "/__keyspace@0__:device:*:app" +
                "/__keyspace@0__:pushnotifications:devices" +
                "/__keyspace@0__:app:*:1:attributes" +
                "/__keyspace@0__:app:*:1:desc" +
                "/__keyspace@0__:room:*:name" +
                "/__keyspace@0__:rooms:order" +
                "/__keyspace@0__:gtc:*" +
                "/__keyspace@0__:gateway:*" +
                "/__keyspace@0__:restore:state" +
                "/__keyspace@0__:haengine:state" + "/");
    }

    /**
     * When the pattern has no "?", queryParams is appended as is, leading "?" included.
     * substring(1) is used only to drop that "?" when joining with "&".
     */
    @Override
    protected String getUrl(String pattern) {
        // Example: pattern "/GET/x?a=1" with remote params gives
        // "/GET/x?a=1&service=webdis&transport=stream"; local params are empty and add nothing.
        return webdisURL + pattern + (pattern.contains("?") && !queryParams.isEmpty() ? "&" + queryParams.substring(1) : queryParams);
    }

    /**
     * True only for instances built by initRemoteConnection, since init always passes empty
     * params.
     */
    public boolean isRemote() {
        return !TextUtils.isEmpty(queryParams);
    }

    /**
     * A local init replaces an existing remote instance but never a local one. When a local
     * instance already exists it returns null and keeps the old one.
     */
    public static synchronized MobileRedisConnection init(String address, int port) {
        Log.d(TAG, "init local try");
        if (instance == null || instance.isRemote()) {
            instance = new MobileRedisConnection(address, port, "");
            Log.d(TAG, "init local success");
            return instance;
        }
        return null;
    }

    /**
     * Succeeds only when no instance of either kind exists; otherwise it returns null and changes
     * nothing.
     */
    public static synchronized MobileRedisConnection initRemoteConnection(int port) {
        Log.d(TAG, "init remote try");
        if (instance == null) {
            instance = new MobileRedisConnection("127.0.0.1", port, REMOTE_QUERY_PARAMS);
            Log.d(TAG, "init remote success");
            return instance;
        }
        return null;
    }

    @Override
    public void sendCommand(String deviceID, String name, JSONObject args) {
        RedisServerAPI.sendCommand(this, deviceID, name, args);
    }

    @Override
    public void disconnect() {
        super.disconnect();
        // Clears the singleton only if this object is still the current instance.
        synchronized (MobileRedisConnection.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    @Override
    public boolean isMobile() {
        return true;
    }

    @Override
    public void sendAdditionalRepeatedRequests() {
    }

    @Override
    protected void handleRedisMessage(Message msg) {
        // obj is cast straight to JSONObject. RedisMessageHandler has already dropped null objects
        // before this point.
        final JSONObject json = (JSONObject) msg.obj;
        RedisMessage message = RedisMessageParser.parseMessageFromJSON(json);
        // A null result from the parser means the message is dropped without any event.
        if (message != null) {
            Bundle bundle = new Bundle();
            // Receivers read the parsed message back from the bundle under this key.
            bundle.putSerializable("EXTRA_BUNDLED_MESSAGE", message);
            CustomEventBus.send(message.getEventId(), bundle);
        }
    }

    @Override
    public void sendMessageToHandler(JSONObject jsonObject, Handler handler) {
        // A pooled Message is used. Its obj is the JSON, so a null jsonObject is later ignored by
        // RedisMessageHandler.
        Message msg = Message.obtain();
        msg.obj = jsonObject;
        handler.sendMessage(msg);
    }
}
