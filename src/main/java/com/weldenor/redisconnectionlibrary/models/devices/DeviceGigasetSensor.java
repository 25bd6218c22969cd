/*
 * Models a door, window or motion-type sensor. For each of two intrusion modes (CUSTOM and NIGHT)
 * it keeps the action that each of four report events should cause, along with the sensor's
 * position and battery state. Incoming key/value updates enter through handleValueChange. Once the
 * parent declines a key, the value goes to observers, intrusion-setting keys go to
 * setSensorActionForEvent and state keys are parsed into the enum fields. getActionForEvent reads
 * the same eight slots back by event and mode, and sendIntrusionTrigger sends a configuration
 * command. Copying, equality and hashing all cover the eight action slots plus position and
 * battery.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.EnumUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gigaset doors/windows sensor
 */
public class DeviceGigasetSensor extends ActionDevice {

    @SuppressWarnings("unused")
    public enum SensorType {
        DOOR_SENSOR,
        WINDOW_SENSOR,
        MOTION_SENSOR,
        BUTTON,
        UNIVERSAL_DOOR_WINDOW_SENSOR,
        WATER_SENSOR,
        SMOKE_SENSOR,
        CAMERA,
        SIREN
    }
    /**
     * Each event carries the report name that forms the last segment of the intrusion settings
     * keys matched in handleValueChange and is sent as eventType by sendIntrusionTrigger; for
     * example TILT carries "ELEMENT.REPORT.TILT".
     */
    @SuppressWarnings("unused")
    public enum SensorEvent {
        OPEN("ELEMENT.REPORT.OPEN"),
        FORCED_ENTRY("ELEMENT.REPORT.FORCED_ENTRY"),
        TILT("ELEMENT.REPORT.TILT"),
        MOVEMENT("ELEMENT.REPORT.MOVEMENT");
        private String redisValue;
        SensorEvent(String redisValue) {
            this.redisValue = redisValue;
        }
        public String getRedisValue() {
            return redisValue;
        }
    }
    /**
     * TRIGGER_INTRUSION and IGNORE are the only values recognised from incoming settings;
     * UNSUPPORTED is the fallback for any other text and for a mode that has no slots.
     */
    public enum SensorEventAction {
        TRIGGER_INTRUSION, IGNORE, UNSUPPORTED
    }
    /**
     * UNSUPPORTED is the initial value of positionState and batteryState, kept until a matching
     * state key arrives; UNKNOWN is a separate value that can come from the incoming text.
     */
    public enum PositionState {
        OPEN, CLOSED, TILTED, UNKNOWN, UNSUPPORTED
    }
    public enum BatteryState {
        GREEN, YELLOW, RED, UNKNOWN, UNSUPPORTED
    }

    /**
     * The eight action slots start as null, not UNSUPPORTED, so getActionForEvent and the getters
     * return null for any event whose setting has not yet arrived; equals and hashCode both accept
     * null here.
     */
    private SensorEventAction customModeOpenedEvent;
    private SensorEventAction customModeForcedEntryEvent;
    private SensorEventAction customModeTiltEvent;
    private SensorEventAction customModeMovementEvent;

    private SensorEventAction nightModeOpenedEvent;
    private SensorEventAction nightModeForcedEntryEvent;
    private SensorEventAction nightModeTiltEvent;
    private SensorEventAction nightModeMovementEvent;

    private PositionState positionState = PositionState.UNSUPPORTED;
    private BatteryState batteryState = BatteryState.UNSUPPORTED;

    /**
     * Tags the instance with the GIGASET_SENSOR device type right after the parent constructor has
     * run.
     */
    public DeviceGigasetSensor(String id) {
        super(id);
        deviceType = DeviceType.GIGASET_SENSOR;
    }

    /**
     * Copies what the parent copies, then the action fields, position and battery state of origin.
     */
    public DeviceGigasetSensor(DeviceGigasetSensor origin) {
        // All fields copied here are enum references, so the copy can change its own slots without
        // affecting origin.
        super(origin);
        customModeOpenedEvent = origin.customModeOpenedEvent;
        customModeForcedEntryEvent = origin.customModeForcedEntryEvent;
        customModeTiltEvent = origin.customModeTiltEvent;
        customModeMovementEvent = origin.customModeMovementEvent;
        nightModeOpenedEvent = origin.nightModeOpenedEvent;
        nightModeForcedEntryEvent = origin.nightModeForcedEntryEvent;
        nightModeTiltEvent = origin.nightModeTiltEvent;
        nightModeMovementEvent = origin.nightModeMovementEvent;
        positionState = origin.positionState;
        batteryState = origin.batteryState;
    }

