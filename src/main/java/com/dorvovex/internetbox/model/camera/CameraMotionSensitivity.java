package com.dorvovex.internetbox.model.camera;

/**
 * Motion detection sensitivity of a camera, with the value the camera takes (65 low, 80 medium, 88
 * high, as in CameraConfig).
 */
public enum CameraMotionSensitivity {
    LOW(65),
    MEDIUM(80),
    HIGH(88);

    private final int value;

    CameraMotionSensitivity(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
