/*
 * Keeps the camera settings of one list row and writes them into a VHCameraSettings holder when
 * the row is bound. A DeviceUtils check on the device type picks one of two label sets for both
 * settings groups. The same check decides whether the holder gets the activity level and detection
 * frequency, or the record type and motion sensitivity. The two combined setters store a value
 * pair and call refreshItemOnList, while the single-value setters only store, so their changes
 * show up at the next bind. Nothing is bound until setDeviceCameraType has supplied a type.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.CameraDeviceSettingsListener;
import com.dorvovex.internetbox.model.camera.CameraActivityLevel;
import com.dorvovex.internetbox.model.camera.CameraDetectionFrequency;
import com.dorvovex.internetbox.model.camera.CameraMotionSensitivity;
import com.dorvovex.internetbox.model.camera.CameraRecordType;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraSettings;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

public class RVCameraSettings extends BaseRecyclerViewItem {

    /**
     * While this is null, updateHolder leaves the holder untouched, including its listener.
     */
    private DeviceType deviceCameraType;
    /**
     * Record type and motion sensitivity, this field and the next, reach the holder only when the
     * device check is false.
     */
    private CameraRecordType movementType;
    private CameraMotionSensitivity motionSensitivity;
    /**
     * Activity level and detection frequency, this field and the next, reach the holder only when
     * the device check is true.
     */
    private CameraActivityLevel activityLevel;
    private CameraDetectionFrequency detectionFrequency;
    /**
     * Handed to the holder on every bind that has a device type, even when it is null.
     */
    private CameraDeviceSettingsListener cameraDeviceSettingsListener;

    public RVCameraSettings(ListItemContent content) {
        super(content);
        this.viewType = RecyclerViewListItemType.LIST_ITEM_CAMERA_SETTINGS;
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        VHCameraSettings vhCameraSettings = (VHCameraSettings) baseViewHolder;
        if (vhCameraSettings != null) {
            if (deviceCameraType != null) {
                vhCameraSettings.setDeviceType(deviceCameraType);
                boolean isCircle = DeviceUtils.isLogitechCameraDevice(deviceCameraType);

                setSetting1Buttons(vhCameraSettings, isCircle);
                setSetting2Buttons(vhCameraSettings, isCircle);

                if (isCircle) {
                    // The holder method is named for a maximum frequency but receives
                    // detectionFrequency.
                    vhCameraSettings.setActivityLevelAndMaximumFrequency(activityLevel, detectionFrequency);
                } else {
                    vhCameraSettings.setMovementTypeAndMotionsSensitivity(movementType, motionSensitivity);
                }
                vhCameraSettings.setCameraDeviceSettingsListener(cameraDeviceSettingsListener);
            }
        }
    }

    /**
     * Fills the first settings group with a title, a description and two button labels, each
     * chosen by isCircle; for example, false gives the record-on-motion title with Photo and Video
     * buttons.
     */
    private void setSetting1Buttons(VHCameraSettings vhCameraSettings, boolean isCircle) {
        String movementTitle = AppHolder.getString(isCircle ?
                R.string.LogiCircleNotificationsTitle1 : R.string.record_on_motion);
        String movementDescription = AppHolder.getString(isCircle ?
                R.string.LogiCircleNotificationHint1 : R.string.motion_detection_description_ON);
        vhCameraSettings.setSetting1TextContent(movementTitle, movementDescription);
        String motionLeftButtonText = AppHolder.getString(isCircle ?
                R.string.LogiCircleNotificationSetting1Option1 : R.string.Photo);
        String motionRightButtonText = AppHolder.getString(isCircle ?
                R.string.LogiCircleNotificationSetting1Option2 : R.string.Video);
        vhCameraSettings.setSetting1Buttons(motionLeftButtonText, motionRightButtonText);
    }

    /**
     * Fills the second group with a title, a description and three button labels; with isCircle
     * false they are the low, medium and high sensitivity strings.
     */
    private void setSetting2Buttons(VHCameraSettings vhCameraSettings, boolean isCircle) {
        String sensitivityTitle = AppHolder.getString(isCircle ?
                R.string.LogiCircleNotificationsTitle2 : R.string.MotionSensitivity);
        String sensitivityDesc = AppHolder.getString(isCircle ?
                R.string.LogiCircleNotificationHint2 : R.string.motion_detection_sensitivity_description);
        vhCameraSettings.setSetting2TextContent(sensitivityTitle, sensitivityDesc);
        String leftButtonText = AppHolder.getString(isCircle ?
                R.string.LogiCircleNotificationSetting2Option1 : R.string.m_detection_sens_low);
        String middleButtonText = AppHolder.getString(isCircle ?
                R.string.LogiCircleNotificationSetting2Option2 : R.string.m_detection_sens_med);
        String rightButtonText = AppHolder.getString(isCircle ?
                R.string.LogiCircleNotificationSetting2Option3 : R.string.m_detection_sens_high);
        vhCameraSettings.setSetting2Buttons(leftButtonText, middleButtonText, rightButtonText);
    }

    /**
     * Stores both values together and asks the list to redraw this row, so a bound holder receives
     * them at once.
     */
    public void setMovementTypeAndMotionsSensitivity(CameraRecordType movementType, CameraMotionSensitivity motionSensitivity) {
        this.movementType = movementType;
        this.motionSensitivity = motionSensitivity;
        refreshItemOnList();
    }

    /**
     * Works like the other combined setter, for the pair used when the device check is true.
     */
    public void setActivityLevelAndDetectionFrequency(CameraActivityLevel activityLevel, CameraDetectionFrequency detectionFrequency) {
        this.activityLevel = activityLevel;
        this.detectionFrequency = detectionFrequency;
        refreshItemOnList();
    }

    public CameraRecordType getMovementType() {
        return movementType;
    }

    /**
     * Only stores and does not refresh the row; use a combined setter or refreshItemOnList to show
     * the change at once.
     */
    public void setMovementType(CameraRecordType movementType) {
        this.movementType = movementType;
    }

    public CameraMotionSensitivity getMotionSensitivity() {
        return motionSensitivity;
    }

    public void setMotionSensitivity(CameraMotionSensitivity motionSensitivity) {
        this.motionSensitivity = motionSensitivity;
    }

    public CameraActivityLevel getActivityLevel() {
        return activityLevel;
    }

    public void setActivityLevel(CameraActivityLevel activityLevel) {
        this.activityLevel = activityLevel;
    }

    public CameraDetectionFrequency getDetectionFrequency() {
        return detectionFrequency;
    }

    public void setDetectionFrequency(CameraDetectionFrequency detectionFrequency) {
        this.detectionFrequency = detectionFrequency;
    }

    /**
     * Does not refresh the row; the next bind picks up the new type.
     */
    public void setDeviceCameraType(DeviceType deviceCameraType) {
        this.deviceCameraType = deviceCameraType;
    }

    public void setCameraDeviceSettingsListener(CameraDeviceSettingsListener cameraDeviceSettingsListener) {
        this.cameraDeviceSettingsListener = cameraDeviceSettingsListener;
    }
}
