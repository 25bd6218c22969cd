package com.weldenor.redisconnectionlibrary.models.devices

import com.weldenor.commonutilityjava.utils.NumberUtils

class DeviceMystromSwitch(id: String, power: String?, consumption: String?, temperature: String?) : DeviceSwitch(id) {
    var power: Double = 0.0

    var consumption: Double = 0.0

    var temperature: Double? = null

    init {
        deviceType = DeviceType.MYSTROM_SWITCH
        this.power = power?.let {
            NumberUtils.safeParseDouble(it)
        } ?: 0.0

        this.consumption = consumption?.let {
            NumberUtils.safeParseDouble(it)
        } ?: 0.0

        this.temperature = temperature?.let {
            NumberUtils.safeParseDouble(it)
        } // may remain null
    }

    override fun copyData(other: Device) {
        super.copyData(other)

        // Throws ClassCastException when other is not a DeviceMystromSwitch.
        val otherDevice = other as DeviceMystromSwitch
        power = otherDevice.power
        consumption = otherDevice.consumption
        temperature = otherDevice.temperature
    }

    /**
     * Unlike the constructor, updates pass value straight to safeParseDouble even when it is null.
     */
    override fun handleValueChange(path: String?, value: String?): Boolean
    {
        if (!super.handleValueChange(path, value))
        {
            return when (path)
            {
                "state:consumption" ->
                {
                    consumption = NumberUtils.safeParseDouble(value)
                    true
                }

                "state:temperature" ->
                {
                    temperature = NumberUtils.safeParseDouble(value)
                    true
                }

                "state:power" ->
                {
                    power = NumberUtils.safeParseDouble(value)
                    true
                }

                else -> false
            }
        }

        return true
    }
}
