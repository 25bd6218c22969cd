/*
 * Immutable snapshot of one storage device on the box: its label, sizes in kilobytes, device type,
 * file system, disk id and a supported flag. The package-private constructor fills every final
 * field. The createIMCUsbStick factory instead builds a zero-size entry and then sets imcMode, the
 * only mutable field. toString shows the type through a private text mapping.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.dorvovex.internetbox.controller.imc.IMCMode;

import java.io.Serializable;

public class NHUSBDevice implements Serializable {
    private final String label;
    private final long capacityKB;
    private final long freeSpaceKB;
    private final TopologyResponse.NHUSBDeviceType type;
    private final String fsType;
    private final String diskId;
    private final boolean supported;
    private IMCMode imcMode;

    NHUSBDevice(String label, long capacityKB, long freeSpaceKB, TopologyResponse.NHUSBDeviceType type, String fsType,
                String diskId, boolean supported) {
        this.label = label;
        this.capacityKB = capacityKB;
        this.freeSpaceKB = freeSpaceKB;
        this.type = type;
        this.fsType = fsType;
        this.diskId = diskId;
        this.supported = supported;
    }

    public static NHUSBDevice createIMCUsbStick(String label, IMCMode imcMode) {
        // Sizes are zero and the file system and disk id are null, so this entry carries only its
        // label, the USBStick type and the IMC mode.
        NHUSBDevice imcUsbStick = new NHUSBDevice(label, 0, 0, TopologyResponse.NHUSBDeviceType.USBStick, null, null, false);
        imcUsbStick.imcMode = imcMode;
        return imcUsbStick;
    }

    private String stringFromNHUSBDeviceType(TopologyResponse.NHUSBDeviceType type) {
        String retval;

        // Only the SD card and USB disk types get readable text; every other constant, USBStick
        // included, falls to Unknown. A null type throws NullPointerException here, because a
        // switch on a null enum does that.
        switch (type) {
            case NHUSBDeviceTypeSDCard:
                retval = "SD Card";
                break;
            case NHUSBDeviceTypeUSBDisk:
                retval = "USB disk";
                break;
            default:
                retval = "Unknown";
        }

        return retval;
    }

    public String getLabel() {
        return label;
    }

    public long getCapacityKB() {
        return capacityKB;
    }

    public long getFreeSpaceKB() {
        return freeSpaceKB;
    }

    public double getUsedSpacePercentage() {
        // Used share is (capacity - free) * 100 / capacity in double arithmetic, so 1000 KB with
        // 250 free gives 75.0. With zero capacity, as on a stick from createIMCUsbStick, the
        // result is NaN rather than an exception.
        return ((capacityKB - freeSpaceKB) * 100.0) / capacityKB;
    }

    public TopologyResponse.NHUSBDeviceType getType() {
        return type;
    }

    public String getFsType() {
        return fsType;
    }

    public String getDiskId() {
        return diskId;
    }

    public IMCMode getIMCMode() {
        return imcMode;
    }

    public boolean isSupported() {
        return supported;
    }

    @Override
    public String toString() {
        return "NHUSBDevice{" +
                "label='" + label + '\'' +
                ", capacityKB=" + capacityKB +
                ", freeSpaceKB=" + freeSpaceKB +
                ", type ='" + stringFromNHUSBDeviceType(type) + '\'' +
                ", fsType ='" + fsType + '\'' +
                ", diskId ='" + diskId + '\'' +
                ", parent=" + supported +
                '}';
    }
}
