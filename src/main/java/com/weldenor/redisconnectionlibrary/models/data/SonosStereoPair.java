/*
 * Three speaker ids (left, right and an invisible one) read from a JSON object, and any absent key
 * leaves its id null. Because the constructor is private, fromJson is the only way to create one.
 * Equality and hash treat two null ids as equal.
 */
package com.weldenor.redisconnectionlibrary.models.data;

import java.util.Objects;

import org.json.JSONObject;

public class SonosStereoPair {
    private static final String LEFT_JSON_KEY = "l";
    private static final String RIGHT_JSON_KEY = "r";
    private static final String INVISIBLE_JSON_KEY = "invisible";

    private String leftId;
    private String rightId;
    private String invisibleId;

    private SonosStereoPair(String leftId, String rightId, String invisibleId) {
        this.leftId = leftId;
        this.rightId = rightId;
        this.invisibleId = invisibleId;
    }

    /**
     * The null fallback keeps an absent key apart from an empty string, which the fallback-free
     * optString would return.
     */
    public static SonosStereoPair fromJson(JSONObject object) {
        String l = object.optString(LEFT_JSON_KEY, null);
        String r = object.optString(RIGHT_JSON_KEY, null);
        String i = object.optString(INVISIBLE_JSON_KEY, null);
        return new SonosStereoPair(l, r, i);
    }

    public String getLeftId() {
        return leftId;
    }

    public String getRightId() {
        return rightId;
    }

    public String getInvisibleId() {
        return invisibleId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SonosStereoPair that = (SonosStereoPair) o;

        if (!Objects.equals(leftId, that.leftId)) return false;
        if (!Objects.equals(rightId, that.rightId)) return false;
        return Objects.equals(invisibleId, that.invisibleId);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, where a null id adds 0, matching
        // Objects.equals treating two nulls as equal.
        int result = leftId != null ? leftId.hashCode() : 0;
        result = 31 * result + (rightId != null ? rightId.hashCode() : 0);
        result = 31 * result + (invisibleId != null ? invisibleId.hashCode() : 0);
        return result;
    }
}
