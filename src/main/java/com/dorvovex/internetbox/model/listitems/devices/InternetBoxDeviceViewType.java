package com.dorvovex.internetbox.model.listitems.devices;

/**
 * Row types of the device list; the adapter reads an item's view type as an index into values().
 */
public enum InternetBoxDeviceViewType {
    Header,
    Device
}
