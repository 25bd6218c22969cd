/*
 * Gson fills the nested Status from the status object of the answer. createDeviceInfo turns it
 * into a DeviceInfo only when the product class belongs to a known router. The two getters each
 * read one field and give null when the status object is missing.
 */
package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.DeviceInfo;
import com.google.gson.annotations.SerializedName;
import com.weldenor.commonutilityandroid.log.Log;

/**
 * Answer of DeviceInfo:get: {"status": {"ManufacturerOUI": ..., "ProductClass": ..., "SerialNumber":
 * ..., "SoftwareVersion": ...}}.
 */
public class NPDeviceInfoResponse {

    @SerializedName("status")
    private Status status;

    /**
     * The box described by the answer, or null when the answer names no product class of a known
     * router.
     */
    public DeviceInfo createDeviceInfo(boolean isRemoteAccess) {
        // The null checks come first, so isDorvovexRouter is never handed a null product class.
        if (status == null || status.productClass == null || !DeviceInfo.isDorvovexRouter(status.productClass)) {
            // isRemoteAccess is used only in this warning and does not change the result.
            Log.w(this, "no known router in device info, remote access:", isRemoteAccess);
            return null;
        }
        return new DeviceInfo(status.manufacturerOUI, status.productClass, status.serialNumber, status.softwareVersion);
    }

    public String getSerialNumber() {
        return status == null ? null : status.serialNumber;
    }

    public String getSoftwareVersion() {
        return status == null ? null : status.softwareVersion;
    }

    private static class Status {
        @SerializedName("ManufacturerOUI")
        private String manufacturerOUI;
        @SerializedName("ProductClass")
        private String productClass;
        @SerializedName("SerialNumber")
        private String serialNumber;
        @SerializedName("SoftwareVersion")
        private String softwareVersion;
    }
}
