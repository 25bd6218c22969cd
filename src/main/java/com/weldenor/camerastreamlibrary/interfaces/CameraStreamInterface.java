/*
 * Per-camera stream state that the helper and view holders read: ids, the attached Stream, the
 * streaming, privacy and ready flags, and the last captured image.
 */
package com.weldenor.camerastreamlibrary.interfaces;

import android.graphics.Bitmap;

import com.weldenor.commonclient.Stream;

public interface CameraStreamInterface {
    int getHmId();
    int getCameraId();
    Stream getStream();
    void setStream(Stream stream);
    void setStreaming(boolean streaming);
    boolean isStreaming();
    boolean isPrivacyOn();
    boolean isReady();
    void setLocalHmId(int localHmId);

    Bitmap getLastImage();
}
