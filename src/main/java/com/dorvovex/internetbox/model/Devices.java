/*
 * Holds the box's own device record and four device lists (LAN, WLAN, USB, DECT) behind the
 * DevicesModel interface. The constructor gives each slot a fresh empty holder, so the getters
 * return non-null values unless a setter is later passed null. Each setter replaces the stored
 * reference, so a list handed in stays shared with the caller.
 */
package com.dorvovex.internetbox.model;

import com.dorvovex.internetbox.interfaces.DevicesModel;

import java.util.ArrayList;
import java.util.List;

public class Devices implements DevicesModel {
    InternetBoxDevice internetBox;
    List<Device> lanDevices;
    List<Device> wlanDevices;
    List<Device> usbDevices;
    List<Device> dectDevices;

    public Devices() {
        internetBox = new InternetBoxDevice();
        lanDevices = new ArrayList<>();
        wlanDevices = new ArrayList<>();
        usbDevices = new ArrayList<>();
        dectDevices = new ArrayList<>();
    }

    public void setInternetBoxDevice(InternetBoxDevice internetBox) {
        this.internetBox = internetBox;
    }

    public void setUsbDevices(List<Device> usbDevices) {
        this.usbDevices = usbDevices;
    }

    public void setDectDevices(List<Device> dectDevices) {
        this.dectDevices = dectDevices;
    }


    @Override
    public List<Device> getLanDevices() {
        return lanDevices;
    }

    public void setLanDevices(List<Device> lanDevices) {
        this.lanDevices = lanDevices;
    }

    @Override
    public List<Device> getWlanDevices() {
        return wlanDevices;
    }

    public void setWlanDevices(List<Device> wlanDevices) {
        this.wlanDevices = wlanDevices;
    }

    /**
     * The telephone list is the DECT list stored by setDectDevices.
     */
    @Override
    public List<Device> getTelephoneDevices() {
        return dectDevices;
    }

    @Override
    public List<Device> getUSBDevices() {
        return usbDevices;
    }

    @Override
    public InternetBoxDevice getInternetBox() {
        return internetBox;
    }
}
