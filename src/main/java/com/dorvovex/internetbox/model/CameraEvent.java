package com.dorvovex.internetbox.model;

/**
 * Represents camera data sent by the notification message. Supported statuses are
 * - version
 * - temperature
 * - illumination_lux
 * - humidity
 * - illumination
 * - ir
 * - privacy
 */
public class CameraEvent {
    private static final String TAG = "CameraConfig";


    private String version; // version
    private float temperature; //temperature
    private float illumination_lux; //illumination_lux
    private float humidity; //humidity
    private float illumination; //illumination
    private boolean ir; //ir
    private boolean privacy; //privacy

    public CameraEvent(String version, float temperature, float illumination_lux, float humidity, float illumination, boolean ir, boolean privacy) {
        this.version = version;
        this.temperature = temperature;
        this.illumination_lux = illumination_lux;
        this.humidity = humidity;
        this.illumination = illumination;
        this.ir = ir;
        this.privacy = privacy;
    }
}
