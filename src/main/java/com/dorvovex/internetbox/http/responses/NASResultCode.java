package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Result codes of the NAS file operations (mkdir, unlink, rmdir, rename, move).
 */
public enum NASResultCode {
    @SerializedName("0")
    OK,
    @SerializedName("17")
    ALREADY_EXISTS_ERROR,
    @SerializedName("2")
    NOT_FOUND_ERROR,
    @SerializedName("13")
    PERMISSION_ERROR,
    UNKNOWN_ERROR
}
