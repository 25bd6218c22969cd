package com.weldenor.redisconnectionlibrary.redis;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.redis.executor.CommandSender;
import com.weldenor.redisconnectionlibrary.redis.executor.ScriptExecutor;
import com.weldenor.redisconnectionlibrary.redis.executor.ValueGetter;
import com.weldenor.redisconnectionlibrary.redis.executor.ValueSetter;
import com.weldenor.redisconnectionlibrary.redis.executor.ValueSetterWithBody;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisInterface;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisListener;
import com.weldenor.redisconnectionlibrary.redis.message.Fields;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for operations in RedisService driver
 */
public class RedisServerAPI {

    private static final String TAG=RedisServerAPI.class.getSimpleName();

    /**
     * Execute request based on given script
     *  @param connection RedisInterface
     * @param listener RedisListener
     * @param luaScript script which will be executed
     */
    public static void executeScript(RedisInterface connection, RedisListener listener, String luaScript) {
        // Goes to the base URL with an empty path; the script string itself carries the EVAL
        // command and its arguments.
        ScriptExecutor scriptExecutor = new ScriptExecutor(listener);
        scriptExecutor.sendRequest(connection.getUrl(""), luaScript);
    }


    /**
     * Publish command to the device command channel
     * @param connection RedisInterface
     * @param deviceID ID of device
     * @param command command which will be published
     */
    public static void sendCommand(RedisInterface connection, String deviceID,
            String command) {
        CommandSender commandSender = new CommandSender(deviceID);
        // The JSON command is published on the device's own command channel,
        // "device:<id>:command".
        commandSender.sendRequest(connection.getUrl("/PUBLISH/device:%s:command", deviceID), command);
    }

    /**
     * Send command to server with body
     * @param connection RedisInterface
     * @param senderId ID of sender
     * @param command command path which will be executed
     * @param json Json body of the request
     */
    public static void sendCommand(RedisInterface connection, String senderId, String command, String json){
        // Here the command is a full path such as "/PUBLISH/..." and the JSON is sent as the body.
        String url = connection.getUrl(command);
        CommandSender commandSender = new CommandSender(senderId);
        commandSender.sendRequest(url, json);

    }

    /**
     * Send command to device with name and arguments
     * @param connection RedisInterface
     * @param deviceID device ID
     * @param commandName name of command which will be executed
     * @param commandArgs Json object with command arguments
     */
    public static void sendCommand(RedisInterface connection, String deviceID, String commandName, JSONObject commandArgs) {

            // Wraps the command into {"name": ..., "args": ...} and publishes it through the
            // device-channel overload.
            JSONObject json = new JSONObject();

            try {
                json.put("name", commandName);
                json.put("args", commandArgs);
                RedisServerAPI.sendCommand(connection, deviceID, json.toString());
            } catch (JSONException e) {
                // On a JSON error nothing is sent; the failure only shows up in the log.
                Log.w(TAG, e);
            }

    }

    /**
     * Request the iRobot helper to refresh
     * @param connection RedisInterface
     * @param deviceId device ID
     */
    public static void refreshIRobot(RedisInterface connection, String deviceId) {
        String url = connection.getUrl("/PUBLISH/helper:irobot:refresh");
        CommandSender commandSender = new CommandSender(deviceId);
        // The body "1" only acts as a trigger value for the helper.
        commandSender.sendRequest(url, String.valueOf(1));
    }

    /**
     * Add new device
     * @param connection RedisInterface
     * @param deviceId - ID of going to be added device
     * @param domain device domain
     * @param address device address
     * @param command command which will be send
     */
    public static void addDevice(RedisInterface connection, String deviceId, String domain, String address, String command) {
        // The channel is keyed by domain and address, not by ID; the ID only goes to the sender.
        String url = connection.getUrl("/PUBLISH/newdevice:%s:%s:add", domain, address);
        CommandSender commandSender = new CommandSender(deviceId);
        commandSender.sendRequest(url, command);
    }

    /**
     * Send security code for Ikea Bridge
     * @param connection RedisInterface
     * @param deviceId - ID of going to be added device
     * @param json Json body of the request
     */
    public static void addIkeaBridge(RedisInterface connection, String deviceId, String json) {
        String url = connection.getUrl("/PUBLISH/helper:tradfri:security_code");
        CommandSender commandSender = new CommandSender(deviceId);
        commandSender.sendRequest(url, json);
    }

    /**
     * Remove/delete device
     * @param connection RedisInterface
     * @param deviceId - ID of going to be deleted device
     * @param command command which will be send
     */
    public static void deleteDevice(RedisInterface connection, String deviceId, String command) {
        String url = connection.getUrl("/PUBLISH/device:%s:delete", deviceId);
        CommandSender commandSender = new CommandSender(deviceId);
        commandSender.sendRequest(url, command);
    }

    /**
     * Request notify logitech that logitech device shall be added
     * @param connection RedisInterface
     */
    public static void publishGatewayLogitechAdded(RedisInterface connection) {
        String url = connection.getUrl("/PUBLISH/gateway:logitech:added");
        // No sender ID applies to gateway-wide messages, so null is passed.
        CommandSender commandSender = new CommandSender(null);
        commandSender.sendRequest(url, String.valueOf(1));
    }

