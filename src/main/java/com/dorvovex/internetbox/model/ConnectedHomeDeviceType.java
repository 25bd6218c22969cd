/*
 * Kinds of connected home device, passed to each device through its constructor.
 */
package com.dorvovex.internetbox.model;

public enum ConnectedHomeDeviceType {
    SWITCH, PLC_ADAPTER, BULB, SCENE
}
