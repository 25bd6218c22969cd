package com.dorvovex.internetbox.ngti;

/**
 * Booster status values as reported by checkBoosterStatus; the order of constants fixes their
 * ordinal values.
 */
public enum NHBoosterStatus {
    /**
     * Reported when the status could not be determined.
     */
    NHBoosterStatusError,
    /**
     * The booster is not provisioned.
     */
    NHBoosterStatusNotProvisioned,
    /**
     * No booster setup is supported by the current box.
     */
    NHBoosterStatusNotSupported,
    /**
     * The booster is provisioned.
     */
    NHBoosterStatusProvisioned,
    /**
     * The booster is provisioned but it's not able to access the remote service.
     */
    NHBoosterStatusServiceUnavailable,
    /**
     * There's no cellular signal available at the current location.
     */
    NHBoosterStatusNoCellularSignal,
    /**
     * There's a cellular signal available, but it's not good enough.
     */
    NHBoosterStatusWeakConnection,
    /**
     * There's a good cellular signal available.
     */
    NHBoosterStatusGoodConnection,
    /**
     * The booster is offline. The remote state of the booster cannot be verified.
     */
    NHBoosterStatusOffline
}
