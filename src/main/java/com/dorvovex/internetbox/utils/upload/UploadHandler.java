/*
 * Callbacks an upload task reports to: progress as bytes sent so far, then completion or error
 * with the server URL.
 */
package com.dorvovex.internetbox.utils.upload;

public interface UploadHandler {

    void onUploadProgress(long id, String name, String path, String disk, long currentBytes);

    void onUploadComplete(long id, String name, String path, String disk, String serverUrl);

    void onUploadError(long id, String name, String path, String disk, String serverUrl);

}
