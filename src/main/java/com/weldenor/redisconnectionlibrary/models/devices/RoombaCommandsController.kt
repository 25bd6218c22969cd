package com.weldenor.redisconnectionlibrary.models.devices

/**
 * onSuccess is optional and defaults to null, so callers may omit it.
 */
interface RoombaCommandsController
{
    fun clear()

    fun isServerDown() : Boolean

    fun sendCommand(
        device: DeviceRoomba,
        name: String,
        onSuccess : (()->Unit)? = null
    )

    fun sendStartWithMap(
        device: DeviceRoomba,
        pmapId: String?,
        regions: List<DeviceRoomba.Region?>?,
        onSuccess : (()->Unit)? = null
    )

}
