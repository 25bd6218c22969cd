/*
 * Outcome of an upload task; SUSPENDED triggers no handler callback there.
 */
package com.dorvovex.internetbox.utils.upload;

public enum UploadResultStatus {

    OK,
    ERROR,
    SUSPENDED
}
