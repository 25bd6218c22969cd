/*
 * Adds to the library file helpers a way to turn a local file into a content URI served by a
 * FileProvider under a fixed authority.
 */
package com.dorvovex.internetbox.utils;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.weldenor.commonutilityandroid.app.AppHolder;

import java.io.File;

public class FileUtils extends com.weldenor.commonutilityandroid.utils.FileUtils {
    public static Uri getFileUri(File file) {
        return FileProvider.getUriForFile(AppHolder.getContext(), "com.dorvovex.internetbox.dev.provider", file);
    }
}
