/*
 * Lets a device expose power and consumption as primitive doubles.
 */
package com.weldenor.redisconnectionlibrary.models.devices.interfaces;

public interface PowerMonitor {
    double getPower();

    void setPower(double power);

    double getConsumption();

    void setConsumption(double consumption);
}
