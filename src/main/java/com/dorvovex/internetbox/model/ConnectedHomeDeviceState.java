/*
 * The three states a connected home device can be in; getLabel and the isOn and isOffline checks
 * branch on them.
 */
package com.dorvovex.internetbox.model;

public enum ConnectedHomeDeviceState {
    ON, OFF, OFFLINE
}
