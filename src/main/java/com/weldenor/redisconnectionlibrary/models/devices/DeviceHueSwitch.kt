package com.weldenor.redisconnectionlibrary.models.devices

class DeviceHueSwitch(id: String) : DeviceSwitch(id)
{
    init {
        // Set in init, so it replaces whatever type the switch constructor assigned.
        deviceType = DeviceType.HUE_SWITCH
    }
}
