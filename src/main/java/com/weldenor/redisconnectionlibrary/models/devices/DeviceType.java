/*
 * Lists device kinds, each tied to a device class name and optionally a vendor, and resolves a
 * class/vendor pair to a kind. find scans in declaration order and returns the first match, so an
 * entry without a vendor matches any vendor of its class, and earlier entries win. It returns null
 * when nothing matches.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

public enum DeviceType {
    NEW_DEVICE(DeviceClass.NewDevice.getClassName()),
    GATEWAY(DeviceClass.Gateway.getClassName()),
    MYSTROM_SWITCH(DeviceClass.Switch.getClassName(), "mystrom"),
    DORVOVEX_SWITCH(DeviceClass.Switch.getClassName(), "dorvovex"),
    HUE_SWITCH(DeviceClass.Switch.getClassName(), "philips"),
    QBEE_CAMERA(DeviceClass.Camera.getClassName(), "askey"),
    LOGITECH_CAMERA(DeviceClass.Camera.getClassName(), "logitech"),
    HUE_BULB(DeviceClass.Bulb.getClassName(), "philips"),
    MYSTROM_BULB(DeviceClass.Bulb.getClassName(), "mystrom"),
    IKEA_BULB(DeviceClass.Bulb.getClassName(), "ikea"),
    SONOS(DeviceClass.Speaker.getClassName()),
    NETATMO(DeviceClass.Sensor.getClassName(), "netatmo"),
    GIGASET(DeviceClass.AlarmSystem.getClassName(), "gigaset"),
    GIGASET_SENSOR(DeviceClass.Sensor.getClassName(), "gigaset"),
    GIGASET_BUTTON(DeviceClass.Button.getClassName(), "gigaset"),
    GLOBAL_ACTION(DeviceClass.GlobalAction.getClassName()),
    BRIDGE(DeviceClass.Bridge.getClassName()),
    BUTTON(DeviceClass.Button.getClassName(), "mystrom"),
    MOTION_SENSOR(DeviceClass.Sensor.getClassName(), "mystrom"),
    VOICE_ASSISTANT(DeviceClass.Assistant.getClassName()),
    ROOMBA(DeviceClass.CleaningRobot.getClassName(), "iRobot");

    private String deviceClass;
    private String deviceVendor;

    DeviceType(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    DeviceType(String deviceClass, String deviceVendor) {
        this.deviceClass = deviceClass;
        this.deviceVendor = deviceVendor;
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public String getDeviceVendor() {
        return deviceVendor;
    }

    /**
     * device must not be null; its class name and vendor are passed to the string lookup.
     */
    public static DeviceType find(NewDevice device) {
        return DeviceType.find(device.getClassName(), device.getVendor());
    }

    /**
     * The class match ignores case. A null vendor on an entry acts as a wildcard, while a null
     * deviceVendor argument matches only wildcard entries. Example: a switch-class device with
     * vendor "Philips" skips MYSTROM_SWITCH and DORVOVEX_SWITCH and returns HUE_SWITCH.
     */
    public static DeviceType find(String deviceClass, String deviceVendor) {
        for (DeviceType deviceType : DeviceType.values()) {
            if (deviceType.deviceClass.equalsIgnoreCase(deviceClass)) {
                if (deviceType.deviceVendor == null || deviceType.deviceVendor.equalsIgnoreCase(deviceVendor)) {
                    return deviceType;
                }
            }
        }
        return null;
    }
}
