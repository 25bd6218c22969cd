/*
 * Contract for a container that can be asked to reload.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface DeviceViewContainer {

    void reload();
}
