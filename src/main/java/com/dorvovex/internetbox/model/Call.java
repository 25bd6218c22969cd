/*
 * Gson-mapped entry of the call log, with each field's JSON key set by @SerializedName. Direction
 * and outcome are derived from the origin, destination and call-type enums rather than stored.
 * Calls sort newest first by start time, and contactType and the viewed flag can be set after
 * parsing.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Call implements Comparable<Call> {

    enum CallOriginDestination {
        @SerializedName("SIP")
        SIP,
        @SerializedName("H323")
        H323,
        @SerializedName("PSTN")
        PSTN,
        @SerializedName("local")
        LOCAL
    }

    enum CallType {
        @SerializedName("missed")
        MISSED,
        @SerializedName("failed")
        FAILED,
        @SerializedName("succeeded")
        SUCCEEDED
    }

    @SerializedName("duration")
    private long duration;
    @SerializedName("startTime")
    private Date startTime;
    @SerializedName("callType")
    private CallType callType;
    @SerializedName("callOrigin")
    private CallOriginDestination callOrigin;
    @SerializedName("remoteName")
    private String remoteName;
    @SerializedName("remoteNumber")
    private String remoteNumber;
    @SerializedName("callDestination")
    private CallOriginDestination callDestination;
    @SerializedName("viewed")
    private boolean viewed;
    @SerializedName("callId")
    private String id;
    /**
     * Has no annotated key, unlike the fields above; it is set through setContactType.
     */
    private String contactType;

    public boolean isMissed() {
        return callType == CallType.MISSED;
    }

    public boolean isFailed() {
        return callType == CallType.FAILED;
    }

    /**
     * Either test alone is enough, so one entry can be both outgoing and incoming. For example,
     * origin LOCAL with destination LOCAL returns true here and in isIncoming.
     */
    public boolean isOutgoing() {
        return callOrigin == CallOriginDestination.LOCAL || callDestination == CallOriginDestination.SIP;
    }

    public boolean isIncoming() {
        return callOrigin == CallOriginDestination.SIP || callDestination == CallOriginDestination.LOCAL;
    }

    public String getId() {
        return id;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(final boolean viewed) {
        this.viewed = viewed;
    }

    public Date getStartTime() {
        return startTime;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public void setRemoteName(final String remoteName) {
        this.remoteName = remoteName;
    }

    public String getRemoteNumber() {
        return remoteNumber;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(final String contactType) {
        this.contactType = contactType;
    }

    @Override
    public int compareTo(final Call object) {
        // If either start time is null, the two calls compare as equal.
        if (getStartTime() != null && object.getStartTime() != null) {
            // The operands are swapped so later times come first: a 10:00 call compared with a
            // 9:00 call gives a negative result and sorts ahead.
            return object.getStartTime().compareTo(this.getStartTime());
        }
        return 0;
    }
}
