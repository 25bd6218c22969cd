/*
 * Models a camera of the Circle or Circle2 model. On top of the shared camera behaviour it tracks
 * the record-all and frequency settings for motion-detection notifications and the service-plan
 * features, all read from Redis keys in handleValueChange. It also adds a forced-recording flow:
 * while the flag set by forceMotionDetectionForRecordVideo() is on, toggleRecord first turns
 * motion detection on. The later motion-detection update then starts recording, and the recording
 * update turns motion detection back off. The change methods update the local fields at once,
 * without waiting for Redis to echo the new values.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.camerastreamlibrary.interfaces.CameraCommand;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.NumberUtils;
import com.weldenor.redisconnectionlibrary.models.data.ServicePlanFeatures;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import java.util.Objects;

public class CircleCamera extends CommonCamera {

  public enum Model {
    CIRCLE("Circle"), CIRCLE2("Circle2");

    Model(String text) {
      this.text = text;
    }

    private final String text;

    /**
     * @return the enum's string representation
     */
    @Override
    public String toString() {
      return text;
    }

    /**
     * Compares getModel() with the enum text "Circle", so getModel() must not return null.
     */
    public static boolean isLogitechCircle(Device device) {
      return device.getModel().equals(CIRCLE.toString());
    }

    public static boolean isLogitechCircle2(Device device) {
      return device.getModel().equals(CIRCLE2.toString());
    }
  }

  public CircleCamera(String id, HomeMonitorControllerInterace controller) {
    // Passes false for the climate flag and fixes the device type for this model.
    super(id, false, controller);
    deviceType = DeviceType.LOGITECH_CAMERA;
  }

  public CircleCamera(CircleCamera camera) {
    super(camera);
  }

  @Override public Device clone() {
    return new CircleCamera(this);
  }

  @Override public void copyData(Device other) {
    super.copyData(other);
    // Only a CircleCamera source contributes these fields; any other source copies just the
    // inherited data.
    if (other instanceof CircleCamera) {
      CircleCamera circleCamera = (CircleCamera) other;
      isMotionDetectionRecordAllOn = circleCamera.isMotionDetectionRecordAllOn;
      motionDetectionFrequency = circleCamera.motionDetectionFrequency;
      servicePlanFeatures = circleCamera.servicePlanFeatures;
    }
  }

  @Override protected boolean handleValueChange(String key, String value) {
    // Own keys are tried only when the parent did not handle the key. An unknown key returns false
    // before the second switch, so that switch runs only for keys that some level handled.
    if (!super.handleValueChange(key, value)) {
      switch (key) {
        case "state:activity":
          isMotionDetectionRecordAllOn = RedisUtils.parseOnOffString(value);
          break;
        case "state:frequency":
          motionDetectionFrequency = NumberUtils.safeParseInt(value);
          break;
        case "meta:raw_features":
          parseServicePlanFeatures(value);
          break;
        default:
          return false;
      }
    }

    switch (key) {
      case "state:motion_detection":
        // Second step of the forced flow: motion detection has come on while the camera is not
        // recording, so recording is started. The call goes through the inherited toggleRecord,
        // which skips this class's override and its flag checks.
        if (forceMotionDetectionForRecordVideo && isMotionDetectionOn && !isRecording) {
          Log.d(this, "change record because MD changed ", key, value, key);
          super.toggleRecord();
        }
        break;
      case "state:recording":
        // Final step: recording has reported stopped while motion detection is still on, so the
        // flag is cleared and motion detection is toggled back off.
        if (forceMotionDetectionForRecordVideo && isMotionDetectionOn && !isRecording) {
          forceMotionDetectionForRecordVideo = false;
          toggleMotionDetection();
        }
        break;
    }

    return true;
  }

  @Override public boolean isReady() {
    // Always ready, unlike the connection-status check in the parent.
    return true;
  }

  @Override public boolean isCommandSupported(CameraCommand command) {
    // Only listening and recording are offered; every other command is reported unsupported.
    switch (command) {
      case LISTEN:
      case RECORD:
        return true;
      default:
        return false;
    }
  }

  public void setMotionDetectionNotifications(int frequency, boolean recordAll) {
    // Writes record-all, then frequency, then registers the push token.
    changeMotionDetectionRecordAll(recordAll);
    changeMotionDetectionFrequency(frequency);
    addPushToken();
  }

  public void removeMotionDetectionNotifications() {
    removePushToken();
  }

  public void changeMotionDetectionRecordAll(boolean on) {
    // Stores "1" or "0" under this device's state:activity key. The field changes even when setKey
    // finds no Redis connection.
    setKey("SET/device:%s:state:activity/%s", on ? "1" : "0");
    isMotionDetectionRecordAllOn = on;
  }

  public void changeMotionDetectionFrequency(int frequency) {
    setKey("SET/device:%s:state:frequency/%s", String.valueOf(frequency));
    motionDetectionFrequency = frequency;
  }

  public void parseServicePlanFeatures(String json) {
    servicePlanFeatures = ServicePlanFeatures.fromJSON(json);
  }

  protected boolean isMotionDetectionRecordAllOn;

  protected int motionDetectionFrequency;

  protected ServicePlanFeatures servicePlanFeatures;

  @Override public boolean isRecordVideoNeedsMotionDetection() {
    // True only when neither recording nor motion detection is on; it becomes false as soon as
    // motion detection is on.
    return !isRecording && !isMotionDetectionOn;
  }

  @Override public void forceMotionDetectionForRecordVideo() {
    Log.d(this, "forceMotionDetectionForRecordVideo");
    forceMotionDetectionForRecordVideo = true;
  }

  @Override public void toggleRecord() {
    if (forceMotionDetectionForRecordVideo) {
      Log.d(this, "toggleRecord + forceMotionDetectionForRecordVideo", isRecording,
          isMotionDetectionOn);
      // Forced branch with recording and motion detection both off: only motion detection is
      // started and observers are told. Recording itself starts later in handleValueChange.
      if (!isRecording && !isMotionDetectionOn) {
        Log.d(this, "toggleRecord ", "start MD and start record after");
        toggleMotionDetection();
        notifyObservers("force_motion_detection_for_circle_recording");
      } else {
        forceMotionDetectionForRecordVideo = false;
        // Read before the toggle changes state. With recording and motion detection both on,
        // recording is stopped and then motion detection is turned off too.
        boolean stopMDAfterRecordStopped = isRecording && isMotionDetectionOn;
        Log.d(this, "toggleRecord ", isRecording, isMotionDetectionOn, stopMDAfterRecordStopped);
        super.toggleRecord();
        Log.d(this, "toggleRecord + forceMotionDetectionForRecordVideo 1", isRecording,
            isMotionDetectionOn);
        if (stopMDAfterRecordStopped) {
          toggleMotionDetection();
          Log.d(this, "toggleRecord + forceMotionDetectionForRecordVideo 2", isRecording,
              isMotionDetectionOn);
        }
      }
    } else {
      super.toggleRecord();
    }
  }

  @Override public boolean supportsActionCondition(String actionConditionStateOrEventName) {
    // Only the "motiondetected" condition is supported.
    return "motiondetected".equals(actionConditionStateOrEventName);
  }

  public boolean isMotionDetectionRecordAllOn() {
    return isMotionDetectionRecordAllOn;
  }

  public void setMotionDetectionRecordAllOn(boolean motionDetectionRecordAllOn) {
    isMotionDetectionRecordAllOn = motionDetectionRecordAllOn;
  }

  public int getMotionDetectionFrequency() {
    return motionDetectionFrequency;
  }

  public void setMotionDetectionFrequency(int motionDetectionFrequency) {
    this.motionDetectionFrequency = motionDetectionFrequency;
  }

  public ServicePlanFeatures getServicePlanFeatures() {
    return servicePlanFeatures;
  }

  /**
   * Adds the two notification settings and the service-plan features to the parent comparison;
   * hashCode mixes the same fields.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CircleCamera)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CircleCamera that = (CircleCamera) o;
    if (isMotionDetectionRecordAllOn != that.isMotionDetectionRecordAllOn) {
      return false;
    }
    if (motionDetectionFrequency != that.motionDetectionFrequency) {
      return false;
    }
    return Objects.equals(servicePlanFeatures, that.servicePlanFeatures);
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (isMotionDetectionRecordAllOn ? 1 : 0);
    result = 31 * result + motionDetectionFrequency;
    result = 31 * result + (servicePlanFeatures != null ? servicePlanFeatures.hashCode() : 0);
    return result;
  }
}
