/*
 * Models one rule condition that is either a named event or a state comparison with an optional
 * threshold value and hysteresis. createFromJSON reads the "if" field and tries to parse it as a
 * nested JSON object, while toJSON writes the reverse form as a bare event name, a JSONObject or
 * null. A non-empty event name takes precedence over the state fields in copy, getStateOrEventName
 * and toJSON. For the "light" state, valueA is held as a percent in memory and as lux in JSON,
 * converted by BaseDeviceUtils in each direction.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.command.CommandFields;
import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Equality and hashCode cover all five fields, and every field has a public setter, so changing
 * one after the condition is stored in a hash-based collection changes its hash.
 */
public class Condition implements Serializable {
    private String eventName;
    private String state;
    private String comparisionType;
    private Number valueA;
    private Double hysteresis;

    public static Condition createFromJSON(JSONObject object) {
        return new Condition(object);
    }

    /**
     * If "if" holds text that does not parse as a JSON object, it is kept as the event name and
     * the other fields stay null; when the key is absent optString gives an empty name, which the
     * isEmpty check skips.
     */
    private Condition(JSONObject object) {
        eventName = object.optString("if");

        // The "if" value is either a plain event name or a nested JSON state condition
        JSONObject inner = null;
        if(!TextUtils.isEmpty(eventName)) {
            try {
                inner = new JSONObject(eventName);
            } catch (JSONException ignored) {

            }
        }

        if(inner != null) {
            // Clearing the name makes the state fields the active form, so copy, toJSON and
            // getStateOrEventName use them instead.
            eventName = null;
            // A JSONException from a non-numeric valueA or hysteresis leaves fields set earlier in
            // this block in place and later ones null; the error is only logged.
            try {
                state = inner.optString(CommandFields.Key.STATE, null);
                comparisionType = inner.optString(CommandFields.Key.COMP, null);
                valueA = inner.has(CommandFields.Key.VALUE_A) ? inner.getDouble(CommandFields.Key.VALUE_A) : null;
                if(state != null && state.equalsIgnoreCase("light") && valueA != null) {
                    // intValue truncates before conversion, so a stored lux of 120.7 is converted
                    // as 120.
                    valueA = BaseDeviceUtils.convertLuxToPercent(valueA.intValue());
                }

                hysteresis = inner.has("hysteresis") ? inner.getDouble("hysteresis") : null;
            } catch (JSONException exception) {
                Log.e(this, exception);
            }
        }
    }

    private Condition(String state, String comparisionType, Number valueA, Double hysteresis) {
        this.state = state;
        this.comparisionType = comparisionType;
        this.valueA = valueA;
        this.hysteresis = hysteresis;
    }

    private Condition(String event) {
        this.eventName = event;
    }

    private Condition() {

    }

    public static Condition createWithName(String event) {
        return new Condition(event);
    }

    public static Condition createWithState(String state) {
        Condition condition = new Condition();
        condition.setState(state);
        return condition;
    }

    /**
     * When both an event name and state fields are set, only the name is copied, so the copy does
     * not equal the original.
     */
    public Condition copy() {
        if(!TextUtils.isEmpty(eventName)) {
            return createWithName(eventName);
        } else {
            return new Condition(state, comparisionType, valueA, hysteresis);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Condition condition = (Condition) o;
        return Objects.equals(eventName, condition.eventName) &&
                Objects.equals(state, condition.state) &&
                Objects.equals(comparisionType, condition.comparisionType) &&
                Objects.equals(valueA, condition.valueA) &&
                Objects.equals(hysteresis, condition.hysteresis);
    }

    @Override
    public int hashCode() {

        return Objects.hash(eventName, state, comparisionType, valueA, hysteresis);
    }

    public String getStateOrEventName() {
        // An empty event name counts as absent, so the state is returned, possibly null.
        return !TextUtils.isEmpty(eventName) ? eventName : state;
    }

    /**
     * Returns the event name as a plain String when one is set, otherwise a JSONObject holding
     * only the non-empty fields, and null when no field was written.
     */
    public Object toJSON() {
        if(!TextUtils.isEmpty(eventName)) {
            return eventName;
        }

        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(state)) {
            try {
                jsonObject.put(CommandFields.Key.STATE, state);
            } catch (JSONException exception) {
                Log.e(this, state);
            }
        }

        if (!TextUtils.isEmpty(comparisionType)) {
            try {
                jsonObject.put(CommandFields.Key.COMP, comparisionType);
            } catch (JSONException e) {
                Log.e(this, e);
            }
        }

        if (valueA != null) {
            try {
                if (state != null && state.equalsIgnoreCase("light")) {
                    // Mirrors the lux-to-percent step in the JSON constructor so the written value
                    // is lux again; a fractional percent is truncated first.
                    int luxValue = BaseDeviceUtils.convertPercentToLux(valueA.intValue());

                    jsonObject.put(CommandFields.Key.VALUE_A, luxValue);
                } else {
                    jsonObject.put(CommandFields.Key.VALUE_A, valueA);
                }
            } catch (JSONException exception) {
                Log.d(this, exception);
            }
        }

        if (hysteresis != null) {
            try {
                jsonObject.put("hysteresis", hysteresis);
            } catch (JSONException exception) {
                Log.d(this, exception);
            }
        }

        if (jsonObject.length() == 0) {
            return null;
        }

        return jsonObject;
    }

    public String getEventName() {
        return eventName;
    }

    public String getState() {
        return state;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getComparisionType() {
        return comparisionType;
    }

    public void setComparisionType(String comparisionType) {
        this.comparisionType = comparisionType;
    }

    public Number getValueA() {
        return valueA;
    }

    public void setValueA(Number valueA) {
        this.valueA = valueA;
    }

    public Double getHysteresis() {
        return hysteresis;
    }

    public void setHysteresis(Double hysteresis) {
        this.hysteresis = hysteresis;
    }
}
