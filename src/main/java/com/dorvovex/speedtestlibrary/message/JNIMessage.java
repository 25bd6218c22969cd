package com.dorvovex.speedtestlibrary.message;

/**
 * Event of the native speed test, as the native library fills it in and hands it to
 * JNIInterface.handleEvent.
 */
public class JNIMessage {
    private String type;
    private String error;
    private Integer progress;
    private Integer timeRemaining;
    private Double currentValue;
    private Double maxSpeed;
    private Double avgSpeed;

    public String getType() {
        return type;
    }

    public String getError() {
        return error;
    }

    public Integer getProgress() {
        return progress;
    }

    public Integer getTimeRemaining() {
        return timeRemaining;
    }

    public Double getCurrentValue() {
        return currentValue;
    }

    public Double getMaxSpeed() {
        return maxSpeed;
    }

    public Double getAvgSpeed() {
        return avgSpeed;
    }
}
