package com.dorvovex.internetbox.views.widgets;

import com.dorvovex.internetbox.model.camera.CameraActivityLevel;
import com.dorvovex.internetbox.model.camera.CameraDetectionFrequency;
import com.dorvovex.internetbox.model.camera.CameraMotionSensitivity;
import com.dorvovex.internetbox.model.camera.CameraRecordType;

/**
 * Turns the motion detection values stored on a camera into the options of the camera settings
 * row. Unknown numbers give the defaults of a new camera (medium sensitivity, 15 minutes).
 */
public class CameraMotionDetectionParamsConverter {

    public static CameraRecordType getRecordType(boolean isVideoOn) {
        return isVideoOn ? CameraRecordType.VIDEO : CameraRecordType.PHOTO;
    }

    public static CameraActivityLevel getActivityLevel(boolean isRecordAllOn) {
        return isRecordAllOn ? CameraActivityLevel.ALL : CameraActivityLevel.HIGH;
    }

    public static CameraMotionSensitivity getSensitivity(int sensitivity) {
        for (CameraMotionSensitivity value : CameraMotionSensitivity.values()) {
            if (value.getValue() == sensitivity) {
                return value;
            }
        }
        return CameraMotionSensitivity.MEDIUM;
    }

    public static CameraDetectionFrequency getFrequency(int frequency) {
        for (CameraDetectionFrequency value : CameraDetectionFrequency.values()) {
            if (value.getValue() == frequency) {
                return value;
            }
        }
        return CameraDetectionFrequency.FIFTEENMINUTES;
    }
}
