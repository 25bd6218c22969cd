/*
 * Set-top box Redis link built on BaseRedisConnection, reached through a single eagerly created
 * instance. It builds the Webdis URL from a system property, subscribes to keyspace and device
 * channels, and turns each incoming JSON object into a RedisMessage. That message is posted to a
 * Handler, and its handleRedisMessage hook forwards it to CustomEventBus. Each repeated request
 * cycle also republishes the local IP address.
 */
package com.weldenor.redisconnectionlibrary.redis;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.eventbus.CustomEventBus;
import com.weldenor.redisconnectionlibrary.redis.message.RedisMessage;
import com.weldenor.redisconnectionlibrary.redis.message.RedisMessageParser;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class StbRedisConnection extends BaseRedisConnection {
    private static StbRedisConnection instance = new StbRedisConnection();
    private static final String DEFAULT_WEBDIS_ADDRESS = "192.168.1.1";
    private static final String ADDRESS_SYSTEM_PROP = "aladdin.gw.address";
    private static final String XBMC_ADDRESS_KEY = "xbmc:address";

    public static StbRedisConnection getInstance() {
        return instance;
    }

    private StbRedisConnection() {
        //Singleton
    }

    @Override
    public String createWebdisURL() {
        String address = DEFAULT_WEBDIS_ADDRESS;
        try {
            // SystemProperties is a hidden Android class, so it is reached by reflection. Any
            // failure here, including a null property, is logged and the default address is kept.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            String property = (String) get.invoke(null, ADDRESS_SYSTEM_PROP);
            if (!property.isEmpty()) {
                address = property;
            }
        }
        catch (Exception e) {
            Log.w(this, e);
        }

        return "http://" + address + ":7379";
    }

    @Override
    protected void handleRedisMessage(Message message) {
        // arg1 carries the event id and obj the Bundle built in sendMessageToHandler, so both must
        // stay in step.
        CustomEventBus.send(message.arg1, (Bundle) message.obj);
    }

    @Override
    public void sendMessageToHandler(JSONObject jsonObject, Handler handler) {
        RedisMessage deviceMessage = RedisMessageParser.parseMessageFromJSON(jsonObject);
        // JSON that the parser cannot turn into a message is dropped without notice.
        if (deviceMessage != null) {
            Bundle extras = new Bundle();
            extras.putSerializable("EXTRA_BUNDLED_MESSAGE", deviceMessage);
            Message message = Message.obtain();
            message.obj = extras;
            message.arg1 = deviceMessage.getEventId();
            handler.sendMessage(message);
        }
    }

    @Override
    public void sendAdditionalRepeatedRequests() {
        // Republishing on every cycle keeps "xbmc:address" current if the local IP changes.
        setField(XBMC_ADDRESS_KEY, getLocalIpAddress());
    }

    @Override
    public String getSubscibeUrl() {
        // Pattern subscription to keyspace notifications for device meta fields, scenes, upgrades
        // and apps, plus the device state, remote, reset, STB control, bluetooth and custom tile
        // channels.
        return getUrl("/PSUBSCRIBE/__keyspace@0__:device:*:meta:capabilities/__keyspace@0__:device:*:meta:icon/__keyspace@0__:device:*:meta:name/__keyspace@0__:scene:*:name/__keyspace@0__:scene:*:icon/device:*:driver:attributes:address/device:*:state:*/__keyspace@0__:device:*:state:upgrade/__keyspace@0__:device:*:app/" +
                "__keyspace@0__:device:*:app:*:values/remote/gatewayfactoryreset/stb:control/__keyspace@0__:stb:upgrade:conf/gateway:bluetooth/__keyspace@0__:custom_tiles");
    }

    @Override
    public boolean isMobile() {
        return false;
    }
}
