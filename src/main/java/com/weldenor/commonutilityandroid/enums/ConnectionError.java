/*
 * Names the connection failure kinds passed to udpConnectionError.
 */
package com.weldenor.commonutilityandroid.enums;

public enum ConnectionError {
    ANOTHER_USER_GW_ERROR,
    DISCOVER_GW_FAILED,
    INIT_REMOTE_GW_TIMEOUT,
    GW_OFFLINE
}
