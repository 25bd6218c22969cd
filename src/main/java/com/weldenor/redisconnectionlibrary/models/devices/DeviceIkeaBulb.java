/*
 * Models an IKEA bulb on top of DeviceBulb using an XYZ color. It maps model codes to capability
 * strings and sends XYZ colors through the "xyz" command. Temperature changes reach the parent
 * only for Kelvin colors, and bulbs with the BRI capability are turned on and colored with two
 * separate commands.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.XYZColor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model for Ikea Bulb
 */
public class DeviceIkeaBulb extends DeviceBulb {
    /**
     * The model codes matched by getCapabilitiesByType; each trailing comment gives the feature
     * set.
     */
    public static final String MODEL_IKEA_TRADFRI_TYPE_COLOR = "CWS"; // Color + Ambience
    public static final String MODEL_IKEA_TRADFRI_TYPE_AMBIENCE = "WS"; // Only Ambience
    public static final String MODEL_IKEA_TRADFRI_TYPE_WHITE = "W"; // Only White

    /**
     * Get Bulb capabilities by model
     * @param type Bulb model
     * @return String representation of capability
     */
    static String getCapabilitiesByType(String type) {
        // The explicit null check is needed because a switch on a null String throws
        // NullPointerException. The mapping is "CWS" to "color", "WS" to "mono" and "W" to "bri";
        // any other code returns null.
        if(type == null)
            return null;
        switch (type) {
            case MODEL_IKEA_TRADFRI_TYPE_COLOR:
                return "color";
            case MODEL_IKEA_TRADFRI_TYPE_AMBIENCE:
                return "mono";
            case MODEL_IKEA_TRADFRI_TYPE_WHITE:
                return "bri";
        }
        return null;
    }

    /**
     * Constructor
     */
    public DeviceIkeaBulb(String key) {
        super(key, DeviceType.IKEA_BULB);
    }

    @Override
    protected void createBulbColor() {
        // The initial color is a default XYZColor.
        bulbColor = new XYZColor();
    }

    /**
     * Copy constructor
     */
    public DeviceIkeaBulb(DeviceIkeaBulb origin) {
        // Adds no fields, so copying is left entirely to the parent.
        super(origin);
    }

    @Override
    public Device clone() {
        return new DeviceIkeaBulb(this);
    }

    @Override
    public BulbColor sendBulbTemp(BulbColor color) {
        // A non-Kelvin color is returned unchanged without being sent; only a KelvinColor goes on
        // to the parent's handling.
        if (!(color instanceof KelvinColor)) {
            return color;
        }
        return super.sendBulbTemp(color);
    }

    @Override
    protected void putColorStringToOutgoingJSON(BulbColor bulbColor, JSONObject row) {
        try {
            row.put("xyz", bulbColor.parseColorToString());
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    @Override
    protected void sendColorToDevice(BulbColor color) {
        // Only XYZ colors are sent, with the command name and JSON key both "xyz"; other color
        // types are dropped.
        if (color instanceof XYZColor) {
            JSONObject prefs = new JSONObject();
            putColorStringToOutgoingJSON(color, prefs);
            sendCommand("xyz", prefs);
        }
    }

    @Override
    protected void turnBulbOnAndSetColor(BulbColor color) {
        // For a BRI bulb the toggle command sets state "on" and the color goes out as a separate
        // command; every other capability uses the parent's combined behaviour.
        if(capability == Capability.BRI) {
            sendCommand(getToggleCommandName(), "state", "on");
            sendColorToDevice(color);
        } else {
            super.turnBulbOnAndSetColor(color);
        }
    }
}
