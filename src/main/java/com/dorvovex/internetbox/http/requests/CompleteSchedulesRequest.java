/*
 * Maps the Type enum to the scheduler's type string and nests it under parameters.type. Only value
 * reaches the JSON: WLAN sends "WLAN", PARENTAL sends "ToD".
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Reads every schedule of one type from the box's scheduler.
 */
public class CompleteSchedulesRequest {

    public enum Type {
        WLAN("WLAN"),
        PARENTAL("ToD");

        /**
         * For PARENTAL the enum name and the wire value differ, so code needing the wire string
         * must use value, not name().
         */
        private final String value;

        Type(String value) {
            this.value = value;
        }
    }

    @SerializedName("parameters")
    private final Parameters parameters;

    public CompleteSchedulesRequest(Type type) {
        this.parameters = new Parameters(type.value);
    }

    private static class Parameters {
        @SerializedName("type")
        private final String type;

        Parameters(String type) {
            this.type = type;
        }
    }
}
