/*
 * Contract for a listed device: its DeviceType, display name and icon ID.
 */
package com.dorvovex.internetbox.model;

public interface Device {
    enum DeviceType {
        ETHERNET,
        USB,
        TELEPHONE,
        INTERNET_BOX;
    }


    DeviceType getType();

    String getName();

    int getIconID();
}
