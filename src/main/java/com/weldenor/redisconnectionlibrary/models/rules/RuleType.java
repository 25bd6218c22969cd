/*
 * Maps rule type strings to constants: find matches case-insensitively, so "TIMEBASED" yields
 * TIME_BASED, and returns UNDEFINED for unknown or null input, while toString gives back the
 * string find accepts.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

public enum RuleType {
    PUSH("push"),
    GIGASET_ALARM("gigasetAlarm"),
    SENSOR_RULE("sensorRule"),
    BUTTON("button"),
    TIME_BASED("timeBased"),
    GEOFENCING_IN("geofencingIn"),
    GEOFENCING_OUT("geofencingOut"),
    UNDEFINED("undefined");

    private String typeStringValue;

    RuleType(String typeStringValue) {
        this.typeStringValue = typeStringValue;
    }

    public static RuleType find(String typeStringValue) {
        for (RuleType value : values()) {
            if (value.typeStringValue.equalsIgnoreCase(typeStringValue)) {
                return value;
            }
        }

        return UNDEFINED;
    }

    @Override
    public String toString() {
        return typeStringValue;
    }
}
