/*
 * Lets a device expose nullable temperature, humidity and illumination readings.
 */
package com.weldenor.redisconnectionlibrary.models.devices.interfaces;

public interface ClimateMonitor {
    Float getTemperature();

    void setTemperature(Float temperature);

    Float getHumidity();

    void setHumidity(Float humidity);

    Float getIllumination();

    void setIllumination(Float illumination);
}
