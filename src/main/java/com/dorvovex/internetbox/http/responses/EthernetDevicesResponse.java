package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.EthernetDevice;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of Devices.get for the LAN or WLAN devices: {"status": [devices]}.
 */
public class EthernetDevicesResponse {

    @SerializedName("status")
    private List<EthernetDevice> devices;

    public List<EthernetDevice> getAllDevices() {
        return devices != null ? devices : new ArrayList<>();
    }
}
