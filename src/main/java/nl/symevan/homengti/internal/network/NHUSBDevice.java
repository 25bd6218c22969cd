/*
 * Holds one USB storage device as an immutable, serializable value: label, sizes in KB, type,
 * filesystem, disk id and a supported flag, all fixed at construction. Besides plain getters, it
 * derives a used-space percentage and a readable toString.
 */
package nl.symevan.homengti.internal.network;

import java.io.Serializable;

public class NHUSBDevice implements Serializable {
    private final String label;
    private final long capacityKB;
    private final long freeSpaceKB;
    private final TopologyResponse.NHUSBDeviceType type;
    private final String fsType;
    private final String diskId;
    private final boolean supported;

    NHUSBDevice(String label, long capacityKB, long freeSpaceKB, TopologyResponse.NHUSBDeviceType type, String fsType, String diskId, boolean supported) {
        this.label = label;
        this.capacityKB = capacityKB;
        this.freeSpaceKB = freeSpaceKB;
        this.type = type;
        this.fsType = fsType;
        this.diskId = diskId;
        this.supported = supported;
    }

    /**
     * Turns the type into a display word for toString; any type other than USB disk or SD card
     * prints "Unknown".
     */
    private String stringFromNHUSBDeviceType(TopologyResponse.NHUSBDeviceType type) {
        String string;
        switch (type) {
            case NHUSBDeviceTypeUSBDisk:
                string = "USB disk";
                break;
            case NHUSBDeviceTypeSDCard:
                string = "SD Card";
                break;
            default:
                string = "Unknown";
                break;
        }
        return string;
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

    /**
     * Returns used space as a share of capacity; for example, a capacity of 1000 KB with 250 KB
     * free gives 75.0. The factor 100.0 makes the arithmetic floating-point, so a capacity of 0
     * does not throw but yields NaN when free space is also 0, and an infinity otherwise.
     */
    public double getUsedSpacePercentage() {
        return ((capacityKB - freeSpaceKB) * 100.0) / (double) capacityKB;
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
