/*
 * A deprecated base for talking to Redis through a Webdis HTTP front end. Subclasses supply the
 * base URL, the subscribe URL and the handling of incoming messages. connect stores the base URL
 * and starts a subscription reader on a background executor, giving it a Handler bound to the main
 * looper. Messages with a non-null obj that reach that handler are passed to handleRedisMessage on
 * the main thread. Most request methods delegate to RedisServerAPI with this connection. The rest
 * build Webdis command paths such as "SET/key/value" and send them through executeScript.
 */
package com.weldenor.redisconnectionlibrary.redis;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.redis.executor.RedisSubsciptionReader;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisInterface;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisListener;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.conn.util.InetAddressUtils;
import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public abstract class BaseRedisConnection implements RedisInterface {
    public static final int WEBDIS_PORT = 7379;
    protected String webdisURL;
    private boolean isConnected;
    /**
     * Must be set before connect. It is also the target used by the one-argument executeScript and
     * getField.
     */
    private RedisListener listener;
    private RedisSubsciptionReader runnableReader;

    /**
     * Bound to the main looper, so handleRedisMessage runs on the main thread whatever thread
     * sends the message. Messages whose obj is null are ignored.
     */
    private class RedisMessageHandler extends Handler {
        public RedisMessageHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            Object o = msg.obj;
            if (o == null) return;
            handleRedisMessage(msg);
        }
    }

    protected abstract void handleRedisMessage(Message msg);

    public abstract void sendMessageToHandler(JSONObject jsonObject, Handler handler);

    @Override
    public void setListener(RedisListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public String getWebdisURL() {
        return this.webdisURL;
    }

    public void setWebdisURL(String webdisURL) {
        this.webdisURL = webdisURL;
    }

    public abstract String createWebdisURL();

    public abstract String getSubscibeUrl();

    public abstract void sendAdditionalRepeatedRequests();

    @Override
    public void connect() {
        // The check happens before anything else, so a missing listener marks the connection as
        // not connected and starts no reader.
        if (listener == null) {
            isConnected = false;
            throw new NullPointerException("RedisListener cannot be null. Set it using the setListener method.");
        }
        // The URL is recomputed on every call, even when a reader already exists.
        setWebdisURL(createWebdisURL());
        // A second connect while a reader is active only refreshes the URL and does not start
        // another reader.
        if (runnableReader == null) {
            runnableReader = new RedisSubsciptionReader(this, new RedisMessageHandler());
            // Each first connect creates a new single-thread executor that is shut down once
            // the reader finishes.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(runnableReader);
            executor.shutdown();
        }
    }

    /**
     * Stops the reader and clears the reference, so a later connect() on this object starts
     * a new reader.
     */
    @Override
    public void disconnect() {
        if (runnableReader != null) {
            runnableReader.stop();
            runnableReader = null;
        }
    }

    /**
     * Returns the host address of the first non-loopback IPv4 address found while walking
     * interfaces and their addresses in enumeration order. It returns null if none matches or if
     * listing the interfaces throws SocketException, which is logged as a warning.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.w(this, ex);
        }
        return null;
    }

    /**
     * Plain concatenation onto webdisURL, so it depends on connect or setWebdisURL having set the
     * base URL.
     */
    protected String getUrl(String pattern) {
        return this.webdisURL + pattern;
    }

    /**
     * The base URL is added before formatting, and through the overridable getUrl, so a subclass's
     * query parameters are in place first. Example: pattern "/GET/device:%s:name" with args "5"
     * gives webdisURL + "/GET/device:5:name". With null or empty args the pattern is returned
     * unformatted.
     */
    protected String getUrl(String pattern, String... args) {
        pattern = getUrl(pattern);
        if (args == null || args.length == 0) return pattern;
        pattern = String.format(pattern, (Object[]) args);
        return pattern;
    }

    /**
     * Uses the listener stored by setListener as the receiver of the result.
     */
    @Override
    public void executeScript(String script) {
        executeScript(script, listener);
    }

    @Override
    public void executeScript(String script, RedisListener listener) {
        RedisServerAPI.executeScript(this, listener, script);
    }

    @Override
    public void sendCommand(String senderId, String command) {
        RedisServerAPI.sendCommand(this, senderId, command);
    }

    @Override
    public void sendCommand(String senderId, String command, String json) {
        RedisServerAPI.sendCommand(this, senderId, command, json);
    }

    public void addGateway(String domain, String address, String command) {
        RedisServerAPI.addGateway(this, domain, address, command);
    }

    @Override
    public void addDevice(String deviceId, String domain, String address, String command) {
        RedisServerAPI.addDevice(this, deviceId, domain, address, command);
    }

    public void addIkeaBridge(String deviceId, String command) {
        RedisServerAPI.addIkeaBridge(this, deviceId, command);
    }

    public void deleteDevice(String deviceId, String command) {
        RedisServerAPI.deleteDevice(this, deviceId, command);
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

    public void publishGatewayDeviceVendorAuthorizationCode(String authCode, Vendor vendor) {
        RedisServerAPI.publishGatewayDeviceVendorAuthorizationCode(this, authCode, vendor);
    }

    public void setGatewayDeviceVendorAuthorizationCode(String code, Vendor vendor) {
        RedisServerAPI.setGatewayDeviceVendorAuthorizationCode(this, code, vendor);
    }


    /**
     * Sent with a null sender id; the devices string becomes the value stored under
     * pushnotifications:devices.
     */
    public void setNotificationDevices(String devices) {
        this.sendCommand(null, "/SET/pushnotifications:devices", devices);
    }

    /**
     * Produces the script "DEL/pushnotifications:devices".
     */
    public void deletePushNotificationsDevices() {
        this.executeScript(String.format("DEL/%s", "pushnotifications:devices"));
    }

    @Override
    public void activateScene(String sceneID) {
        RedisServerAPI.activateScene(this, sceneID);
    }

    @Override
    public void setField(String key, String value) {
        RedisServerAPI.setField(this, key, value);
    }

    @Override
    public void setField(String command) {
        RedisServerAPI.setField(this, command);
    }

    public void setFields(String... args) {
        RedisServerAPI.setFields(this, args);
    }

    @Override
    public void getField(String key) {
        getField(key, listener);
    }

    @Override
    public void getField(String key, RedisListener listener) {
        RedisServerAPI.getField(this, listener, key);
    }

    @Override
    public void runApp(String deviceID, String appID) {
        RedisServerAPI.runApp(this, deviceID, appID);
    }

    @Override
    public void stopApps(String deviceID) {
        RedisServerAPI.stopApps(this, deviceID);
    }

    @Override
    public void testDevice(NewDevice device, boolean isStart) {
        RedisServerAPI.testDevice(this, device, isStart);
    }

    public void getDeviceHistory(String deviceId, String dataType, String requestID, String startDate, String aggregate) {
        RedisServerAPI.getDeviceHistory(this, deviceId, dataType, requestID, startDate, aggregate);
    }

    public void getDeviceAppsEvents(String deviceId, String appId) {
        RedisServerAPI.getDeviceAppsEvents(this, deviceId, appId);
    }

    public void getDeviceParameters(String deviceId) {
        RedisServerAPI.getDeviceParameters(this, deviceId);
    }

    public void getDeviceParamsValues(String deviceId) {
        RedisServerAPI.getDeviceParamsValues(this, deviceId);
    }

    public void getSchedule() {
        RedisServerAPI.getSchedule(this);
    }

    public void getNetworkId() {
        RedisServerAPI.getNetworkId(this);
    }

    public void getDeviceEventsAndRules(String deviceClass) {
        RedisServerAPI.getDeviceEventsAndRules(this, deviceClass);
    }

    public void getDeviceEventsAttrValues(String deviceId) {
        RedisServerAPI.getDeviceEventsAttrValues(this, deviceId);
    }

    public void getTariffPlan() {
        RedisServerAPI.getTariffPlan(this);
    }

    public void getUnit(int event) {
        RedisServerAPI.getUnit(this, event);
    }

    public void getSwitchAttributes() {
        RedisServerAPI.getSwitchAttributes(this);
    }

    public void setSchedule(JSONArray schedule) {
        setSchedule(null, schedule);
    }

    /**
     * schedule is serialized with toString and sent as the value of the schedule key.
     */
    public void setSchedule(String senderId, JSONArray schedule) {
        this.sendCommand(senderId, "/SET/schedule", schedule.toString());
    }

    /**
     * Each scene key is deleted by its own executeScript call, issued in this order: name, icon,
     * commands, requiredParserVersion.
     */
    public void deleteScene(String sceneID) {
        this.executeScript(String.format("DEL/scene:%s:name", sceneID));
        this.executeScript(String.format("DEL/scene:%s:icon", sceneID));
        this.executeScript(String.format("DEL/scene:%s:commands", sceneID));
        this.executeScript(String.format("DEL/scene:%s:requiredParserVersion", sceneID));
    }

    public void getDeviceApps(String deviceClass) {
        // The Lua script collects every key matching app:<deviceClass>:* and returns them as
        // "key=value" strings. The trailing "/0" is the EVAL key-count argument, meaning no keys
        // are passed separately.
        String script = String.format("EVAL/local ret={} local i=1 local keys=redis.call('keys','app:%s:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0", deviceClass);
        executeScript(script);
    }

    public void changeApplicationState(String deviceId, String applicationId) {
        // Example: deviceId "7" and applicationId "3" give "SET/device:7:app/3". Values are
        // inserted unescaped into the path.
        String script = String.format("SET/device:%s:app/%s", deviceId, applicationId);
        executeScript(script);
    }

    public void setApplicationVaues(String deviceId, String applicationId, String values) {
        // The values string becomes the stored value of device:<id>:app:<appId>:values.
        String script = String.format("SET/device:%s:app:%s:values/%s", deviceId, applicationId, values);
        executeScript(script);
    }

    public void setDeviceParamsVaues(String deviceId, String values) {
        // The values string is stored under device:<id>:driver:paramvalues.
        String script = String.format("SET/device:%s:driver:paramvalues/%s", deviceId, values);
        executeScript(script);
    }

    public void setTariff(String values) {
        // The values string is stored under tariffplan:cost.
        String script = String.format("SET/tariffplan:cost/%s", values);
        executeScript(script);
    }
}