    /**
     * Converts enumValue case-insensitively, so "trigger_intrusion" becomes TRIGGER_INTRUSION and
     * "Ignore" becomes IGNORE; anything else, including null (equalsIgnoreCase(null) is false),
     * stores UNSUPPORTED. Each mode and event pair writes exactly one slot, and a null event
     * throws NullPointerException from the switch.
     */
    public void setSensorActionForEvent(String enumValue, SensorEvent event, DeviceGigaset.IntrusionMode mode) {
        SensorEventAction action = SensorEventAction.UNSUPPORTED;
        if (SensorEventAction.TRIGGER_INTRUSION.name().equalsIgnoreCase(enumValue)) {
            action = SensorEventAction.TRIGGER_INTRUSION;
        } else if (SensorEventAction.IGNORE.name().equalsIgnoreCase(enumValue)) {
            action = SensorEventAction.IGNORE;
        }
        // A mode other than CUSTOM or NIGHT leaves every slot unchanged, although the action was
        // still computed.
        if (mode == DeviceGigaset.IntrusionMode.CUSTOM) {
            switch (event) {
                case OPEN:
                    customModeOpenedEvent = action;
                    break;
                case FORCED_ENTRY:
                    customModeForcedEntryEvent = action;
                    break;
                case TILT:
                    customModeTiltEvent = action;
                    break;
                case MOVEMENT:
                    customModeMovementEvent = action;
                    break;
            }
        } else if (mode == DeviceGigaset.IntrusionMode.NIGHT) {
            switch (event) {
                case OPEN:
                    nightModeOpenedEvent = action;
                    break;
                case FORCED_ENTRY:
                    nightModeForcedEntryEvent = action;
                    break;
                case TILT:
                    nightModeTiltEvent = action;
                    break;
                case MOVEMENT:
                    nightModeMovementEvent = action;
                    break;
            }
        }
    }

    /**
     * Performs the reverse lookup of setSensorActionForEvent over the same eight slots. A mode
     * other than CUSTOM or NIGHT falls through to UNSUPPORTED, and a slot that was never set
     * returns null.
     */
    @SuppressWarnings("UnusedReturnValue")
    public SensorEventAction getActionForEvent(SensorEvent event, DeviceGigaset.IntrusionMode mode) {
        if (mode == DeviceGigaset.IntrusionMode.CUSTOM) {
            switch (event) {
                case OPEN:
                    return customModeOpenedEvent;
                case FORCED_ENTRY:
                    return customModeForcedEntryEvent;
                case TILT:
                    return customModeTiltEvent;
                case MOVEMENT:
                    return customModeMovementEvent;
            }
        } else if (mode == DeviceGigaset.IntrusionMode.NIGHT) {
            switch (event) {
                case OPEN:
                    return nightModeOpenedEvent;
                case FORCED_ENTRY:
                    return nightModeForcedEntryEvent;
                case TILT:
                    return nightModeTiltEvent;
                case MOVEMENT:
                    return nightModeMovementEvent;
            }
        }
        return SensorEventAction.UNSUPPORTED;
    }

    /**
     * Cloning goes through the copy constructor, so the clone carries all action slots, position
     * and battery state.
     */
    @Override
    public Device clone() {
        return new DeviceGigasetSensor(this);
    }

    /**
     * Keys the parent handles return true without touching this class's fields. Example: key
     * "meta:intrusion:settings:NIGHT:ELEMENT.REPORT.TILT" with value "IGNORE" sets
     * nightModeTiltEvent to IGNORE and returns true. An unrecognised key returns false.
     */
    @Override
    protected boolean handleValueChange(String redisKey, String value) {
        if (!super.handleValueChange(redisKey, value)) {
            //handle feedback and actual value
            notifyObservers(value);
            try {
                switch (redisKey) {
                    // Each settings key is "meta:intrusion:settings:", then the mode name, a colon
                    // and the event's redis value; adding an event or mode needs a matching case
                    // here.
                    case "meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.OPEN":
                        setSensorActionForEvent(value, SensorEvent.OPEN, DeviceGigaset.IntrusionMode.CUSTOM);
                        break;
                    case "meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.FORCED_ENTRY":
                        setSensorActionForEvent(value, SensorEvent.FORCED_ENTRY, DeviceGigaset.IntrusionMode.CUSTOM);
                        break;
                    case "meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.TILT":
                        setSensorActionForEvent(value, SensorEvent.TILT, DeviceGigaset.IntrusionMode.CUSTOM);
                        break;
                    case "meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.MOVEMENT":
                        setSensorActionForEvent(value, SensorEvent.MOVEMENT, DeviceGigaset.IntrusionMode.CUSTOM);
                        break;
                    case "meta:intrusion:settings:NIGHT:ELEMENT.REPORT.OPEN":
                        setSensorActionForEvent(value, SensorEvent.OPEN, DeviceGigaset.IntrusionMode.NIGHT);
                        break;
                    case "meta:intrusion:settings:NIGHT:ELEMENT.REPORT.FORCED_ENTRY":
                        setSensorActionForEvent(value, SensorEvent.FORCED_ENTRY, DeviceGigaset.IntrusionMode.NIGHT);
                        break;
                    case "meta:intrusion:settings:NIGHT:ELEMENT.REPORT.TILT":
                        setSensorActionForEvent(value, SensorEvent.TILT, DeviceGigaset.IntrusionMode.NIGHT);
                        break;
                    case "meta:intrusion:settings:NIGHT:ELEMENT.REPORT.MOVEMENT":
                        setSensorActionForEvent(value, SensorEvent.MOVEMENT, DeviceGigaset.IntrusionMode.NIGHT);
                        break;
                    // The incoming text is turned into the enum through EnumUtils; battery state
                    // below follows the same path.
                    case "state:position_state":
                        positionState = EnumUtils.getEnumFromString(PositionState.class, value);
                        break;
                    case "state:battery":
                        batteryState = EnumUtils.getEnumFromString(BatteryState.class, value);
                        break;
                    default:
                        return false;
                }
            } catch (Exception e) {
                Log.d(this, "Invalid value", redisKey, value, "exception:", e.getMessage());
            }
        }
        return true;
    }

