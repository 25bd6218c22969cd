/*
 * Models a motion sensor that also reports temperature and light. Incoming values are parsed into
 * nullable fields: light arrives in lux and is stored as a percent. The constructor marks the
 * device active and registers the motion push rule type. handleValueChange routes the feedback,
 * temperature and light keys, and the command methods send history, LED, back-off and PIR
 * threshold settings as JSON commands.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.NumberUtils;
import com.weldenor.redisconnectionlibrary.models.rules.PushRuleType;
import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model for Motion Sensor device
 */
@SuppressWarnings("unused")
public class DeviceMotionSensor extends ActionDevice {
    /**
     * Temperature value
     */
    private Double temperature;
    /**
     * Light percent value
     */
    private Integer light;

    /**
     * Constructor
     * @param key Device key
     * @param temperature Temperature
     * @param light Light sensor value
     */
    public DeviceMotionSensor(String key, String temperature, String light) {
        // A null temperature or light string leaves that field null; otherwise the text is parsed
        // with NumberUtils, and light is converted from lux to percent by BaseDeviceUtils.
        super(key);
        deviceType = DeviceType.MOTION_SENSOR;
        if (temperature != null) {
            this.temperature = NumberUtils.safeParseDouble(temperature);
        }
        if (light != null) {
            this.light = BaseDeviceUtils.convertLuxToPercent(NumberUtils.safeParseInt(light));
        }
        // New instances start ACTIVE and support MOTION_SENSOR_MOTION push rules, which lets
        // isPushNotificationsSupportedAsRules return true meaningfully.
        status = DeviceStatus.ACTIVE;
        supportedPushRuleTypes.add(PushRuleType.MOTION_SENSOR_MOTION);
    }

    /**
     * Copy constructor
     */
    public DeviceMotionSensor(DeviceMotionSensor origin) {
        // This copies no fields of its own; temperature and light are handled in copyData.
        super(origin);
    }

    @Override
    public Device clone() {
        return new DeviceMotionSensor(this);
    }

    @Override
    protected void copyData(Device origin) {
        super.copyData(origin);
        // The cast expects origin to be a DeviceMotionSensor; any other Device type throws
        // ClassCastException.
        DeviceMotionSensor sourceMotionSensor = (DeviceMotionSensor) origin;
        this.temperature = sourceMotionSensor.temperature;
        this.light = sourceMotionSensor.light;
    }

    @Override
    protected boolean handleValueChange(String redisKey, String value) {
        // Keys the parent handles return true unchanged. "feedback" goes to observers only,
        // "state:temperature" "21.5" stores 21.5, and "state:light" is parsed as an integer lux
        // value and stored as a percent. Any other key returns false.
        if (!super.handleValueChange(redisKey, value)) {
            //handle feedback and actual value
            switch (redisKey) {
                case "feedback":
                    notifyObservers(value);
                    break;
                case "state:temperature":
                    temperature = NumberUtils.safeParseDouble(value);
                    break;
                case "state:light":
                    light = BaseDeviceUtils.convertLuxToPercent(NumberUtils.safeParseInt(value));
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    @Override
    public boolean supportsActionCondition(String actionConditionStateOrEventName) {
        // "illumination" and "light" are both accepted as conditions, together with
        // "motiondetected" and "temperature".
        return "motiondetected".equals(actionConditionStateOrEventName) ||
                "temperature".equals(actionConditionStateOrEventName) ||
                "illumination".equals(actionConditionStateOrEventName) ||
                "light".equals(actionConditionStateOrEventName);
    }

    /**
     * Send toggle command
     */
    @Override
    public void toggle() {
        // Sends the toggle command with the state chosen by getToggleCommandState.
        sendCommand(getToggleCommandName(), "state", getToggleCommandState());
    }

    /**
     * Get status command
     * @return Redis key
     */
    @Override
    protected String getStatusCommandName() {
        // Together with the next method, this reports the sensor as enabled when the
        // "state:enabled" key holds the text "true".
        return "state:enabled";
    }

    /**
     * Get status value when device turned on
     * @return Redis value
     */
    @Override
    protected String getStatusCommandValueOn() {
        return String.valueOf(true);
    }

    /**
     * Get History command; returns this device, whose observers receive the history.
     */
    public DeviceMotionSensor getHistory() {
        // Sends "get_history" with an empty JSON body and returns this device so callers can chain
        // or register on it.
        sendCommand("get_history", new JSONObject());
        return this;
    }

    public void setLed(boolean on) {
        sendCommand("set_led", on);
    }

    /**
     * Sends {"backoff_time": value}; a JSON failure is logged and no command is sent.
     */
    public void setBackOffTime(int value) {
        try {
            JSONObject json = new JSONObject();
            json.put("backoff_time", value);
            sendCommand("set_backofftime", json);
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    /**
     * All three thresholds go in one "set_pir_thresholds" command, so they cannot be set one at a
     * time here.
     */
    public void setPirThresholds(int dark, int bright, int ultraBright) {
        try {
            JSONObject json = new JSONObject();
            json.put("dark", dark);
            json.put("bright", bright);
            json.put("ultra_bright", ultraBright);
            sendCommand("set_pir_thresholds", json);
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    @Override
    public boolean isPushNotificationsSupportedAsRules() {
        return true;
    }

    public Double getTemperature() {
        return temperature;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public Integer getLight() {
        return light;
    }

    public void setLight(Integer light) {
        this.light = light;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceMotionSensor)) return false;
        if (!super.equals(o)) return false;
        DeviceMotionSensor that = (DeviceMotionSensor) o;
        // Objects.equals treats two null values as equal, which matches hashCode using 0 for null.
        if (!Objects.equals(temperature, that.temperature)) return false;
        return Objects.equals(light, that.light);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (temperature != null ? temperature.hashCode() : 0);
        result = 31 * result + (light != null ? light.hashCode() : 0);
        return result;
    }

}
