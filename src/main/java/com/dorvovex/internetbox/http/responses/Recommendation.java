/*
 * Holds one recommendation that Gson parses from JSON for a monitored point, such as overheating,
 * a weak link or a tip. It is Serializable, so it can be passed as a whole object. Setters return
 * this, so a copy can be built in one chained expression. equals and hashCode use the same four
 * fields, so a set or map treats two entries with equal severity, name, type and MAC as one.
 * isCorrupted flags entries that can't be shown, and getAnalyticsPath turns the type into a string
 * resource for analytics.
 */
package com.dorvovex.internetbox.http.responses;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.R;

import java.io.Serializable;
import java.util.Objects;

public class Recommendation implements Serializable {
    @SerializedName("monitoredPointName")
    private String deviceName;
    @SerializedName("type")
    private Type type;
    /**
     * Stays 0 when the JSON has no dismissedTime key, because the field is a primitive long.
     */
    @SerializedName("dismissedTime")
    private long dismissedTime;
    @SerializedName("severity")
    private String severity;
    @SerializedName("monitoredPointMac")
    private String monitoredPointMac;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Recommendation that = (Recommendation) o;
        // dismissedTime takes no part, so a freshly loaded recommendation matches its dismissed copy.
        return Objects.equals(severity, that.severity)
                && Objects.equals(deviceName, that.deviceName)
                && type == that.type
                && Objects.equals(monitoredPointMac, that.monitoredPointMac);
    }

    /**
     * Hashes exactly the fields equals compares and leaves out dismissedTime, so equal objects
     * always get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(severity, deviceName, type, monitoredPointMac);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Recommendation setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public Type getType() {
        return type;
    }

    public Recommendation setType(Type type) {
        this.type = type;
        return this;
    }

    public long getDismissedTime() {
        return dismissedTime;
    }

    public Recommendation setDismissedTime(long dismissedTime) {
        this.dismissedTime = dismissedTime;
        return this;
    }

    /**
     * Gson sets an enum field to null when the JSON value names no constant, so an unknown
     * recommendation type lands here as corrupted, as does a missing or empty device name.
     */
    public boolean isCorrupted() {
        return type == null || TextUtils.isEmpty(deviceName);
    }

    public String getMonitoredPointMac() {
        return monitoredPointMac;
    }

    public Recommendation setSeverity(String severity) {
        this.severity = severity;
        return this;
    }

    public Recommendation setMonitoredPointMac(String monitoredPointMac) {
        this.monitoredPointMac = monitoredPointMac;
        return this;
    }

    /**
     * Expects a non-null type, as isCorrupted checks, because a switch on a null enum throws
     * NullPointerException. Each of the six current constants has its own case, so the default
     * only applies to a constant that has none.
     */
    public int getAnalyticsPath() {
        switch (type) {
            case OVERHEAT:
                return R.string.analytics_Overheat;
            case SONOS_MIGRATION:
                return R.string.analytics_SonosMigration;
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX:
                return R.string.analytics_ImproveWiFiBackhaulWithWLANBox;
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB:
                return R.string.analytics_ImproveWiFiBackhaulWithSTB;
            case WEAK_CONNECTION_TO_INTERNETBOX:
                return R.string.analytics_AddWlanBox;
            case TIP:
                return R.string.analytics_Tip;
            default:
                return R.string.analytics_undefined;
        }
    }

    /**
     * Each SerializedName value matches the wire string exactly, so any other spelling from the
     * server parses as null.
     */
    public enum Type {
        @SerializedName("TIP") TIP,
        @SerializedName("OVERHEAT") OVERHEAT,
        @SerializedName("SONOS_MIGRATION") SONOS_MIGRATION,
        @SerializedName("WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX") WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX,
        @SerializedName("WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB") WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB,
        @SerializedName("WEAK_CONNECTION_TO_INTERNETBOX") WEAK_CONNECTION_TO_INTERNETBOX
    }
}
