/*
 * Models a camera device whose state arrives as "state:..." key/value updates and whose actions go
 * out as commands. handleValueChange first offers each key to the superclass and only handles it
 * here if the superclass did not, updating recording, privacy, motion-detection and climate
 * fields. The toggle and change methods call sendCommand and then set the local field at once,
 * without waiting for an update to confirm it. copyData and the copy constructor carry state into
 * clones, and equals and hashCode compare the same fields.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import android.graphics.Bitmap;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.NumberUtils;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import java.util.Objects;

public class DeviceCamera extends ActionDevice {

    private static final String STREAM_URI_PREFIX = "rtsp://";
    private static final String DEFAULT_STREAM_FULL_URI_SUFIX = "live1.sdp";
    private static final String DEFAULT_STREAM_LOW_URI_SUFIX = "live2.sdp";

    /**
     * These stay null after the id constructor and are given a value only by their setters, the
     * copy constructor or copyData.
     */
    private String streamFullUriSufix;
    private String streamLowUriSufix;
    /**
     * Marked transient, so Java serialization leaves it out. copyData shares the same Bitmap
     * reference rather than a copy of the image.
     */
    protected transient Bitmap lastImage;

    protected boolean isPrivacyOn;
    protected boolean isRecording;
    protected boolean isSirenOn;
    protected boolean isMotionDetectionOn;
    protected boolean isMotionDetectionRecordVideoOn;
    protected int motionDetectionSensivity;

    /**
     * This has no setter, so it is fixed by the constructor and is changed later only by copyData.
     */
    private boolean isClimate;
    /**
     * Boxed Floats stay null until a matching "state:" key arrives or a setter runs, so callers
     * must handle null as "no reading".
     */
    private transient Float temperature;
    private transient Float humidity;
    private transient Float illumination;

    /**
     * Every camera made this way starts as QBEE_CAMERA with status ACTIVE, whatever the superclass
     * would set.
     */
    public DeviceCamera(String id, boolean isClimate) {
        super(id);
        this.isClimate = isClimate;
        this.deviceType = DeviceType.QBEE_CAMERA;
        this.status = DeviceStatus.ACTIVE;
    }

    /**
     * Puts the original's stream suffixes on the copy after the superclass has copied the base
     * fields. It is the only constructor that gives the suffixes a value.
     */
    public DeviceCamera(DeviceCamera original) {
        // constructor used to clone objects
        super(original);
        this.streamFullUriSufix = original.streamFullUriSufix;
        this.streamLowUriSufix = original.streamLowUriSufix;
    }

    @Override
    public void copyData(Device original) {
        // The base fields are copied first. The camera fields are copied only when the source is
        // also a DeviceCamera, so any other Device copies base state alone.
        super.copyData(original);
        if (original instanceof DeviceCamera) {
            DeviceCamera origDeviceCamera = (DeviceCamera) original;
            this.streamFullUriSufix = origDeviceCamera.streamFullUriSufix;
            this.streamLowUriSufix = origDeviceCamera.streamLowUriSufix;
            this.lastImage = origDeviceCamera.lastImage;
            this.isPrivacyOn = origDeviceCamera.isPrivacyOn;
            this.isRecording = origDeviceCamera.isRecording;
            this.isSirenOn = origDeviceCamera.isSirenOn;
            this.isMotionDetectionOn = origDeviceCamera.isMotionDetectionOn;
            this.isMotionDetectionRecordVideoOn = origDeviceCamera.isMotionDetectionRecordVideoOn;
            this.motionDetectionSensivity = origDeviceCamera.motionDetectionSensivity;
            this.temperature = origDeviceCamera.temperature;
            this.humidity = origDeviceCamera.humidity;
            this.illumination = origDeviceCamera.illumination;
            this.isClimate = origDeviceCamera.isClimate;
        }
    }

    @Override
    public Device clone() {
        // A clone goes through the copy constructor, not through copyData.
        return new DeviceCamera(this);
    }

    /**
     * Returns true when the superclass or one of the cases below consumed the key, and false only
     * for keys unknown to both.
     */
    @Override
    protected boolean handleValueChange(final String valueName, final String valueString) {
        // returns false if the key is not handled
        boolean isFound = super.handleValueChange(valueName, valueString);

        if (!isFound) {
            switch (valueName) {
                case "state:recording":
                    this.isRecording = RedisUtils.parseOnOffString(valueString);
                    Log.d(this, "handleValueChange isRecording", this.isRecording);
                    break;
                case "state:privacy":
                    // Incoming privacy goes through the overridable changePrivacy hook, whereas
                    // togglePrivacy and setPrivacyOn write the field directly.
                    this.changePrivacy(RedisUtils.parseOnOffString(valueString));
                    break;
                case "state:motion_detection":
                    this.isMotionDetectionOn = RedisUtils.parseOnOffString(valueString);
                    Log.d(this, "handleValueChange isMotionDetectionOn", this.isMotionDetectionOn);
                    break;
                case "state:motion_detection_sens":
                    this.motionDetectionSensivity = NumberUtils.safeParseInt(valueString);
                    break;
                case "state:record_video":
                    this.isMotionDetectionRecordVideoOn = RedisUtils.parseOnOffString(valueString);
                    break;
                case "state:temperature":
                    this.temperature = NumberUtils.safeParseFloat(valueString);
                    break;
                case "state:humidity":
                    this.humidity = NumberUtils.safeParseFloat(valueString);
                    break;
                case "state:illumination":
                    this.illumination = NumberUtils.safeParseFloat(valueString);
                    break;
                default:
                    // An unknown key returns false, so the caller can tell that nothing was
                    // updated.
                    return false;
            }
        }
        // This is reached both when the superclass handled the key and when a case above matched.
        return true;
    }

    @Override
    public boolean isOn() {
        // A camera counts as "on" only while it is online and motion detection is enabled. An
        // offline camera with detection enabled reports false.
        return isOnline && this.isMotionDetectionOn;
    }

    @Override
    public void toggle() {
        // The generic toggle flips motion detection, which keeps it in step with isOn.
        toggleMotionDetection();
    }

    protected void changePrivacy(boolean enable) {
        this.isPrivacyOn = enable;
    }

    public void toggleSiren() {
        // The argument comes from the state before the flip: with the siren on it sends "stop" and
        // then sets the flag to false.
        sendCommand("siren", "status", this.isSirenOn ? "stop" : "start");
        this.isSirenOn = !this.isSirenOn;
    }

    public void togglePrivacy() {
        // Sends the negated privacy value, then flips the local flag to match what was sent.
        sendCommand("privacy", "enable", RedisUtils.getOnOffString(!this.isPrivacyOn));
        this.isPrivacyOn = !this.isPrivacyOn;
    }

    public void toggleRecord() {
        // Like togglePrivacy, this sends the negated state, here as a start/stop string, and then
        // flips isRecording.
        sendCommand("videorecording", "status", RedisUtils.getStartStopString(!this.isRecording));
        this.isRecording = !this.isRecording;
        Log.d(this, "toggleRecord isRecording", this.isRecording);
    }

    public void toggleSnapshot() {
        // A snapshot keeps no local state, so nothing is updated after the command.
        sendCommand("snapshot", true);
    }

    public void toggleMotionDetection() {
        sendCommand("motion", "enable", RedisUtils.getOnOffString(!this.isMotionDetectionOn));
        this.isMotionDetectionOn = !this.isMotionDetectionOn;
        Log.d(this, "toggleMotionDetection isMotionDetectionOn", this.isMotionDetectionOn);
    }

    /**
     * Sends two separate commands in this order: sensitivity first, then the video-on-motion
     * setting.
     */
    public void setMotionDetectionConfig(int sensivity, boolean videoRecordEnabled) {
        changeMotionDetectionSensivity(sensivity);
        changeMotionDetectionEnableVideo(videoRecordEnabled);
    }

    public void changeMotionDetectionSensivity(int newSensivity) {
        // The value is sent and stored as given, with no range check here.
        sendCommand("motion_params", "value", newSensivity);
        this.motionDetectionSensivity = newSensivity;
    }

    public void changeMotionDetectionEnableVideo(boolean enabled) {
        sendCommand("record_video_on_motion", "enable", RedisUtils.getOnOffString(enabled));
        this.isMotionDetectionRecordVideoOn = enabled;
    }

    @Override
    protected String getStatusCommandName() {
        return null;
    }

    public void setStreamFullUriSufix(String streamFullUriSufix) {
        this.streamFullUriSufix = streamFullUriSufix;
    }

    public void setStreamLowUriSufix(String streamLowUriSufix) {
        this.streamLowUriSufix = streamLowUriSufix;
    }

    public Bitmap getLastImage() {
        return lastImage;
    }

    public void setLastImage(Bitmap lastImage) {
        this.lastImage = lastImage;
    }

    public boolean isPrivacyOn() {
        return isPrivacyOn;
    }

    /**
     * These plain setters only change local state and send no command, unlike the toggle and
     * change methods.
     */
    public void setPrivacyOn(boolean privacyOn) {
        isPrivacyOn = privacyOn;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    public boolean isSirenOn() {
        return isSirenOn;
    }

    public void setSirenOn(boolean sirenOn) {
        isSirenOn = sirenOn;
    }

    public boolean isMotionDetectionOn() {
        return isMotionDetectionOn;
    }

    public void setMotionDetectionOn(boolean motionDetectionOn) {
        isMotionDetectionOn = motionDetectionOn;
    }

    public boolean isMotionDetectionRecordVideoOn() {
        return isMotionDetectionRecordVideoOn;
    }

    public void setMotionDetectionRecordVideoOn(boolean motionDetectionRecordVideoOn) {
        isMotionDetectionRecordVideoOn = motionDetectionRecordVideoOn;
    }

    public int getMotionDetectionSensivity() {
        return motionDetectionSensivity;
    }

    public void setMotionDetectionSensivity(int motionDetectionSensivity) {
        this.motionDetectionSensivity = motionDetectionSensivity;
    }

    public boolean isClimate() {
        return isClimate;
    }

    public Float getTemperature() {
        return temperature;
    }

    public void setTemperature(Float temperature) {
        this.temperature = temperature;
    }

    public Float getHumidity() {
        return humidity;
    }

    public void setHumidity(Float humidity) {
        this.humidity = humidity;
    }

    public Float getIllumination() {
        return illumination;
    }

    public void setIllumination(Float illumination) {
        this.illumination = illumination;
    }

    /**
     * Base equality is checked first, then every camera field, including the transient image and
     * climate readings. The image is compared with Bitmap.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceCamera)) return false;
        if (!super.equals(o)) return false;

        DeviceCamera that = (DeviceCamera) o;

        if (isPrivacyOn != that.isPrivacyOn) return false;
        if (isRecording != that.isRecording) return false;
        if (isSirenOn != that.isSirenOn) return false;
        if (isMotionDetectionOn != that.isMotionDetectionOn) return false;
        if (isMotionDetectionRecordVideoOn != that.isMotionDetectionRecordVideoOn) return false;
        if (motionDetectionSensivity != that.motionDetectionSensivity) return false;
        if (isClimate != that.isClimate) return false;
        if (!Objects.equals(streamFullUriSufix, that.streamFullUriSufix))
            return false;
        if (!Objects.equals(streamLowUriSufix, that.streamLowUriSufix))
            return false;
        if (!Objects.equals(lastImage, that.lastImage)) return false;
        if (!Objects.equals(temperature, that.temperature)) return false;
        if (!Objects.equals(humidity, that.humidity)) return false;
        return Objects.equals(illumination, that.illumination);
    }

    @Override
    public int hashCode() {
        // Mixes in the same fields as equals in a 31-multiplier chain, and null values add 0.
        int result = super.hashCode();
        result = 31 * result + (streamFullUriSufix != null ? streamFullUriSufix.hashCode() : 0);
        result = 31 * result + (streamLowUriSufix != null ? streamLowUriSufix.hashCode() : 0);
        result = 31 * result + (lastImage != null ? lastImage.hashCode() : 0);
        result = 31 * result + (isPrivacyOn ? 1 : 0);
        result = 31 * result + (isRecording ? 1 : 0);
        result = 31 * result + (isSirenOn ? 1 : 0);
        result = 31 * result + (isMotionDetectionOn ? 1 : 0);
        result = 31 * result + (isMotionDetectionRecordVideoOn ? 1 : 0);
        result = 31 * result + motionDetectionSensivity;
        result = 31 * result + (isClimate ? 1 : 0);
        result = 31 * result + (temperature != null ? temperature.hashCode() : 0);
        result = 31 * result + (humidity != null ? humidity.hashCode() : 0);
        result = 31 * result + (illumination != null ? illumination.hashCode() : 0);
        return result;
    }
}
