package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.USBDevice;

import java.util.List;

public class USBDevicesResponse {

    /**
     * Read from "data", not "status" as in the other responses here.
     */
    @SerializedName("data")
    private List<USBDevice> usbDeviceList;

    public USBDevicesResponse(){
    }

    /**
     * Null if "data" was absent.
     */
    public List<USBDevice> getUsbDeviceList() {
        return usbDeviceList;
    }
}
