/*
 * Models an intrusion-alarm device that tracks its current intrusion mode plus per-mode privacy
 * and siren settings. Incoming "state:intrusion:..." keys reach handleValueChange after the
 * superclass has declined them, and the per-mode keys are routed by mode to setPrivacyForMode or
 * setSirenActiveForMode. The send methods build a JSON argument object for the
 * "configure_intrusion_mode" command and leave the local fields untouched, so local state changes
 * only through incoming updates or setters. AWAY mode has a siren flag but no privacy flag.
 * Toggling is disabled, and the device registers the GIGASET_INTRUSION push rule type.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.EnumUtils;
import com.weldenor.redisconnectionlibrary.models.rules.PushRuleType;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceGigaset extends ActionDevice {

    /**
     * UNDEFINED is the starting mode until a "state:intrusion:mode" update arrives. The per-mode
     * getters return false for it.
     */
    public enum IntrusionMode {
        HOME, AWAY, NIGHT, CUSTOM, UNDEFINED
    }

    private IntrusionMode intrusionMode = IntrusionMode.UNDEFINED;
    private boolean isHomeModePrivacyOn;
    private boolean isHomeModeSirenActive;
    private boolean isAwayModeSirenActive;
    private boolean isNightModePrivacyOn;
    private boolean isNightModeSirenActive;
    private boolean isCustomModePrivacyOn;
    private boolean isCustomModeSirenActive;

    public DeviceGigaset(DeviceGigaset original) {
        super(original);
        intrusionMode = original.intrusionMode;
    }

    /**
     * This adds GIGASET_INTRUSION to the push rule types that the superclass keeps for this
     * device.
     */
    public DeviceGigaset(String deviceId) {
        super(deviceId);
        this.deviceType = DeviceType.GIGASET;

        this.supportedPushRuleTypes.add(PushRuleType.GIGASET_INTRUSION);
    }

    @Override
    public Device clone() {
        return new DeviceGigaset(this);
    }

    @Override
    protected void copyData(Device original) {
        super.copyData(original);
        // The cast is unconditional, so the original must be a DeviceGigaset. Any other type
        // throws ClassCastException after super.copyData has already copied the base fields.
        DeviceGigaset origDeviceGigaset = (DeviceGigaset) original;
        this.intrusionMode = origDeviceGigaset.intrusionMode;
        this.isHomeModePrivacyOn = origDeviceGigaset.isHomeModePrivacyOn;
        this.isHomeModeSirenActive = origDeviceGigaset.isHomeModeSirenActive;
        this.isAwayModeSirenActive = origDeviceGigaset.isAwayModeSirenActive;
        this.isNightModePrivacyOn = origDeviceGigaset.isNightModePrivacyOn;
        this.isNightModeSirenActive = origDeviceGigaset.isNightModeSirenActive;
        this.isCustomModePrivacyOn = origDeviceGigaset.isCustomModePrivacyOn;
        this.isCustomModeSirenActive = origDeviceGigaset.isCustomModeSirenActive;
    }

    @Override
    protected boolean handleValueChange(final String valueName, final String valueString) {

        boolean isFound = super.handleValueChange(valueName, valueString);
        // Any exception thrown while parsing a known key is caught and logged at debug level. The
        // method still returns true for that key, and the field keeps its previous value.
        if (!isFound) {
            try {
                switch (valueName) {
                    case "state:intrusion:mode":
                        this.intrusionMode = EnumUtils.getEnumFromString(IntrusionMode.class, valueString);
                        break;
                    // There is no AWAY privacy key, matching the missing AWAY privacy field.
                    case "state:intrusion:settings:HOME:privacy_mode":
                        this.setPrivacyForMode(valueString, IntrusionMode.HOME);
                        break;
                    case "state:intrusion:settings:HOME:sirens_behavior":
                        this.setSirenActiveForMode(valueString, IntrusionMode.HOME);
                        break;
                    case "state:intrusion:settings:AWAY:sirens_behavior":
                        this.setSirenActiveForMode(valueString, IntrusionMode.AWAY);
                        break;
                    case "state:intrusion:settings:NIGHT:privacy_mode":
                        this.setPrivacyForMode(valueString, IntrusionMode.NIGHT);
                        break;
                    case "state:intrusion:settings:NIGHT:sirens_behavior":
                        this.setSirenActiveForMode(valueString, IntrusionMode.NIGHT);
                        break;
                    case "state:intrusion:settings:CUSTOM:privacy_mode":
                        this.setPrivacyForMode(valueString, IntrusionMode.CUSTOM);
                        break;
                    case "state:intrusion:settings:CUSTOM:sirens_behavior":
                        this.setSirenActiveForMode(valueString, IntrusionMode.CUSTOM);
                        break;
                    default:
                        // An unmatched key returns false from inside the try, so the caller can
                        // try other handling.
                        return false;
                }
            } catch (Exception e) {
                Log.d(this, "Invalid value", valueName, valueString, "exception:", e.getMessage());
            }
        }
        return true;
    }

    @Override
    public boolean isOn() {
        // On/off here only mirrors being online. Toggling is disabled by isToggleEnabled.
        return this.isOnline();
    }

    public boolean isPrivacyOnForMode(IntrusionMode intrusionMode) {
        // AWAY and UNDEFINED fall to the default and return false, because no privacy flag exists
        // for them. A null mode throws NullPointerException at the switch.
        switch (intrusionMode) {
            case HOME:
                return isHomeModePrivacyOn;
            case NIGHT:
                return isNightModePrivacyOn;
            case CUSTOM:
                return isCustomModePrivacyOn;
            default:
                return false;
        }
    }

    public void setPrivacyForMode(String valueString, IntrusionMode intrusionMode) {
        switch (intrusionMode) {
            case HOME:
                // The match is case-insensitive: "on" or "ON" gives true, while "OFF" or null
                // gives false.
                isHomeModePrivacyOn = "ON".equalsIgnoreCase(valueString);
                break;
            case NIGHT:
                isNightModePrivacyOn = "ON".equalsIgnoreCase(valueString);
                break;
            case CUSTOM:
                isCustomModePrivacyOn = "ON".equalsIgnoreCase(valueString);
                break;
            // AWAY and UNDEFINED are ignored, so an AWAY privacy value is dropped silently.
            default:
                // do nothing
                break;
        }
    }

    public boolean isSirenActiveForMode(IntrusionMode intrusionMode) {
        switch (intrusionMode) {
            case HOME:
                return isHomeModeSirenActive;
            case NIGHT:
                return isNightModeSirenActive;
            case CUSTOM:
                return isCustomModeSirenActive;
            case AWAY:
                return isAwayModeSirenActive;
            default:
                // Only UNDEFINED reaches this default, since all four real modes have a siren
                // flag.
                return false;
        }
    }

    public void setSirenActiveForMode(String valueString, IntrusionMode intrusionMode) {
        switch (intrusionMode) {
            case HOME:
                // Only "ACTIVE" in any case gives true, so "INACTIVE" or null gives false.
                isHomeModeSirenActive = "ACTIVE".equalsIgnoreCase(valueString);
                break;
            case NIGHT:
                isNightModeSirenActive = "ACTIVE".equalsIgnoreCase(valueString);
                break;
            case CUSTOM:
                isCustomModeSirenActive = "ACTIVE".equalsIgnoreCase(valueString);
                break;
            case AWAY:
                isAwayModeSirenActive = "ACTIVE".equalsIgnoreCase(valueString);
                break;
            default:
                // do nothing
                break;
        }
    }

    /**
     * For example, (true, HOME) sends {"mode":"HOME","privacyMode":"ON"}. The local flag changes
     * only when the matching state update comes back.
     */
    public void sendPrivacy(boolean isOn, IntrusionMode intrusionMode) {
        JSONObject args = new JSONObject();
        try {
            args.put("mode", intrusionMode.name());
            args.put("privacyMode", isOn ? "ON" : "OFF");
            sendCommand("configure_intrusion_mode", args);
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    public void sendSirensAreActive(boolean isActive, IntrusionMode intrusionMode) {
        JSONObject args = new JSONObject();
        try {
            args.put("mode", intrusionMode.name());
            // Uses the same ACTIVE/INACTIVE words that setSirenActiveForMode parses on the way in.
            args.put("sirensBehavior", isActive ? "ACTIVE" : "INACTIVE");
            sendCommand("configure_intrusion_mode", args);
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    public void sendCurrentIntrusionMode(IntrusionMode intrusionMode) {
        JSONObject args = new JSONObject();
        try {
            // Only "currentMode" is sent. The local intrusionMode stays unchanged until a
            // "state:intrusion:mode" update arrives.
            args.put("currentMode", intrusionMode.name());
            sendCommand("configure_intrusion_mode", args);
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    /**
     * Always false, so the superclass-level toggle is not offered for this device.
     */
    @Override
    public boolean isToggleEnabled() {
        return false;
    }

    @Override
    public boolean isPushNotificationsSupportedAsRules() {
        return true;
    }

    public IntrusionMode getIntrusionMode() {
        return intrusionMode;
    }

    public void setIntrusionMode(IntrusionMode intrusionMode) {
        this.intrusionMode = intrusionMode;
    }

    @Override
    public boolean equals(Object o) {
        // Base equality is checked first, then every per-mode flag and the current mode.
        if (this == o) return true;
        if (!(o instanceof DeviceGigaset)) return false;
        if (!super.equals(o)) return false;

        DeviceGigaset that = (DeviceGigaset) o;

        if (isHomeModePrivacyOn != that.isHomeModePrivacyOn) return false;
        if (isHomeModeSirenActive != that.isHomeModeSirenActive) return false;
        if (isAwayModeSirenActive != that.isAwayModeSirenActive) return false;
        if (isNightModePrivacyOn != that.isNightModePrivacyOn) return false;
        if (isNightModeSirenActive != that.isNightModeSirenActive) return false;
        if (isCustomModePrivacyOn != that.isCustomModePrivacyOn) return false;
        if (isCustomModeSirenActive != that.isCustomModeSirenActive) return false;
        return intrusionMode == that.intrusionMode;
    }

    @Override
    public int hashCode() {
        // Mixes in the same fields as equals in a 31-multiplier chain, and a null mode adds 0.
        int result = super.hashCode();
        result = 31 * result + (intrusionMode != null ? intrusionMode.hashCode() : 0);
        result = 31 * result + (isHomeModePrivacyOn ? 1 : 0);
        result = 31 * result + (isHomeModeSirenActive ? 1 : 0);
        result = 31 * result + (isAwayModeSirenActive ? 1 : 0);
        result = 31 * result + (isNightModePrivacyOn ? 1 : 0);
        result = 31 * result + (isNightModeSirenActive ? 1 : 0);
        result = 31 * result + (isCustomModePrivacyOn ? 1 : 0);
        result = 31 * result + (isCustomModeSirenActive ? 1 : 0);
        return result;
    }
}
