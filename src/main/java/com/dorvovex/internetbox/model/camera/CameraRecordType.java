package com.dorvovex.internetbox.model.camera;

/**
 * What a camera records when it detects motion.
 */
public enum CameraRecordType {
    PHOTO,
    VIDEO
}
