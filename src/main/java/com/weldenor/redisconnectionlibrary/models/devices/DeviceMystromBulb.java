/*
 * Models a myStrom bulb on top of DeviceBulb, using HSV color. Colors are sent only when they are
 * HSV, as an "hsv" string through the "color" command. Turning the bulb on sends the on state and
 * the color together in one "all" command, and then records the bulb locally as on.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model for mystrom Bulb
 */
public class DeviceMystromBulb extends DeviceBulb {

    /**
     * Constructor
     * @param key Device key
     */
    public DeviceMystromBulb(String key) {
        super(key, DeviceType.MYSTROM_BULB);
    }

    /**
     * Copy constructor
     */
    public DeviceMystromBulb(DeviceMystromBulb origin) {
        super(origin);
    }

    @Override
    public Device clone() {
        return new DeviceMystromBulb(this);
    }

    @Override
    protected void createBulbColor() {
        // The initial color is a default HSVColor.
        bulbColor = new HSVColor();
    }

    @Override
    protected void sendColorToDevice(BulbColor color) {
        // Only HSV colors are sent; any other color type is silently dropped.
        if (color instanceof HSVColor) {
            JSONObject prefs = new JSONObject();
            putColorStringToOutgoingJSON(color, prefs);
            sendCommand("color", prefs);
        }
    }

    @Override
    protected void turnBulbOnAndSetColor(BulbColor color) {
        // Sends state and hsv together in one "all" command, then records the bulb as on locally.
        // Because putColorStringToOutgoingJSON catches its own JSON errors, a color failure still
        // sends the state without hsv.
        try {
            JSONObject prefs = new JSONObject();
            prefs.put("state", RedisUtils.getOnOffString(true));
            putColorStringToOutgoingJSON(color, prefs);
            sendCommand("all", prefs);
            setOn(true);
        } catch (JSONException e) {
            // Only a failure putting "state" lands here; in that case nothing is sent and the
            // local on state is unchanged.
            Log.w(this, e);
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

}
