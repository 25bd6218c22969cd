/*
 * Reads attached USB storage devices from a response whose "status" value is itself a JSON string.
 * parseUSBDevices decodes that string once and takes the inner "data" list only when the inner
 * status is 200, then memoizes the result. getUSBDevices maps each entry to an NHUSBDevice, and
 * getUsbState reports present or empty from the same list.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class USBDevicesResponseImpl extends HashMapResponse implements USBDevicesResponse {

    private List mAttachedDevices;

    private List parseUSBDevices() {

        // The result, an empty one included, is memoized after the first call, so the status
        // string is decoded at most once.
        if (mAttachedDevices != null) {
            return mAttachedDevices;
        }

        // just in case
        mAttachedDevices = Collections.emptyList();

        // The status value is itself a JSON string
        Object status = get("status");
        if (!(status instanceof String)) {
            // Nothing to do here
            return mAttachedDevices;
        }

        Map map = new Gson().fromJson((String)status, Map.class);
        if (map == null) {
            return mAttachedDevices;
        }

        // Parse the second level map
        HashMapResponse hashMapResponse = new HashMapResponse(map);
        // Only an inner status of 200 makes the data list count; any other status leaves the empty
        // list.
        if (hashMapResponse.getValueInt("status") == 200) {
            Object data = hashMapResponse.get("data");
            if (data instanceof List) {
                mAttachedDevices = (List)data;
            }
        }

        return mAttachedDevices;
    }

    @Override
    public List<NHUSBDevice> getUSBDevices() {
        List<NHUSBDevice> usbDevices = new ArrayList<>();

        List attachedDevices = parseUSBDevices();
        for (Object attachedDeviceObject : attachedDevices) {
            HashMapResponse attachedDevice = new HashMapResponse((Map) attachedDeviceObject);
            String label = attachedDevice.getSafeString("label");

            // -1 marks a capacity or free space that the entry does not report.
            long capacity = -1;
            if (attachedDevice.containsKey("capacity"))
                capacity = attachedDevice.getValueLong("capacity");

            long freeSpace = -1;
            if (attachedDevice.containsKey("freeSpace"))
                freeSpace = attachedDevice.getValueLong("freeSpace");

            TopologyResponse.NHUSBDeviceType type;
            String typeString = attachedDevice.getSafeString("type");
            // "usb-disk" and "sd-card" are the only recognized types; an empty or any other string
            // gives Unknown.
            if (typeString.isEmpty()) {
                type = TopologyResponse.NHUSBDeviceType.NHUSBDeviceTypeUnknown;
            } else if (typeString.equals("usb-disk")) {
                type = TopologyResponse.NHUSBDeviceType.NHUSBDeviceTypeUSBDisk;
            } else if (typeString.equals("sd-card")) {
                type = TopologyResponse.NHUSBDeviceType.NHUSBDeviceTypeSDCard;
            } else {
                type = TopologyResponse.NHUSBDeviceType.NHUSBDeviceTypeUnknown;
            }

            String fsType = attachedDevice.getSafeString("fsType");
            String id = attachedDevice.getSafeString("id");
            boolean supported = attachedDevice.getValueBoolean("supported");

            NHUSBDevice nhUsbDevice = new NHUSBDevice(
                    label, capacity, freeSpace, type, fsType, id, supported
            );

            usbDevices.add(nhUsbDevice);
        }
        return usbDevices;
    }

    @Override
    public USBState getUsbState() {
        // Only DEVICES_EMPTY or DEVICES_PRESENT come from here, chosen by whether the parsed list
        // is empty.
        return parseUSBDevices().isEmpty()?
                USBState.DEVICES_EMPTY :
                USBState.DEVICES_PRESENT;
    }
}
