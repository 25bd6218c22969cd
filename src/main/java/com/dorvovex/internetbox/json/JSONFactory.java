/*
 * Static builders for JSON request bodies. Most of them use the method, service and parameters
 * layout; the rest carry device data or disabled schedules. The class keeps no mutable state.
 * getBodyWithJSONObject turns any such object into a map of strings and nested maps, and returns
 * an empty map if parsing fails.
 */
package com.dorvovex.internetbox.json;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json builder for the communication with Internet Box
 */
public class JSONFactory {

    /**
     * The parameters object is attached before it is filled; this works because the outer object
     * keeps that same instance.
     */
    public static JSONObject createLoginJSON(String username, String password) throws JSONException {
        JSONObject loginH = new JSONObject();
        JSONObject loginParams = new JSONObject();
        loginH.put("method", "createContext");
        loginH.put("parameters", loginParams);
        loginH.put("service", "sah.Device.Information");
        loginParams.put("applicationName", "webui");
        loginParams.put("password", password);
        loginParams.put("username", username);
        return loginH;
    }
    /**
     * Device-type terms placed first in the filter that createGetDevicesJSON builds.
     */
    public static final String WLAN_DEVICE_TYPE = "wifi";
    public static final String ETH_DEVICE_TYPE = "eth";
    public static final String LAN_DEVICE_TYPE = "lan";
    /**
     * Unlike the other requests, parameters here is an empty string rather than an empty object.
     */
    public static JSONObject createGetUSBDevicesJSON() throws JSONException {
        JSONObject getDevices = new JSONObject();
        getDevices.put("method", "list");
        getDevices.put("parameters", "");
        getDevices.put("service", "com.dorvovex.stargate/ws/nas/devices.com.dorvovex.stargate.nas.devices");
        return getDevices;
    }

    /**
     * Selects deviceType and excludes a fixed set of tags. When showHnidAndNetwwan is false, hnid
     * and netwwan are excluded too.
     */
    public static JSONObject createGetDevicesJSON(String deviceType, boolean showHnidAndNetwwan) throws JSONException {
        String wano = showHnidAndNetwwan ? "" : "or hnid or netwwan";

        // Example: ("lan", false) gives "lan and not (sip or self or sysbus or interface or
        // vpnclient or hnid or netwwan)". With true the extra term is empty, which leaves a space
        // before the closing parenthesis.
        String filter = String.format("%s and not (sip or self or sysbus or interface or vpnclient %s)", deviceType, wano);
        JSONObject getDevices = new JSONObject();
        JSONObject parameters = new JSONObject();
        getDevices.put("service", "Devices");
        getDevices.put("method", "get");
        getDevices.put("parameters", parameters);
        parameters.put("expression", filter);
        return getDevices;
    }

    /**
     * The Ethernet and WLAN queries keep hnid and netwwan devices; only the LAN query drops them.
     */
    public static JSONObject createGetEthDevicesJSON() throws JSONException {
        return createGetDevicesJSON(ETH_DEVICE_TYPE, true);
    }

    public static JSONObject createGetWLANDevicesJSON() throws JSONException {
        return createGetDevicesJSON(WLAN_DEVICE_TYPE, true);
    }

    public static JSONObject createGetLanDevicesJSON() throws JSONException {
        return createGetDevicesJSON(LAN_DEVICE_TYPE, false);
    }

    /**
     * Status and version requests send an empty parameters object.
     */
    public static JSONObject createGetAPStatusJSON() throws JSONException {
        JSONObject getApStatus = new JSONObject();
        JSONObject params = new JSONObject();
        getApStatus.put("method", "getApplicationStatus");
        getApStatus.put("parameters", params);
        getApStatus.put("service", "com.dorvovex.stargate/ws/core/info.com.dorvovex.stargate.app");
        return getApStatus;
    }

    public static JSONObject createGetAPVersionJSON() throws JSONException {
        JSONObject getApStatus = new JSONObject();
        JSONObject params = new JSONObject();
        getApStatus.put("method", "getSoftWareVersion");
        getApStatus.put("parameters", params);
        getApStatus.put("service", "APController");
        return getApStatus;
    }

    /**
     * These three requests share one service; only the toggle carries a parameter, the boolean
     * enable.
     */
    public static JSONObject createToggleDataOnTheMoveJSON(boolean activate) throws JSONException{
        JSONObject settings = new JSONObject();
        JSONObject parameters = new JSONObject();
        parameters.put("enable", activate);
        settings.put("method", "SetEnabled");
        settings.put("parameters", parameters);
        settings.put("service", "com.weldenor.rnas/com/weldenor/rnas.com.weldenor.rnas");

        return settings;
    }

