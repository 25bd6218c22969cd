package com.weldenor.redisconnectionlibrary.models.devices

enum class DeviceDomain(val domainName: String)
{
    /**
     * The domain name is stored in upper case, not matching the enum constant's casing.
     */
    Mystrom("MYSTROM")
}
