package com.dorvovex.internetbox.ngti.internal.network;

/**
 * Multipath TCP state as reported by the Internet Box.
 */
public interface MultipathTcpResponse {
    enum NHMPTCPStatus {
        NHMPTCPStatusUnknown,
        NHMPTCPStatusInactive,
        NHMPTCPStatusError,
        NHMPTCPStatusSuspended,
        NHMPTCPStatusRunning
    }

    /**
     * Any status string that is not recognised maps to NHMPTCPStatusUnknown.
     */
    NHMPTCPStatus getStatus();

    /**
     * @return true when Multipath TCP is enabled on the Internet Box
     */
    boolean isEnabled();

    /**
     * @return true when Multipath TCP is not enabled and its status is Inactive, Suspended or Error
     */
    boolean isServiceUnavailable();
}
