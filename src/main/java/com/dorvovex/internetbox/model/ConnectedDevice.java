/*
 * Base for switch-like home devices built from a JSON device object. The constructor reads the id,
 * name, state, type id, power and several flags. It derives the scheduled, power-save and timer
 * flags from the nested schedule and alerts entries. getLabel shows the power reading in watts
 * while the device is on, and the icon comes from the device type id. Missing keys fall back to
 * the org.json defaults of an empty string and false.
 */
package com.dorvovex.internetbox.model;

import android.content.Context;

import com.dorvovex.internetbox.converter.DeviceIconUtils;
import com.weldenor.commonutilityjava.utils.EnumUtils;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ConnectedDevice extends BaseConnectedHomeDevice {

    public static final String SWITCH_TYPE = "wsw";
    public static final String BULB_TYPE = "wrb";
    public static final String PLC_ADAPTER_MASTER_TYPE = "mst";
    public static final String PLC_ADAPTER_SLAVE_TYPE = "eth";

    protected String deviceType;
    protected String deviceTypeId;
    protected String power;
    protected boolean timerOn;
    protected boolean blockSwitchOff;
    protected boolean newFirmwareAvailable;
    protected boolean scheduled;
    protected boolean vacationMode;
    protected boolean powerSaveMode;

    public ConnectedDevice(ConnectedHomeDeviceType deviceType, JSONObject switchDevice) {
        super(switchDevice.optString("id"), switchDevice.optString("name"),
                EnumUtils.getEnumFromString(ConnectedHomeDeviceState.class, switchDevice.optString("state")),
                deviceType);

        this.deviceTypeId = switchDevice.optString("deviceTypeId");
        this.power = switchDevice.optString("power");

        this.blockSwitchOff = switchDevice.optBoolean("blockSwitchingOff");
        this.newFirmwareAvailable = switchDevice.optBoolean("newFirmwareAvailable");
        this.vacationMode = switchDevice.optBoolean("isVacationModeEnabled");
        // A schedule that is absent or not an object leaves scheduled false.
        JSONObject schedule = switchDevice.optJSONObject("schedule");
        this.scheduled = schedule != null && schedule.optBoolean("enabled");

        JSONArray alerts = switchDevice.optJSONArray("alerts");

        if (alerts != null) {
            // Flags only ever turn on. Any enabled auto_off or standby alert sets powerSaveMode,
            // any enabled timer alert sets timerOn, and disabled or other alerts are ignored. An
            // array element that is not an object gives a null alert, which throws on the next
            // line.
            for (int i = 0; i < alerts.length(); i++) {
                JSONObject alert = alerts.optJSONObject(i);
                String type = alert.optString("type");
                boolean alertEnabled = alert.optBoolean("enabled");
                if (alertEnabled && (type.equals("auto_off") || type.equals("standby"))) {
                    this.powerSaveMode = true;
                } else if (alertEnabled && type.equals("timer")) {
                    this.timerOn = true;
                }
            }
        }
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public boolean isBlockSwitchOff() {
        return blockSwitchOff;
    }

    public boolean isNewFirmwareAvailable() {
        return newFirmwareAvailable;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public boolean isVacationMode() {
        return vacationMode;
    }

    @Override
    public String getLabel() {
        // An empty power string, or any state other than ON, falls back to the base label.
        if (isOn() && !getPower().isEmpty()) {

            // When the device is on and power is present, power must hold a number or parsing throws.
            double myPower = Double.parseDouble(getPower());
            // The value is rounded to one decimal and shown without decimals when that rounding is
            // whole: 12.04 gives "12", 12.26 gives "12.3". Locale.US keeps a dot as the separator,
            // so parseDouble can read the text back.
            String formatedCurrent = String.format(Locale.US, "%.1f", myPower);
            double power = Double.parseDouble(formatedCurrent);
            long wholePart = (long)power;
            double remainder = power - wholePart;
            if(remainder == 0.d) {
                formatedCurrent = String.format(Locale.US, "%.0f", myPower);
            }
            return formatedCurrent + " W" + "\n" + getName();
        } else {
            return super.getLabel();
        }
    }

    @Override
    public int getIconDrawableId(final Context context) {
        // The icon is chosen from deviceTypeId alone.
        return DeviceIconUtils.myStromDeviceTypeToName(deviceTypeId);
    }

    public boolean isPowerSaveMode() {
        return powerSaveMode;
    }

    public boolean isTimerOn() {
        return timerOn;
    }

    /**
     * Returns this so calls can be chained.
     */
    public ConnectedDevice setTimerOn(final boolean timerOn) {
        this.timerOn = timerOn;
        return this;
    }
}
