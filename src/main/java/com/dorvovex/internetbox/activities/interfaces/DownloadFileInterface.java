/*
 * Callback receiving the file path when a download completes.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface DownloadFileInterface {
    void handleDownloadComplete(String filePathString);
}
