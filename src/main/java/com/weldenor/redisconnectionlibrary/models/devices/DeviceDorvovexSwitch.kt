package com.weldenor.redisconnectionlibrary.models.devices

import com.weldenor.redisconnectionlibrary.utils.RedisUtils

class DeviceDorvovexSwitch : DeviceSwitch {

    var ledStatus: Boolean = false

    var authToken: String? = null

    constructor(id: String) : super(id)
    {
        deviceType = DeviceType.DORVOVEX_SWITCH
    }

    /**
     * Only a value exactly equal to on lights the LED; a missing token key leaves authToken null,
     * unlike a key that is present with a null value.
     */
    constructor(id: String, values: Map<String, String?>) : this(id)
    {
        ledStatus = values["state:led_status"] == "on"
        if (values.containsKey("meta:auth_token"))
        {
            // a null token is stored as an empty one
            authToken = values["meta:auth_token"] ?: ""
        }
    }

    fun led(on: Boolean)
    {
        sendCommand("led", "state", RedisUtils.getOnOffString(on))
    }

    /**
     * Built from the id alone, then copyData fills in the base and own fields.
     */
    override fun clone(): Device
    {
        val dev = DeviceDorvovexSwitch(id)
        dev.copyData(this)
        return dev
    }

    override fun copyData(other: Device)
    {
        super.copyData(other)

        // Throws ClassCastException if other is not a DeviceDorvovexSwitch.
        val otherDevice = other as DeviceDorvovexSwitch
        ledStatus = otherDevice.ledStatus
        authToken = otherDevice.authToken
    }

    override fun handleValueChange(path: String?, value: String?): Boolean
    {
        if (!super.handleValueChange(path, value))
        {
            return when (path)
            {
                "state:led_status" ->
                {
                    ledStatus = RedisUtils.parseOnOffString(value)
                    true
                }

                "meta:auth_token" ->
                {
                    // a null token is stored as an empty one
                    authToken = value ?: ""
                    true
                }

                else -> false
            }
        }

        return true
    }

    override fun isUpdatePermittedForThisDevice(): Boolean = true
}
