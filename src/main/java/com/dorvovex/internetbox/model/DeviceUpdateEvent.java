/*
 * Carries one device change: an HAEngineController event type, the affected device ID and optional
 * extra text, which stays null with the two-argument constructor.
 */
package com.dorvovex.internetbox.model;

import com.dorvovex.internetbox.controller.haengine.HAEngineController;

public class DeviceUpdateEvent {

    /**
     * Fields are public and mutable, so the getters are not the only access.
     */
    public HAEngineController.EventType eventType;
    public String deviceId;
    public String additionalData = null;

    public DeviceUpdateEvent(HAEngineController.EventType type, String id) {
        this.eventType = type;
        this.deviceId = id;
    }

    public DeviceUpdateEvent(HAEngineController.EventType type, String id, String additionalData) {
        this(type, id);
        this.additionalData = additionalData;
    }

    public HAEngineController.EventType getEventType() {
        return eventType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAdditionalData() {
        return additionalData;
    }
}
