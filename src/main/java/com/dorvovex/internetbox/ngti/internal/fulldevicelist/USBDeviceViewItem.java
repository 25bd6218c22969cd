/*
 * Wraps one USB storage device from the network layer and turns its raw fields into display
 * strings. Sizes arrive in kilobytes, with -1 meaning unknown; capacityString converts them to
 * bytes and bytesToHuman picks a 1024-based unit. Most text comes from the Resources argument, but
 * the 4G stick status reads its strings through AppHolder. getSpaceDescription depends on
 * isSupported, which needs both the device's own flag and a known type.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.content.res.Resources;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.network.NHUSBDevice;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * Serializing this item also serializes the wrapped device, so that type must be serializable too.
 */
public class USBDeviceViewItem implements Serializable {

    private final NHUSBDevice usbDevice;

    public USBDeviceViewItem(NHUSBDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    public enum USBDeviceType {
        USB_DEVICE_TYPE_UNKNOWN,
        USB_DEVICE_TYPE_DISK,
        USB_DEVICE_TYPE_SD_CARD,
        USB_DEVICE_TYPE_STICK,
    }

    /**
     * Keeps at most one decimal digit and drops a trailing zero, so 2.0 gives "2" and 1.5 gives
     * "1.5"; the decimal separator follows the default locale.
     */
    private static String floatForm(double d) {
        return new DecimalFormat("#.#").format(d);
    }

    /**
     * Example: 1536 is at least Kb but below Mb, so 1536 / 1024 = 1.5 gives "1.5", a space and the
     * KB string.
     */
    public static String bytesToHuman(long size, Resources resources) {
        long Kb = 1024 * 1L;
        long Mb = Kb * 1024;
        long Gb = Mb * 1024;
        long Tb = Gb * 1024;
        long Pb = Tb * 1024;
        long Eb = Pb * 1024;

        if (size < Kb) {
            return floatForm(size) + " " + resources.getString(R.string.deviceListUsbSizeByte);
        }
        if (size >= Kb && size < Mb) {
            return floatForm((double) size / Kb) + " " + resources.getString(R.string.deviceListUsbSizeKb);
        }
        if (size >= Mb && size < Gb) {
            return floatForm((double) size / Mb) + " " + resources.getString(R.string.deviceListUsbSizeMb);
        }
        if (size >= Gb && size < Tb) {
            return floatForm((double) size / Gb) + " " + resources.getString(R.string.deviceListUsbSizeGb);
        }
        if (size >= Tb && size < Pb) {
            return floatForm((double) size / Tb) + " " + resources.getString(R.string.deviceListUsbSizeTb);
        }
        if (size >= Pb && size < Eb) {
            return floatForm((double) size / Pb) + " " + resources.getString(R.string.deviceListUsbSizePb);
        }
        // Sizes of Eb or more reach this line and are printed as a raw byte count with no unit.
        return floatForm(size);
    }

    private String emptyOrNullToDash(String string) {
        if (string == null || string.isEmpty()) {
            return "-";
        }
        return string;
    }

    /**
     * Values other than the sentinel are kilobytes and are multiplied by 1024 before formatting:
     * 2097152 KB becomes 2147483648 bytes, shown as "2" and the GB string.
     */
    private String capacityString(long capacityInKb, Resources resources) {
        if (capacityInKb == -1) {
            return "-";
        } else {
            return bytesToHuman(capacityInKb * 1024, resources);
        }
    }

    public String getLabel() {
        return usbDevice.getLabel();
    }

    public String getCapacity(Resources resources) {
        return capacityString(usbDevice.getCapacityKB(), resources);
    }

    public String getFreeSpace(Resources resources) {
        return capacityString(usbDevice.getFreeSpaceKB(), resources);
    }

    /**
     * Used space is capacity minus free space. If either side is -1 a dash is shown.
     */
    public String getUsedSpace(Resources resources) {
        // This check comes before the subtraction, because a -1 would otherwise be used as a real
        // size.
        if (usbDevice.getCapacityKB() == -1 || usbDevice.getFreeSpaceKB() == -1) {
            return "-";
        }
        // Example: capacity 1048576 KB and free 262144 KB leave 786432 KB, which is shown as "768"
        // and the MB string.
        long usedSpace = usbDevice.getCapacityKB() - usbDevice.getFreeSpaceKB();
        return capacityString(usedSpace, resources);
    }

    public double getUsedSpacePercentage() {
        return usbDevice.getUsedSpacePercentage();
    }

    public String getSpaceDescription(Resources resources) {
        if (!isSupported()) {
            return resources.getString(R.string.deviceListUSBMessageUnsupported);
        }

        // The format string gets the free space first and the capacity second, so its placeholders
        // must follow that order.
        return String.format(
                resources.getString(R.string.deviceListUSBMessageAvailable),
                getFreeSpace(resources),
                getCapacity(resources));
    }

    public USBDeviceType getType() {
        // A null network type would throw NullPointerException at this switch; values not listed
        // here map to UNKNOWN.
        switch (usbDevice.getType()) {
            case NHUSBDeviceTypeUnknown:
                return USBDeviceType.USB_DEVICE_TYPE_UNKNOWN;
            case NHUSBDeviceTypeUSBDisk:
                return USBDeviceType.USB_DEVICE_TYPE_DISK;
            case NHUSBDeviceTypeSDCard:
                return USBDeviceType.USB_DEVICE_TYPE_SD_CARD;
            case USBStick:
                return USBDeviceType.USB_DEVICE_TYPE_STICK;
            default:
                return USBDeviceType.USB_DEVICE_TYPE_UNKNOWN;
        }
    }

    public String getFsType() {
        return emptyOrNullToDash(usbDevice.getFsType());
    }

    public String getDisplayableDeviceType(Resources resources) {
        switch (getType()) {
            case USB_DEVICE_TYPE_SD_CARD:
                return resources.getString(R.string.sdCard);
            case USB_DEVICE_TYPE_STICK:
                return resources.getString(R.string.UsbStick);
            case USB_DEVICE_TYPE_DISK:
                return resources.getString(R.string.usbDisk);
            default:
                return "";
        }
    }

    public String getUsb4GStickStatus() {
        // Null is checked first because switching on a null enum throws; modes not listed below
        // also give an empty string.
        if (usbDevice.getIMCMode() == null) {
            return "";
        }

        switch (usbDevice.getIMCMode()) {
            case ACTIVE:
                return AppHolder.getString(R.string.InternetMobileConnectActive);
            case UNCONFIGURED:
                return AppHolder.getString(R.string.InternetMobileConnectUnconfigured);
            case STANDBY:
                return AppHolder.getString(R.string.InternetMobileConnectStandby);
            default:
                return "";
        }
    }

    public String getDiskId() {
        return emptyOrNullToDash(usbDevice.getDiskId());
    }

    public boolean isSupported() {
        // A device that the network layer marks as supported but whose type is unknown still
        // counts as unsupported here.
        return usbDevice.isSupported() && (usbDevice.getType() != TopologyResponse.NHUSBDeviceType.NHUSBDeviceTypeUnknown);
    }
}
