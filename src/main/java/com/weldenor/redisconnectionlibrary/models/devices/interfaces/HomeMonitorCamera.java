/*
 * Exposes an integer id, read with getHmId and set with setHmId.
 */
package com.weldenor.redisconnectionlibrary.models.devices.interfaces;

public interface HomeMonitorCamera
{

    int getHmId();

    void setHmId( int pHmId );
}
