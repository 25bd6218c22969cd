/*
 * Models a Wi-Fi button that always reports itself online, and therefore on, whatever its state.
 * Battery info needs the firmware check against 2.61 plus a non-null battery value, and ButtonType
 * holds the model codes that isPlus compares against.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

public class DeviceWifiButton extends Device {

    private static final String BATTERY_INFO_AVAILABLE_MIN_FIRMWARE_VERSION = "2.61";

    public DeviceWifiButton(String id) {
        super(id);
        deviceType = DeviceType.BUTTON;
    }

    public DeviceWifiButton(DeviceWifiButton deviceButton) {
        super(deviceButton);
    }

    @Override
    public Device clone() {
        return new DeviceWifiButton(this);
    }

    public boolean isBatteryInfoAvailable() {
        return checkVersion(BATTERY_INFO_AVAILABLE_MIN_FIRMWARE_VERSION) && getBattery() != null;
    }

    /**
     * True only when the model equals "wbp"; any other model, including null, gives false.
     */
    public boolean isPlus() {
        return ButtonType.PLUS.getName().equals(model);
    }

    @Override
    public boolean isOn() {
        return isOnline();
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    public enum ButtonType {
        PLUS("wbp"),
        NORMAL("wbs");

        private String name;

        ButtonType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
