/*
 * Shared camera model that ties device state to a home-monitor controller. The camera id is the
 * local id when one is set, and otherwise the other id. The listen and talk toggles call the
 * controller with that id and then flip their local flags. Turning privacy on stops any active
 * talk or listen through turnOffToggleListen, and stopping a recording notifies observers with
 * RECORDINGS.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.google.gson.annotations.SerializedName;
import com.weldenor.camerastreamlibrary.interfaces.CameraCommand;
import com.weldenor.camerastreamlibrary.interfaces.CameraViewInterface;
import com.weldenor.commonclient.Stream;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.models.Dimension;
import com.weldenor.redisconnectionlibrary.models.devices.interfaces.HomeMonitorCamera;

import java.util.Objects;

public abstract class CommonCamera extends DeviceCamera implements CameraViewInterface, HomeMonitorCamera {

  /**
   * Default stream sizes returned by getDefaultResolution: 640x480 for low and 1280x720 otherwise.
   */
  public static final int QBEE_CAMERA_RESOLUTION_LOW_WIDTH = 640;
  public static final int QBEE_CAMERA_RESOLUTION_LOW_HEIGHT = 480;
  public static final int QBEE_CAMERA_RESOLUTION_WIDTH = 1280;
  public static final int QBEE_CAMERA_RESOLUTION_HEIGHT = 720;

  public enum CameraUpdateType {VIEW, REFRESH, ENVIRONMENT, RECORDINGS}

  private static final String TAG = "CommonCamera";

  public CommonCamera(String id, boolean isClimate, HomeMonitorControllerInterace homeMonitorController) {
    super(id, isClimate);
    this.homeMonitorController = homeMonitorController;
    // -1 marks an id as not yet assigned, which isLocal() and getCameraId() depend on.
    localHmId = -1;
    hmId = -1;
  }

  public CommonCamera(CommonCamera camera) {
    super(camera);
  }

  @Override public void copyData(Device other) {
    super.copyData(other);
    if (other instanceof CommonCamera) {
      CommonCamera commonCamera = (CommonCamera) other;
      isListening = commonCamera.isListening;
      isListeningPaused = commonCamera.isListeningPaused;
      talkToCamera = commonCamera.talkToCamera;
      talkToCameraPaused = commonCamera.talkToCameraPaused;
      hmId = commonCamera.hmId;
      localHmId = commonCamera.localHmId;
      isStreaming = commonCamera.isStreaming;
      connectionStatus = commonCamera.connectionStatus;
      mac = commonCamera.mac;
      homeMonitorController = commonCamera.homeMonitorController;
    }
  }

  public boolean isLocal() {
    return localHmId != -1;
  }

  @Override public int getCameraId() {
    // With localHmId 3 and hmId 7 this returns 3; with localHmId -1 it returns 7.
    return isLocal() ? localHmId : hmId;
  }

  @Override public boolean isReady() {
    // Ready only when connectionStatus equals 2; subclasses may override this.
    return this.connectionStatus == 2;
  }

  @Override public void toggleTalkToCamera() {
    // Stopping is always allowed, but starting is allowed only while privacy is off. The flag
    // flips whatever boolean the controller returns.
    if (talkToCamera || !isPrivacyOn) {
      int cameraId = getCameraId();
      if (talkToCamera) {
        homeMonitorController.stopTwoWayAudio(cameraId);
      } else {
        homeMonitorController.startTwoWayAudio(cameraId);
      }
      talkToCamera = !talkToCamera;
    }
  }

  @Override public void toggleMute() {
    // Same guard as for talk: an active listen can always be muted, but unmuting needs privacy
    // off. isListening true means this call mutes.
    if (isListening || !isPrivacyOn) {
      int cameraId = getCameraId();
      if (isListening) {
        homeMonitorController.mute(cameraId);
      } else {
        homeMonitorController.unmute(cameraId);
      }
      isListening = !isListening;
    }
  }

  /**
   * Each toggle runs here only when its flag is on, so its guard passes even with privacy already
   * on.
   */
  private void turnOffToggleListen() {
    if (talkToCamera) {
      toggleTalkToCamera();
    }

    if (isListening) {
      toggleMute();
    }
  }

  public static Dimension getDefaultResolution(boolean isLow) {
    return isLow ? new Dimension(QBEE_CAMERA_RESOLUTION_LOW_WIDTH, QBEE_CAMERA_RESOLUTION_LOW_HEIGHT) :
        new Dimension(QBEE_CAMERA_RESOLUTION_WIDTH, QBEE_CAMERA_RESOLUTION_HEIGHT);
  }

  @Override public Dimension getResolution(boolean isSmall) {
    return getDefaultResolution(isSmall);
  }

  @Override protected void changePrivacy(boolean on) {
    // The parent handles the change first, so the check below reads the updated privacy state.
    super.changePrivacy(on);
    Log.d(TAG, "Video Privacy changed " + isPrivacyOn());
    if (isPrivacyOn) {
      turnOffToggleListen();
    }
  }

  @Override public void toggleRecord() {
    super.toggleRecord();
    // Observers get RECORDINGS only when the toggle left the camera not recording.
    if (!isRecording) {
      notifyObservers(CameraUpdateType.RECORDINGS);
    }
  }

  @Override public boolean isCommandSupported(CameraCommand command) {
    // Every command is supported here; subclasses can narrow this.
    return true;
  }

  @Override public boolean isRecordVideoNeedsMotionDetection() {
    return false;
  }

  @Override public void forceMotionDetectionForRecordVideo() {
  }

  @Override public boolean isListening() {
    return isListening;
  }

  public void setListening(boolean listening) {
    isListening = listening;
  }

  @Override public boolean isTalkToCamera() {
    return talkToCamera;
  }

  @Override public int getHmId() {
    return hmId;
  }

  @Override public void setHmId(int hmId) {
    this.hmId = hmId;
  }

  @Override public void setLocalHmId(int localHmId) {
    this.localHmId = localHmId;
  }

  @Override public boolean isStreaming() {
    return isStreaming;
  }

  @Override public void setStreaming(boolean streaming) {
    isStreaming = streaming;
  }

  public String getMac() {
    return mac;
  }

  public void setMac(String mac) {
    this.mac = mac;
  }

  @Override public Stream getStream() {
    return stream;
  }

  @Override public void setStream(Stream stream) {
    this.stream = stream;
  }

  @Override public boolean isForceMotionDetectionForRecordVideo() {
    return forceMotionDetectionForRecordVideo;
  }

  protected int connectionStatus;

  /**
   * Gson reads and writes this field under the JSON name lanDeviceId.
   */
  @SerializedName("lanDeviceId") protected int hmId;
  protected int localHmId;
  protected String mac;

  protected boolean isListening;
  protected boolean isListeningPaused;
  protected boolean talkToCamera;
  protected boolean talkToCameraPaused;
  protected boolean isStreaming;
  protected boolean forceMotionDetectionForRecordVideo;

  /**
   * Transient, so Gson skips the controller and the stream by default when serialising.
   */
  protected transient HomeMonitorControllerInterace homeMonitorController;
  protected transient Stream stream;

  /**
   * Controller callbacks, each given the id from getCameraId().
   */
  public interface HomeMonitorControllerInterace {
    boolean startTwoWayAudio(int pk);

    boolean stopTwoWayAudio(int pk);

    void mute(int pk);

    void unmute(int pk);
  }

  /**
   * Listening, streaming and connection fields stay out of equality; only the two ids and the MAC
   * extend the parent comparison, matching hashCode.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CommonCamera)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CommonCamera that = (CommonCamera) o;
    if (hmId != that.hmId) {
      return false;
    }
    if (localHmId != that.localHmId) {
      return false;
    }
    return Objects.equals(mac, that.mac);
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + hmId;
    result = 31 * result + localHmId;
    result = 31 * result + (mac != null ? mac.hashCode() : 0);
    return result;
  }
}