    public static JSONObject createGetDataOnTheMoveEnabledJSON() throws JSONException{
        JSONObject settings = new JSONObject();
        JSONObject parameters = new JSONObject();

        settings.put("method", "GetEnabled");
        settings.put("parameters", parameters);
        settings.put("service", "com.weldenor.rnas/com/weldenor/rnas.com.weldenor.rnas");

        return settings;
    }

    public static JSONObject createGetDataOnTheMovePairingJSON() throws JSONException{
        JSONObject settings = new JSONObject();
        JSONObject parameters = new JSONObject();

        settings.put("method", "GetPairing");
        settings.put("parameters", parameters);
        settings.put("service", "com.weldenor.rnas/com/weldenor/rnas.com.weldenor.rnas");

        return settings;
    }

    /**
     * Holds only a parameters object whose mode is "ON" when activate is true and "OFF" otherwise.
     */
    public static JSONObject createToggleAPStatusJSON(boolean activate) throws JSONException{
        JSONObject settings = new JSONObject();
        JSONObject parameters = new JSONObject();
        settings.put("parameters", parameters);
        if (activate){
            parameters.put("mode", "ON");
        } else {
            parameters.put("mode", "OFF");
        }
        return settings;
    }

    /**
     * A disabled schedule for one device, with ranges set to an empty string rather than an array.
     */
    public static JSONObject createEmptyDeviceScheduleJSON(String deviceId) throws JSONException{
        JSONObject settings = new JSONObject();
        settings.put("deviceId", deviceId);
        JSONObject schedule = new JSONObject();
        schedule.put("enabled", false);
        schedule.put("ranges", "");
        settings.put("schedule", schedule);
        return settings;
    }

    /**
     * Unlike the device variant, this has no id, and switches is an empty JSON array.
     */
    public static JSONObject createEmptySceneScheduleJSON() throws JSONException{
        JSONObject schedule = new JSONObject();
        schedule.put("enabled", false);
        JSONArray switches = new JSONArray();
        schedule.put("switches", switches);
        return schedule;
    }

    /**
     * Starts from the NewDevice serialisation and sets requestid and name on it, replacing any
     * values already under those keys.
     */
    public static JSONObject createHAEngineAddDeviceJSON(NewDevice newDevice, String name) throws JSONException{
        JSONObject body = NewDevice.toJSON(newDevice);
        // random int
        int requestId = (int) (Math.random() * Integer.MAX_VALUE);
        body.put("requestid", String.valueOf(requestId));
        body.put("name", name);
        return body;
    }

    public static JSONObject createHAEngineAddIkeaBridgeJSON(String securityCode) throws JSONException{
        JSONObject body = new JSONObject();
        body.put("auto", securityCode);
        return body;
    }

    public static JSONObject createHAEngineRemoveDeviceJSON(Device device) throws JSONException{
        JSONObject body = new JSONObject();
        body.put("id", device.getId());
        return body;
    }

    /**
     * Any JSONException is logged at debug level and yields an empty map, so callers never receive
     * a partly built result.
     */
    public static Map<String, Object> getBodyWithJSONObject(JSONObject jsonBody){
        try {
            return toMapStringObject(jsonBody);
        } catch (JSONException e){
            Log.d("JSONParser", e);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Copies each key into a HashMap, turning nested objects into nested maps and every other
     * value into its string form.
     */
    private static Map<String, Object> toMapStringObject(JSONObject jsonObject) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();

        Iterator<String> keysItr = jsonObject.keys();
        while(keysItr.hasNext()) {
            String key = keysItr.next();
            // Android's getString coerces non-string values, so boolean false is stored as "false"
            // and a nested object or array arrives as its JSON text.
            String value = jsonObject.getString(key);

            // if the value is a json object, we assume these are properties and transform into a map
            if(JSONUtils.isJSONValid(value) && value.trim().startsWith("{")){
                // recursively call again
                JSONObject valueJsonObject = new JSONObject(value);
                // Recursion follows the nesting depth; arrays start with "[" and so stay as plain
                // JSON text.
                Map<String, Object> valueMap = toMapStringObject(valueJsonObject);
                map.put(key, valueMap);
            } else {
                map.put(key, value);
            }
        }

        return map;
    }
}
