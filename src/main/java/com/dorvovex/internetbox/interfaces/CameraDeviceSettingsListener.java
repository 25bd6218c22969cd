/*
 * Receives camera setting values through one callback per setting: activity level, detection
 * frequency, motion sensitivity and movement recording type. Each value arrives as its own model
 * type, so an implementer handles each setting separately.
 */
package com.dorvovex.internetbox.interfaces;

import com.dorvovex.internetbox.model.camera.CameraActivityLevel;
import com.dorvovex.internetbox.model.camera.CameraDetectionFrequency;
import com.dorvovex.internetbox.model.camera.CameraMotionSensitivity;
import com.dorvovex.internetbox.model.camera.CameraRecordType;

public interface CameraDeviceSettingsListener {
    void onActivityLevelSelected(CameraActivityLevel activityLevel);
    void onDetectionFrequencySelected(CameraDetectionFrequency detectionFrequency);
    void onMotionSensitivitySelected(CameraMotionSensitivity motionSensitivity);
    void onMovementRecordingTypeSelected(CameraRecordType recordType);
}
