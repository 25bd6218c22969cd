package com.dorvovex.internetbox.ngti;

/**
 * Error categories that separate a missing connection on the host device from a failing API and
 * from other causes.
 */
public enum NHFrameworkErrorType {
    /**
     * A general error, not related to the host device, environmental conditions or internet services
     * is the cause of the error.
     */
    NHFrameworkErrorTypeGeneral,

    /**
     * The host device does not have a functioning internet connection
     */
    NHFrameworkErrorTypeConnectionError,

    /**
     * The host device has a functioning internet connection but one of the APIs
     * invoked by the framework did not respond correctly.
     */
    NHFrameworkErrorTypeAPIError
}
