package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.R;

/**
 * The {@link USBDevice} class represents a USB device connected to the
 * Internet Box.
 */
public class USBDevice implements Device {

    /*
     * The USB Device Name.
     */
    @SerializedName("label")
    private String name;

    /*
     * The USB Device total disk space.
     */
    @SerializedName("capacity")
    private Double totalSpace;

    /*
     * The USB Device free disk space.
     */
    @SerializedName("freeSpace")
    private Double freeSpace;


    /*
     * The USB Device supported state.
     */
    @SerializedName("supported")
    private boolean supported;

    /*
     * The USB Device type.
     */
    @SerializedName("type")
    private String type;

    @Override
    public int getIconID() {
       // Throws NullPointerException when type was absent from the JSON; any type other than
       // "usb-disk" gets the memory card icon.
       if (type.equals("usb-disk")) {
           return R.drawable.icon_011_usb_stick;
       } else {
           return R.drawable.icon_009_memory_card;
       }
    }

    @Override
    public Device.DeviceType getType() {
        return DeviceType.USB;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sizes are boxed Doubles and stay null when the JSON omits the field.
     */
    public Double getTotalSpace() {
        return totalSpace;
    }

    public Double getFreeSpace() {
        return freeSpace;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public void setType(String type) {
        this.type = type;
    }
}
