package com.dorvovex.internetbox.model.camera;

/**
 * How often at most a cloud camera notifies about detected motion, with the value it takes in
 * seconds.
 */
public enum CameraDetectionFrequency {
    ONEMINUTE(60),
    FIFTEENMINUTES(15 * 60),
    THIRTYMINUTES(30 * 60);

    private final int value;

    CameraDetectionFrequency(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
