/*
 * Adds what a camera view shows and controls to the stream state: name, online state, supported
 * commands, resolution, toggles for privacy, recording, snapshot, siren, talk and mute, and
 * nullable environment readings that the view holder renders as N/A when absent.
 */
package com.weldenor.camerastreamlibrary.interfaces;

import com.weldenor.commonutilityjava.models.Dimension;

public interface CameraViewInterface extends CameraStreamInterface {
    String getId();
    String getName();
    boolean isOnline();
    boolean isCommandSupported(CameraCommand command);
    boolean isRecordVideoNeedsMotionDetection();
    Dimension getResolution(boolean lowRes);
    void togglePrivacy();
    void toggleRecord();
    void toggleSnapshot();
    void toggleSiren();
    void toggleTalkToCamera();
    void toggleMute();
    boolean isForceMotionDetectionForRecordVideo();
    void forceMotionDetectionForRecordVideo();
    boolean isSirenOn();
    boolean isTalkToCamera();
    boolean isListening();
    Float getTemperature();
    Float getIllumination();
    Float getHumidity();
    boolean isRecording();
}
