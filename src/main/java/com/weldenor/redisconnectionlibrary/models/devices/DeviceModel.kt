package com.weldenor.redisconnectionlibrary.models.devices

enum class DeviceModel(val modelName: String)
{
    /**
     * Each model carries the lowercase string used as its name.
     */
    Lcs("lcs")
}
