/*
 * Starts the system camera for a photo or a video and keeps the file name, and for photos the
 * directory, for the result handler to read through getName and getTempDirectory. takeCapture
 * resets both fields and makes a fresh name on each call. The getters therefore reflect only the
 * latest capture.
 */
package com.dorvovex.internetbox.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.weldenor.commonutilityandroid.log.Log;

import java.io.File;

public class CameraController {
    public static final String IMAGE_PREFIX = "IMG";
    public static final String VIDEO_PREFIX = "VID";
    private String tempDirectory;
    private String name;

    public void takeCapture(CaptureType capture, int code) {
        String action = null;
        // Only photos get an EXTRA_OUTPUT file. For video, tempDirectory stays null, no output Uri
        // is passed, and the camera app chooses where the clip goes.
        tempDirectory = null;
        generateTempName(capture);
        switch (capture) {
            case VIDEO:
                action = MediaStore.ACTION_VIDEO_CAPTURE;
                break;
            case IMAGE:
                tempDirectory = IBAppHolder.getNASController().generateTempDirectoryForUpload();
                action = MediaStore.ACTION_IMAGE_CAPTURE;
                break;
            default:
                break;
        }
        Intent intent = new Intent(action);
        if (tempDirectory != null) {
            Uri photoUri = FileUtils.getFileUri(getTempFile(tempDirectory));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }
        // The request code comes back in the current activity's onActivityResult.
        IBAppHolder.getCurrentActivity().startActivityForResult(intent, code);
    }

    private File getTempFile(String tempDirectory) {
        File path = new File(tempDirectory);
        if (!path.exists()) {
            // mkdir creates only the last level of the path.
            path.mkdir();
        }
        // Uses the name set by generateTempName, so that must have run first, as takeCapture does.
        return new File(path, name);
    }

    private void generateTempName(CaptureType capture) {
        switch (capture) {
            case VIDEO:
                name = TextUtils.generateUploadName(VIDEO_PREFIX, "mp4");
                break;
            case IMAGE:
                name = TextUtils.generateUploadName(IMAGE_PREFIX, "jpg");
                break;
            default:
                name = null;
                break;
        }
        Log.d("Upload", "upload name", name);
    }

    public String getName() {
        return name;
    }

    public String getTempDirectory() {
        return tempDirectory;
    }

    public enum CaptureType {IMAGE, VIDEO}
}
