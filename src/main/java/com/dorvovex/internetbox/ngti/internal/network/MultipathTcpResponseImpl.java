/*
 * Reads Multipath TCP state from the response map at "status" > "Status" and "status" > "Enable".
 * isServiceUnavailable combines the two. The Gson-mapped status field is only printed by toString.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MultipathTcpResponseImpl extends HashMapResponse implements MultipathTcpResponse {

    /**
     * The getters never read this field; they go through the map lookups of HashMapResponse.
     */
    @SerializedName("status")
    private StatusData status;

    @Override
    public NHMPTCPStatus getStatus() {
        // Any other string stays Unknown, including null or a different case. For example,
        // "running" is Unknown because equals is case-sensitive.
        NHMPTCPStatus result = NHMPTCPStatus.NHMPTCPStatusUnknown;
        final String statusStr = getValueString("status", "Status");
        if ("Inactive".equals(statusStr)) {
            result = NHMPTCPStatus.NHMPTCPStatusInactive;
        } else if ("Suspended".equals(statusStr)) {
            result = NHMPTCPStatus.NHMPTCPStatusSuspended;
        } else if ("Error".equals(statusStr)) {
            result = NHMPTCPStatus.NHMPTCPStatusError;
        } else if ("Running".equals(statusStr)) {
            result = NHMPTCPStatus.NHMPTCPStatusRunning;
        }
        return result;
    }

    @Override
    public boolean isEnabled() {
        return getValueBoolean("status", "Enable");
    }

    @Override
    public boolean isServiceUnavailable() {
        NHMPTCPStatus mptcpStatus = getStatus();
        // Examples: Enable false with "Suspended" gives true. Enable true with "Error" gives
        // false. Enable false with "Running" or an unknown status also gives false.
        return (!isEnabled() && (mptcpStatus == NHMPTCPStatus.NHMPTCPStatusInactive || mptcpStatus == NHMPTCPStatus.NHMPTCPStatusError || mptcpStatus == NHMPTCPStatus.NHMPTCPStatusSuspended));
    }

    @Override
    public String toString() {
        return "MultipathTcpResponse{" + "status=" + status + '}';
    }

    private static class StatusData implements Serializable {
        @SerializedName("Enable")
        boolean enable;
        @SerializedName("Status")
        String status;

        @Override
        public String toString() {
            return "{" + "Enable=" + enable + ", Status=\'" + status + '\'' + '}';
        }
    }
}