    /**
     * Builds, for example, {"mode":"NIGHT","eventType":"ELEMENT.REPORT.OPEN","action":"IGNORE"}
     * and sends it as "configure_intrusion_trigger". The local slot is not changed here; it
     * changes only when the matching settings key comes back through handleValueChange. A null
     * argument throws NullPointerException outside the catch.
     */
    public void sendIntrusionTrigger(DeviceGigaset.IntrusionMode mode, SensorEvent eventType, SensorEventAction action) {
        JSONObject object = new JSONObject();
        try {
            object.put("mode", mode.name());
            object.put("eventType", eventType.getRedisValue());
            object.put("action", action.name());
            sendCommand("configure_intrusion_trigger", object);
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    /**
     * These getters return the stored slot directly, which is null until its settings key has been
     * handled.
     */
    public SensorEventAction getCustomModeOpenedEvent() {
        return customModeOpenedEvent;
    }

    public SensorEventAction getCustomModeForcedEntryEvent() {
        return customModeForcedEntryEvent;
    }

    public SensorEventAction getCustomModeTiltEvent() {
        return customModeTiltEvent;
    }

    public SensorEventAction getCustomModeMovementEvent() {
        return customModeMovementEvent;
    }

    public SensorEventAction getNightModeOpenedEvent() {
        return nightModeOpenedEvent;
    }

    public SensorEventAction getNightModeForcedEntryEvent() {
        return nightModeForcedEntryEvent;
    }

    public SensorEventAction getNightModeTiltEvent() {
        return nightModeTiltEvent;
    }

    public SensorEventAction getNightModeMovementEvent() {
        return nightModeMovementEvent;
    }

    public PositionState getPositionState() {
        return positionState;
    }

    /**
     * This setter and setBatteryState change only local state; no command is sent to the device.
     */
    public void setPositionState(PositionState positionState) {
        this.positionState = positionState;
    }

    public BatteryState getBatteryState() {
        return batteryState;
    }

    public void setBatteryState(BatteryState batteryState) {
        this.batteryState = batteryState;
    }

    /**
     * Requires parent equality first. The enum fields are compared by identity, which is enough
     * because each enum constant is a single instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceGigasetSensor)) return false;
        if (!super.equals(o)) return false;

        DeviceGigasetSensor that = (DeviceGigasetSensor) o;

        if (customModeOpenedEvent != that.customModeOpenedEvent) return false;
        if (customModeForcedEntryEvent != that.customModeForcedEntryEvent) return false;
        if (customModeTiltEvent != that.customModeTiltEvent) return false;
        if (customModeMovementEvent != that.customModeMovementEvent) return false;
        if (nightModeOpenedEvent != that.nightModeOpenedEvent) return false;
        if (nightModeForcedEntryEvent != that.nightModeForcedEntryEvent) return false;
        if (nightModeTiltEvent != that.nightModeTiltEvent) return false;
        if (nightModeMovementEvent != that.nightModeMovementEvent) return false;
        if (positionState != that.positionState) return false;
        return batteryState == that.batteryState;
    }

    /**
     * Mixes the parent hash with the same ten fields equals compares, in the same order, using a
     * multiplier of 31 and 0 for null, so equal objects hash equally.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (customModeOpenedEvent != null ? customModeOpenedEvent.hashCode() : 0);
        result = 31 * result + (customModeForcedEntryEvent != null ? customModeForcedEntryEvent.hashCode() : 0);
        result = 31 * result + (customModeTiltEvent != null ? customModeTiltEvent.hashCode() : 0);
        result = 31 * result + (customModeMovementEvent != null ? customModeMovementEvent.hashCode() : 0);
        result = 31 * result + (nightModeOpenedEvent != null ? nightModeOpenedEvent.hashCode() : 0);
        result = 31 * result + (nightModeForcedEntryEvent != null ? nightModeForcedEntryEvent.hashCode() : 0);
        result = 31 * result + (nightModeTiltEvent != null ? nightModeTiltEvent.hashCode() : 0);
        result = 31 * result + (nightModeMovementEvent != null ? nightModeMovementEvent.hashCode() : 0);
        result = 31 * result + (positionState != null ? positionState.hashCode() : 0);
        result = 31 * result + (batteryState != null ? batteryState.hashCode() : 0);
        return result;
    }
}
