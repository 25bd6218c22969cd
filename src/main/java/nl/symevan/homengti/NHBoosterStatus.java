package nl.symevan.homengti;

import androidx.annotation.Keep;

/**
 * Kept so shrinking does not rename or strip constants that are matched by name outside the
 * framework.
 */
@Keep
public enum NHBoosterStatus {
    /** General error while getting the status. */
    NHBoosterStatusError,
    /** The wlanBooster is not provisioned */
    NHBoosterStatusNotProvisioned,
    /** The wlanBooster is not supported at all */
    NHBoosterStatusNotSupported,
    /** The wlanBooster is provisioned */
    NHBoosterStatusProvisioned,
    /** The wlanBooster is provisioned but a service is currently not available */
    NHBoosterStatusServiceUnavailable,
    /** The wlanBooster has no cellular signal */
    NHBoosterStatusNoCellularSignal,
    /** The wlanBooster has a weak connection */
    NHBoosterStatusWeakConnection,
    /** The wlanBooster has a good connection */
    NHBoosterStatusGoodConnection,
    /** The wlanBooster has no active connection and is offline */
    NHBoosterStatusOffline
}
