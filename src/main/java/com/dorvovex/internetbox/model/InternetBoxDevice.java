/*
 * Represents the box itself as a device with a fixed router icon and type. It carries its name and
 * local, access-point, MAC and external addresses, which callers fill in through setters.
 */
package com.dorvovex.internetbox.model;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class InternetBoxDevice implements Device {
    private String name;
    private String apIP;
    private String localIP;
    private String macAddress;
    private String externalIP;

    /**
     * The name starts as a localized string and every address field starts as "", so the getters
     * never return null until a setter stores one.
     */
    public InternetBoxDevice() {
        name = AppHolder.getString(R.string.InternetBoxData);
        localIP = "";
        apIP = "";
        macAddress = "";
        externalIP = "";
    }


    @Override
    public int getIconID() {
        // Always the same icon, whatever the stored data.
        return R.drawable.icon_dorvovex_006_modemwlan;
    }

    @Override
    public DeviceType getType() {
        return DeviceType.INTERNET_BOX;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getExternalIP() {
        return externalIP;
    }

    public String getLocalIP() {
        return localIP;
    }

    public String getApIP() {
        return apIP;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLocalIP(String localIP) {
        this.localIP = localIP;
    }

    public void setApIP(String apIP) {
        this.apIP = apIP;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * Set external ip address
     *
     * @param externalIP External IP address.
     */
    public void setExternalIP(String externalIP) {
        this.externalIP = externalIP;
    }
}