    /**
     * Sends a request for a new gigaset login URL
     * @param connection RedisInterface
     */
    public static void publishRefreshOrCreateGigasetAuthorizeURL(RedisInterface connection){
        String url = connection.getUrl(String.format("/PUBLISH/%s", Fields.GIGASET_REQUEST_NEW_LOGIN_URL_FIELD));
        CommandSender commandSender = new CommandSender(null);
        commandSender.sendRequest(url, String.valueOf(1));
    }

    /**
     * Request notify qbee that qbee device shall be added
     * @param connection RedisInterface
     */
    public static void publishGatewayQbeeAdded(RedisInterface connection) {
        String url = connection.getUrl("/PUBLISH/gateway:qbee:added");
        JSONObject json = new JSONObject();
        try {
            // The body is {"refresh":1}.
            json.put("refresh", 1);
            CommandSender commandSender = new CommandSender(null);
            commandSender.sendRequest(url, json.toString());
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
    }

    /**
     * Publish a named command to the netatmo gateway
     * @param connection RedisInterface
     * @param name command name
     */
    public static void publishGatewayNetatmoCommand(RedisInterface connection, String name) {
        String url = connection.getUrl("/PUBLISH/gateway:netatmo:command");
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            CommandSender commandSender = new CommandSender(null);
            commandSender.sendRequest(url, json.toString());
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
    }

    /**
     * Publish gateway authorization code of the vendor for authorization flow.
     * @param connection RedisInterface
     * @param code Authorization code
     * @param vendor Vendor of device
     */
    public static void publishGatewayDeviceVendorAuthorizationCode(RedisInterface connection, String code, Vendor vendor) {
        // The vendor name is lower-cased so that it matches the gateway key naming.
        String url = connection.getUrl("/PUBLISH/gateway:%s:oauth2:authorize_code", vendor.getDeviceVendorName().toLowerCase());
        CommandSender commandSender = new CommandSender(null);
        commandSender.sendRequest(url, code);
    }

    /**
     * Set gateway authorization code of the vendor for authorization flow.
     * @param connection RedisInterface
     * @param code Authorization code
     * @param vendor Vendor of device
     */
    public static void setGatewayDeviceVendorAuthorizationCode(RedisInterface connection, String code, Vendor vendor) {
        // Unlike the publish variant, this stores the code under the key rather than broadcasting
        // it.
        String url = connection.getUrl("/SET/gateway:%s:oauth2:authorize_code", vendor.getDeviceVendorName().toLowerCase());
        CommandSender commandSender = new CommandSender(null);
        commandSender.sendRequest(url, code);
    }

    /**
     * Scene activation
     * @param connection RedisInterface
     * @param sceneID ID of scene which going to be activated
     */
    public static void activateScene(RedisInterface connection, String sceneID){
        JSONObject json = new JSONObject();
        JSONObject args = new JSONObject();
        try {
            json.put("name", "activate");
            json.put("args", args);
            // Adding to args after it has been placed in json still shows up in the output,
            // because json holds the same object.
            args.put("scene_id", sceneID);
            new CommandSender(sceneID).sendRequest(connection.getUrl("/PUBLISH/scene:command"), json.toString());
        }catch (JSONException e) {
            Log.w(TAG, e);
        }
    }

    public static void setField(RedisInterface connection, String setCommand){
        // The setCommand is sent as the body to the base URL, not as a path.
        new ValueSetterWithBody().sendRequest(connection.getUrl(""), setCommand);
    }

    /**
     * Every param becomes a path segment, for example ("a","b") gives "/SET/a/b". The values are
     * not escaped, so a "/" inside a value adds an extra segment.
     */
    public static void setFields(RedisInterface connection, String... params){
        String args= "";
        for (String param:
             params) {
            args=args+"/"+param;
        }
        String url= connection.getUrl("/SET"+args);
        new ValueSetter().sendRequest(url);
    }

    public static void getField(RedisInterface connection, RedisListener listener, String field){
        // The field is sent to the listener along with the reply so the caller can tell which key
        // answered.
        new ValueGetter(field, listener).sendRequest(connection.getUrl("/GET/%s", field));
    }

    /***
     * Testing device
     * @param connection RedisInterface
     * @param device NewDevice which added
     * @param isStart flag decide if command will be start or stop
     */
    public static void testDevice(RedisInterface connection, NewDevice device, boolean isStart) {

        JSONObject command = new JSONObject();
        try {
            command.put("command", isStart ? "start" : "stop");
            // The ip entry is added only when it is known; otherwise the JSON has no ip key at
            // all.
            if(device.getIp() != null){
                command.put("ip", device.getIp());
            }

            CommandSender commandSender = new CommandSender(device.getId());
            commandSender.sendRequest(connection.getUrl("/PUBLISH/newdevice:%s:%s:test",
                    device.getDomain(), device.getAddress()), command.toString());

        } catch (JSONException e) {
            // A JSON failure drops the test request without logging.
            return;
        }
    }



}
