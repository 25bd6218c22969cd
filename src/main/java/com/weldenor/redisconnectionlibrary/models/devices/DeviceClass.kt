/*
 * Device categories, each with a string name; only GlobalAction's name is not lowercase.
 */
package com.weldenor.redisconnectionlibrary.models.devices

enum class DeviceClass(@get:JvmName("classNameValue") val className: String)
{

    NewDevice("newdevice"),
    Gateway("gateway"),
    Switch("switch"),
    Camera("camera"),
    Bulb("bulb"),
    Speaker("speaker"),
    Sensor("sensor"),
    AlarmSystem("alarmsystem"),
    Button("button"),
    GlobalAction("GlobalAction"),
    Bridge("bridge"),
    Assistant("assistant"),
    CleaningRobot("cleaningrobot");

    /**
     * The property getter is renamed to classNameValue so that this method can keep the
     * getClassName JVM signature.
     */
    fun getClassName(): String = className
}
