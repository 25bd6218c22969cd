package com.dorvovex.internetbox.model.camera;

/**
 * Which activity a cloud camera reports: all of it, or only high activity.
 */
public enum CameraActivityLevel {
    ALL,
    HIGH
}
