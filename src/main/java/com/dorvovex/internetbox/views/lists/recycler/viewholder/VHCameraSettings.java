/*
 * Shows two segmented radio groups of camera motion settings whose meaning depends on the device
 * type. For devices that DeviceUtils marks as circle cameras, the first group picks an activity
 * level and the second a detection frequency. For other devices, the first picks photo or video
 * recording and the second a motion sensitivity. Taps go from onCheckedChanged to
 * handleSetting1Change or handleSetting2Change, which map the checked button to an enum and pass
 * it to the CameraDeviceSettingsListener. The two public loaders go the other way: they turn
 * stored values into button ids and check them without reporting back, and setDeviceType must run
 * before any tap is reported.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.CameraDeviceSettingsListener;
import com.dorvovex.internetbox.model.camera.CameraActivityLevel;
import com.dorvovex.internetbox.model.camera.CameraDetectionFrequency;
import com.dorvovex.internetbox.model.camera.CameraMotionSensitivity;
import com.dorvovex.internetbox.model.camera.CameraRecordType;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * One callback serves both groups, which are told apart by the group's id.
 */
public class VHCameraSettings extends VHBase implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.motion_setting_1)
    protected SegmentedGroup rbSetting1;

    @BindView(R.id.motion_setting_1_option_1)
    protected RadioButton rbSetting1Option1;

    @BindView(R.id.motion_setting_1_option_2)
    protected RadioButton rbSetting1Option2;

    @BindView(R.id.motion_setting_2_option_1)
    protected RadioButton rbSetting2Option1;

    @BindView(R.id.motion_setting_2_option_2)
    protected RadioButton rbSetting2Option2;

    @BindView(R.id.motion_setting_2_option_3)
    protected RadioButton rbSetting2Option3;

    @BindView(R.id.motion_setting_2)
    protected SegmentedGroup rbSetting2;

    @BindView(R.id.tv_motion_setting_1_label)
    protected TextView tvSetting1Label;

    @BindView(R.id.tv_motion_setting_1_description)
    protected TextView tvSetting1Description;

    @BindView(R.id.tv_motion_setting_2_label)
    protected TextView tvSetting2Label;

    @BindView(R.id.tv_motion_setting_2_description)
    protected TextView tvSetting2Description;

    /**
     * While this is null, each handle method drops the selection without error.
     */
    private CameraDeviceSettingsListener cameraDeviceSettingsListener;
    /**
     * Decides which pair of meanings the buttons carry; while it is null, onCheckedChanged reports
     * nothing.
     */
    private DeviceType deviceType;

    public VHCameraSettings(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_camera_settings, inflater, parent);
        // The listeners attach right after the superclass constructor, which must already have
        // bound both groups since they are used here; setSettingsValues later detaches and
        // reattaches them.
        rbSetting1.setOnCheckedChangeListener(this);
        rbSetting2.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Without a device type a button id cannot be mapped to an enum, so taps made before
        // setDeviceType are ignored.
        if (deviceType == null) {
            return;
        }

        boolean isCircle = DeviceUtils.isLogitechCameraDevice(deviceType);

        // Ids other than the two groups match no case and do nothing.
        switch (group.getId()) {
            case R.id.motion_setting_1:
                handleSetting1Change(checkedId, isCircle);
                break;
            case R.id.motion_setting_2:
                handleSetting2Change(checkedId, isCircle);
                break;
        }
    }

    /**
     * Option 1 maps to ALL for circle devices and PHOTO otherwise, and option 2 maps to HIGH or
     * VIDEO. Any other checkedId, such as -1 after the group is cleared, reports nothing.
     */
    private void handleSetting1Change(int checkedId, boolean isCircle) {
        switch (checkedId) {
            case R.id.motion_setting_1_option_1:
                if (isCircle) {
                    handleActivityLevelChanged(CameraActivityLevel.ALL);
                } else {
                    handleRecordingTypeChanged(CameraRecordType.PHOTO);
                }
                break;
            case R.id.motion_setting_1_option_2:
                if (isCircle) {
                    handleActivityLevelChanged(CameraActivityLevel.HIGH);
                } else {
                    handleRecordingTypeChanged(CameraRecordType.VIDEO);
                }
                break;
        }
    }

    /**
     * Loads values for a non-circle device. A null or unlisted value falls back to option 2
     * (VIDEO) and option 3 (HIGH). For example, PHOTO with a null sensitivity checks option 1 in
     * group one and option 3 in group two.
     */
    public void setMovementTypeAndMotionsSensitivity(CameraRecordType recordType, CameraMotionSensitivity motionSensitivity) {

        int setting1 = R.id.motion_setting_1_option_2;
        int setting2 = R.id.motion_setting_2_option_3;

        if (recordType != null) {
            switch (recordType) {
                case PHOTO:
                    setting1 = R.id.motion_setting_1_option_1;
                    break;
                case VIDEO:
                    setting1 = R.id.motion_setting_1_option_2;
                    break;
            }
        }

        if (motionSensitivity != null) {
            switch (motionSensitivity) {
                case LOW:
                    setting2 = R.id.motion_setting_2_option_1;
                    break;
                case MEDIUM:
                    setting2 = R.id.motion_setting_2_option_2;
                    break;
                case HIGH:
                    setting2 = R.id.motion_setting_2_option_3;
                    break;
            }
        }

        setSettingsValues(setting1, setting2);
    }

    /**
     * For circle devices, options 1 to 3 map to ONEMINUTE, FIFTEENMINUTES and THIRTYMINUTES; for
     * other devices they map to LOW, MEDIUM and HIGH sensitivity.
     */
    private void handleSetting2Change(int checkedId, boolean isCircle) {
        switch (checkedId) {
            case R.id.motion_setting_2_option_1:
                if (isCircle) {
                    handleDetectionFrequencyChanged(CameraDetectionFrequency.ONEMINUTE);
                } else {
                    handleMotionSensitivityChanged(CameraMotionSensitivity.LOW);
                }
                break;
            case R.id.motion_setting_2_option_2:
                if (isCircle) {
                    handleDetectionFrequencyChanged(CameraDetectionFrequency.FIFTEENMINUTES);
                } else {
                    handleMotionSensitivityChanged(CameraMotionSensitivity.MEDIUM);
                }
                break;
            case R.id.motion_setting_2_option_3:
                if (isCircle) {
                    handleDetectionFrequencyChanged(CameraDetectionFrequency.THIRTYMINUTES);
                } else {
                    handleMotionSensitivityChanged(CameraMotionSensitivity.HIGH);
                }
                break;
        }
    }

    /**
     * Unlike the other loader, null values here fall back to option 1 in both groups. So a null
     * activity level and a null frequency display as ALL and ONEMINUTE.
     */
    public void setActivityLevelAndMaximumFrequency(CameraActivityLevel activityLevel, CameraDetectionFrequency detectionFrequency) {

        int setting1 = R.id.motion_setting_1_option_1;
        int setting2 = R.id.motion_setting_2_option_1;

        if (activityLevel != null) {
            switch (activityLevel) {
                case ALL:
                    setting1 = R.id.motion_setting_1_option_1;
                    break;
                case HIGH:
                    setting1 = R.id.motion_setting_1_option_2;
                    break;
            }
        }

        if (detectionFrequency != null) {
            switch (detectionFrequency) {
                case ONEMINUTE:
                    setting2 = R.id.motion_setting_2_option_1;
                    break;
                case FIFTEENMINUTES:
                    setting2 = R.id.motion_setting_2_option_2;
                    break;
                case THIRTYMINUTES:
                    setting2 = R.id.motion_setting_2_option_3;
                    break;
            }
        }

        setSettingsValues(setting1, setting2);
    }

    /**
     * RadioGroup.check fires the checked-change listener, so each group's listener is removed
     * around the call. Otherwise loaded values would reach CameraDeviceSettingsListener as if the
     * user had chosen them.
     */
    private void setSettingsValues(int setting1, int setting2) {
        rbSetting1.setOnCheckedChangeListener(null);
        rbSetting1.check(setting1);
        rbSetting1.setOnCheckedChangeListener(this);

        rbSetting2.setOnCheckedChangeListener(null);
        rbSetting2.check(setting2);
        rbSetting2.setOnCheckedChangeListener(this);
    }

    /**
     * The caller supplies the text; this holder does not choose labels from the device type.
     */
    public void setSetting1TextContent(String label, String description) {
        tvSetting1Label.setText(label);
        tvSetting1Description.setText(description);
    }

    public void setSetting2TextContent(String label, String description) {
        tvSetting2Label.setText(label);
        tvSetting2Description.setText(description);
    }

    /**
     * The caption order must follow handleSetting1Change: option1 stands for ALL or PHOTO, and
     * option2 for HIGH or VIDEO.
     */
    public void setSetting1Buttons(String option1, String option2) {
        rbSetting1Option1.setText(option1);
        rbSetting1Option2.setText(option2);
    }

    /**
     * The captions follow the order in handleSetting2Change, from the shortest frequency or LOW
     * sensitivity up to the longest frequency or HIGH sensitivity.
     */
    public void setSetting2Buttons(String option1, String option2, String option3) {
        rbSetting2Option1.setText(option1);
        rbSetting2Option2.setText(option2);
        rbSetting2Option3.setText(option3);
    }

    /**
     * This method and the three forwarders below all do nothing while no listener is set.
     */
    private void handleDetectionFrequencyChanged(CameraDetectionFrequency cameraDetectionFrequency) {
        if (cameraDeviceSettingsListener != null) {
            cameraDeviceSettingsListener.onDetectionFrequencySelected(cameraDetectionFrequency);
        }
    }

    private void handleActivityLevelChanged(CameraActivityLevel cameraActivityLevel) {
        if (cameraDeviceSettingsListener != null) {
            cameraDeviceSettingsListener.onActivityLevelSelected(cameraActivityLevel);
        }
    }

    private void handleRecordingTypeChanged(CameraRecordType cameraRecordType) {
        if (cameraDeviceSettingsListener != null) {
            cameraDeviceSettingsListener.onMovementRecordingTypeSelected(cameraRecordType);
        }
    }

    private void handleMotionSensitivityChanged(CameraMotionSensitivity cameraMotionSensitivity) {
        if (cameraDeviceSettingsListener != null) {
            cameraDeviceSettingsListener.onMotionSensitivitySelected(cameraMotionSensitivity);
        }
    }

    /**
     * The listener can be replaced or cleared at any time; the next tap goes to whichever listener
     * is current.
     */
    public void setCameraDeviceSettingsListener(CameraDeviceSettingsListener deviceSettingsListener) {
        this.cameraDeviceSettingsListener = deviceSettingsListener;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }
}
