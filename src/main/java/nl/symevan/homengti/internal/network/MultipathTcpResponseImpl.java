/*
 * Interprets an MPTCP status map. getStatus turns the text under status.Status into an enum,
 * isEnabled reads status.Enable, and isServiceUnavailable combines the two.
 */
package nl.symevan.homengti.internal.network;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Response from a getMultipathTcpStatus Request
 */
public class MultipathTcpResponseImpl extends HashMapResponse implements MultipathTcpResponse {

    /**
     * Only toString prints this field; the getters read the underlying map instead.
     */
    @SerializedName("status")
    private StatusData status;

    @Override
    public NHMPTCPStatus getStatus() {
        // Unknown stays as the result for a missing value or for any text other than the four
        // exact, case-sensitive names; the constant-first equals calls also cope with a null
        // string.
        NHMPTCPStatus result = NHMPTCPStatus.NHMPTCPStatusUnknown;
        final String statusString =  getValueString("status", "Status");
        if ("Inactive".equals(statusString)) {
            result = NHMPTCPStatus.NHMPTCPStatusInactive;
        } else if ("Suspended".equals(statusString)) {
            result = NHMPTCPStatus.NHMPTCPStatusSuspended;
        } else if ("Error".equals(statusString)) {
            result = NHMPTCPStatus.NHMPTCPStatusError;
        } else if ("Running".equals(statusString)) {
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
        final NHMPTCPStatus mptcpStatus = getStatus();
        final boolean enabled = isEnabled();
        boolean serviceUnavailable = false;

        // Unavailable needs Enable to be false together with an Inactive, Error or Suspended
        // state. Disabled with Error gives true, disabled with Running or Unknown gives false, and
        // an enabled service never gives true.
        if (!enabled && (mptcpStatus == NHMPTCPStatus.NHMPTCPStatusInactive || mptcpStatus == NHMPTCPStatus.NHMPTCPStatusError || mptcpStatus == NHMPTCPStatus.NHMPTCPStatusSuspended)) {
            serviceUnavailable = true;
        }

        return serviceUnavailable;
    }

    @NonNull
    @Override
    public String toString() {
        return "MultipathTcpResponse{" +
                "status=" + status +
                '}';
    }

    /**
     * Gson-mapped mirror of the status object, used here only for printing.
     */
    private static class StatusData implements Serializable {
        @SerializedName("Enable")
        boolean enable;
        @SerializedName("Status")
        String status;

        @NonNull
        @Override
        public String toString() {
            return "{" +
                    "Enable=" + enable +
                    ", Status='" + status + '\'' +
                    '}';
        }
    }
}
