/*
 * Maps status strings to DeviceStatus values, accepting both lowercase short forms and uppercase
 * player states, and sending null or anything unknown to ERROR.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

public enum DeviceStatus {
    INACTIVE,
    ACTIVE,
    ERROR,
    ALARM,
    PLAY,
    PAUSE,
    STOP;

    /**
     * The match is case-sensitive: "PLAYING" gives PLAY, while "Playing" gives ERROR.
     */
    public static DeviceStatus getStatusFromString(String status) {
        if (status != null) {
            switch (status) {
                case "off":
                    return INACTIVE;
                case "on":
                    return ACTIVE;
                case "play":
                case "PLAYING":
                    return PLAY;
                case "pause":
                case "PAUSED_PLAYBACK":
                    return PAUSE;
                case "stop":
                case "STOPPED":
                    return STOP;
                default:
                    return ERROR;
            }
        }
        return ERROR;
    }
}
