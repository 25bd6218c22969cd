package nl.symevan.homengti.internal.fulldevicelist;

import android.content.res.Resources;

import java.io.Serializable;
import java.text.DecimalFormat;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.network.NHUSBDevice;
import nl.symevan.homengti.internal.network.TopologyResponse;

/**
 * USB device view item
 *
 */
public class USBDeviceViewItem implements Serializable {

    private final NHUSBDevice usbDevice;

    public USBDeviceViewItem(NHUSBDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    /**
     * Keeps at most one decimal, e.g. 1.25 gives "1.2" under the default half-even rounding and
     * 3.0 gives "3".
     */
    private static String floatForm(double d) {
        return new DecimalFormat("#.#").format(d);
    }

    /**
     * Get a human readable representation of a size in bytes
     *
     * @param bytes     in bytes
     * @param resources to get localized strings
     * @return human readable size
     */
    public static String bytesToHuman(long bytes, Resources resources) {

        // Binary multiples: K = 1024, M = 1048576 and so on; E = 2^60 still fits in a long.
        long K = 1024;
        long M = K * K;
        long G = M * K;
        long T = G * K;
        long P = T * K;
        long E = P * K;

        double kilo = K;
        double mega = M;
        double giga = G;
        double tera = T;
        double peta = P;
        double exa = E;

        // Negative sizes also land here, so they print as bytes, e.g. -5 gives "-5" with the byte
        // unit.
        if (bytes < kilo) {
            return floatForm(bytes) + " " + resources.getString(R.string.full_device_list_usb_size_byte);
        }
        if (bytes >= kilo && bytes < mega) {
            // Example: 1536 bytes is 1536 / 1024 = 1.5, shown as "1.5" with the kilobyte unit.
            return floatForm(bytes / kilo) + " " + resources.getString(R.string.full_device_list_usb_size_kb);
        }
        if (bytes >= mega && bytes < giga) {
            return floatForm(bytes / mega) + " " + resources.getString(R.string.full_device_list_usb_size_mb);
        }
        if (bytes >= giga && bytes < tera) {
            return floatForm(bytes / giga) + " " + resources.getString(R.string.full_device_list_usb_size_gb);
        }
        if (bytes >= tera && bytes < peta) {
            return floatForm(bytes / tera) + " " + resources.getString(R.string.full_device_list_usb_size_tb);
        }
        if (bytes >= peta && bytes < exa) {
            return floatForm(bytes / peta) + " " + resources.getString(R.string.full_device_list_usb_size_pb);
        }
        // Values of one exabyte or more are printed as a plain number with no unit.
        return floatForm(bytes);
    }

    private String emptyOrNullToDash(String string) {
        if (string != null && !string.isEmpty()) {
            return string;
        } else {
            return "-";
        }
    }

    private String capacityString(long capacityInKb, Resources resources) {
        // -1 marks an unknown size and shows as "-"; any other negative value is still formatted.
        if (capacityInKb == -1) {
            return "-";
        }

        // Converts kilobytes to bytes, e.g. 2048 KB becomes 2097152 bytes, which is shown as "2"
        // with the megabyte unit.
        return bytesToHuman(capacityInKb * 1024, resources);
    }

    /**
     * Get the label of the USB Device
     *
     * @return the label
     */
    public String getLabel() {
        return usbDevice.getLabel();
    }

    /**
     * Get the capacity of the device
     *
     * @param resources resources to get localized strings from
     * @return capacity
     */
    public String getCapacity(Resources resources) {
        return capacityString(usbDevice.getCapacityKB(), resources);
    }

    /**
     * Get the free space of the device
     *
     * @param resources resources to get localized strings from
     * @return free space
     */
    public String getFreeSpace(Resources resources) {
        return capacityString(usbDevice.getFreeSpaceKB(), resources);
    }

    /**
     * Get the used space of the device
     *
     * @param resources resources to get localized strings from
     * @return used space
     */
    public String getUsedSpace(Resources resources) {
        // If either value is the -1 marker the used space is unknown and shows as "-".
        if (usbDevice.getCapacityKB() == -1 || usbDevice.getFreeSpaceKB() == -1) {
            return "-";
        }
        return capacityString(usbDevice.getCapacityKB() - usbDevice.getFreeSpaceKB(), resources);
    }

    /**
     * Get the used space percentage of the device
     *
     * @return percent used
     */
    public double getUsedSpacePercentage() {
        return usbDevice.getUsedSpacePercentage();
    }

    /**
     * Get the short description of the available space
     *
     * @param resources resources to get localized strings from
     * @return free space string format, capacity
     */
    public String getSpaceDescription(Resources resources) {
        // Unsupported devices, and devices of unknown type, get a fixed message instead of size
        // figures.
        if (!isSupported()) {
            return resources.getString(R.string.full_device_list_usb_message_unsupported);
        } else {
            return String.format(resources.getString(R.string.full_device_list_usb_message_available), getFreeSpace(resources), getCapacity(resources));
        }
    }

    /**
     * Get the type of the usb device
     *
     * @return type of usb device
     * @see USBDeviceType
     * @see TopologyResponse.NHUSBDeviceType
     */
    public USBDeviceType getType() {
        switch (usbDevice.getType()) {
            case NHUSBDeviceTypeUnknown:
                return USBDeviceType.USB_DEVICE_TYPE_UNKNOWN;

            case NHUSBDeviceTypeUSBDisk:
                return USBDeviceType.USB_DEVICE_TYPE_DISK;

            case NHUSBDeviceTypeSDCard:
                return USBDeviceType.USB_DEVICE_TYPE_SD_CARD;

            default:
                return USBDeviceType.USB_DEVICE_TYPE_UNKNOWN;
        }
    }

    public String getFsType() {
        return emptyOrNullToDash(usbDevice.getFsType());
    }

    public String getDisplayableDeviceType(Resources resources) {
        switch (getType()) {
            case USB_DEVICE_TYPE_DISK:
                return resources.getString(R.string.usbDisk);

            case USB_DEVICE_TYPE_SD_CARD:
                return resources.getString(R.string.sdCard);

            // Unknown types show no label rather than a placeholder.
            case USB_DEVICE_TYPE_UNKNOWN:
            default:
                return "";
        }
    }

    public String getDiskId() {
        return emptyOrNullToDash(usbDevice.getDiskId());
    }

    /**
     * Is the device supported
     *
     * @return true if the device is supported
     */
    public boolean isSupported() {
        // Needs both the device's own supported flag and a known type.
        return usbDevice.isSupported() && usbDevice.getType() != TopologyResponse.NHUSBDeviceType.NHUSBDeviceTypeUnknown;
    }

    /**
     * Different types of usb devices
     *
     */
    public enum USBDeviceType {
        USB_DEVICE_TYPE_UNKNOWN,
        USB_DEVICE_TYPE_DISK,
        USB_DEVICE_TYPE_SD_CARD
    }
}
