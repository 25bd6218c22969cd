/*
 * Callbacks a download task uses to report its length, start, progress, cancellation, and the
 * finished file or null.
 */
package com.dorvovex.internetbox.activities.download;

import java.io.File;

public interface DownloadFileReceiver {
    void onStartDownload(long fileLength);
    void onCancelled(DownloadFileAsyncTask downloadFileAsyncTask);
    void onPostExecute(DownloadFileAsyncTask downloadFileAsyncTask, File file);
    void onPreExecute();
    void onProgressUpdate(Integer value);
}
