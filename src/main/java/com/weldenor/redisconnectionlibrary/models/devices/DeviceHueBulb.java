/*
 * Represents a Philips Hue bulb on top of DeviceBulb. It keeps its color as HSV and sends both HSV
 * and Kelvin colors as an "hsv" string through the "color" command. It reports itself online only
 * when a bridge controller has been set, that bridge is authorized and the parent also reports
 * online.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model for Philips Hue Bulb
 */
public class DeviceHueBulb extends DeviceBulb {
    /**
     * Hue Bridge that connected with this device
     */
    private HueBridgeController hueBridgeController;

    /**
     * Constructor
     */
    public DeviceHueBulb(String key) {
        super(key, DeviceType.HUE_BULB);
    }

    /**
     * Copy constructor
     */
    public DeviceHueBulb(DeviceHueBulb origin) {
        super(origin);
        // The bridge controller reference is shared with the copy rather than duplicated, so both
        // report the same authorization.
        hueBridgeController = origin.hueBridgeController;
    }

    @Override
    public Device clone() {
        return new DeviceHueBulb(this);
    }

    @Override
    protected void createBulbColor() {
        // The initial color is HSV with all three components at 0.0.
        bulbColor = new HSVColor(0.0, 0.0, 0.0);
    }

    @Override
    protected void sendColorToDevice(BulbColor color) {
        // Kelvin and HSV colors are both sent under the "hsv" key via parseColorToString; any
        // other color type is silently not sent.
        if (color instanceof KelvinColor || color instanceof HSVColor) {
            JSONObject prefs = new JSONObject();
            putColorStringToOutgoingJSON(color, prefs);
            sendCommand("color", prefs);
        }
    }

    @Override
    protected void putColorStringToOutgoingJSON(BulbColor bulbColor, JSONObject row) {
        try {
            row.put("hsv", bulbColor.parseColorToString());
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    @Override
    public boolean isOnline() {
        // A null controller makes the bulb offline, and the short-circuit skips the authorization
        // and parent checks in that case.
        return hueBridgeController != null && hueBridgeController.isBridgeAuthorized() && super.isOnline();
    }

    public void setHueBridgeController(HueBridgeController hueBridgeController) {
        this.hueBridgeController = hueBridgeController;
    }

    /**
     * Implementations must be Serializable and answer only whether the bridge is authorized.
     */
    public interface HueBridgeController extends Serializable {
        boolean isBridgeAuthorized();
    }
}
