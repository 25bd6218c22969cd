/*
 * Models a relay switch. toggle sends the relay command with a state from getToggleCommandState,
 * status is read from state:relay, and temperature is the only action condition offered, and only
 * when the capabilities mention temperature.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.utils.StringUtils;

public class DeviceSwitch extends ActionDevice {

    public DeviceSwitch(String id) {
        super(id);
    }

    public boolean isTemperatureSensorSupported() {
        return StringUtils.isNotNullAndContains(capabilities, "temperature");
    }

    public DeviceSwitch(DeviceSwitch deviceSwitch) {
        super(deviceSwitch);
    }

    @Override
    public Device clone() {
        return new DeviceSwitch(this);
    }

    @Override
    public void toggle() {
        sendCommand(getToggleCommandName(), "state", getToggleCommandState());
    }

    @Override
    protected String getToggleCommandName() {
        return "relay";
    }

    @Override
    protected String getStatusCommandName() {
        return "state:relay";
    }

    @Override
    public boolean supportsActionCondition(String event) {
        return "temperature".equals(event) && isTemperatureSensorSupported();
    }
}
