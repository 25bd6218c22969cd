/*
 * Contract for an MPTCP status answer: a parsed state enum, the enabled flag, and a derived
 * service-unavailable verdict.
 */
package nl.symevan.homengti.internal.network;

public interface MultipathTcpResponse {

    enum NHMPTCPStatus {
        NHMPTCPStatusUnknown,
        NHMPTCPStatusInactive,
        NHMPTCPStatusError,
        NHMPTCPStatusSuspended,
        NHMPTCPStatusRunning
    }

    NHMPTCPStatus getStatus();

    boolean isEnabled();

    boolean isServiceUnavailable();

}
