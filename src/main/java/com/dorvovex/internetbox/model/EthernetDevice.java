/*
 * Models a network client read by Gson from the box's host list, exposing its name, MAC, IPv4/IPv6
 * addresses, activity state and connection type. The icon is chosen from a device type string,
 * resolved through deviceType and mapped by DeviceIconUtils. Address lists start empty, so the
 * address getters return "" or an empty list when nothing was sent.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.converter.DeviceIconUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Representation of an ethernet device.
 */
public class EthernetDevice implements Device {
    @SerializedName("Name")
    private String name;

    @SerializedName("PhysAddress")
    private String macAddress;

    @SerializedName("DeviceType")
    public String deviceType;

    @SerializedName("IPv4Address")
    private List<Address> ipAddresses = new ArrayList<>();

    @SerializedName("IPv6Address")
    private List<Address> ipv6Addresses = new ArrayList<>();

    @SerializedName("Key")
    public String key;

    @SerializedName("Tags")
    public String tags;

    @SerializedName("LastConnection")
    public Date lastConnection;

    @SerializedName("Alternative")
    public List<Object> alternative = new ArrayList<>();

    @SerializedName("Active")
    public boolean active;

    @SerializedName("DeviceTypes")
    public List<DeviceResponseType> deviceTypes = new ArrayList<>();

    @Override
    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int getIconID() {
        return DeviceIconUtils.getDeviceIconByDeviceType(deviceType());
    }

    @Override
    public DeviceType getType() {
        return DeviceType.ETHERNET;
    }

    public List<DeviceResponseType> getDeviceTypes() {
        return deviceTypes;
    }

    /**
     * Prefers the top-level DeviceType string. When that is empty, it falls back to the first
     * DeviceTypes entry's type, and to "" when that list is null or empty.
     */
    private String deviceType() {
        if (!deviceType.isEmpty()) return deviceType;
        if (getDeviceTypes() == null || getDeviceTypes().size() <= 0) return "";
        return getDeviceTypes().get(0).getType();
    }

    /**
     * Only the first listed address is returned; getIpAddresses gives all of them.
     */
    public String getIpAddress() {
        return !ipAddresses.isEmpty() ? ipAddresses.get(0).getAddress() : "";
    }

    public String getIpv6Address() {
        return !ipv6Addresses.isEmpty() ? ipv6Addresses.get(0).getAddress() : "";
    }

    /**
     * Builds a new list on each call, so changing it does not affect the device.
     */
    public List<String> getIpAddresses() {
        List<String> addresses = new ArrayList<>();
        for (Address address : ipAddresses) {
            addresses.add(address.address);
        }
        return addresses;
    }

    public List<String> getIPv6Addresses() {
        List<String> addresses = new ArrayList<>();
        for (Address address : ipv6Addresses) {
            addresses.add(address.address);
        }
        return addresses;
    }

    public boolean areAddressesEmpty() {
        return ipAddresses.isEmpty() && ipv6Addresses.isEmpty();
    }

    /**
     * The device counts as an alternative only when the Alternative list has at least two entries
     * and its first entry does not equal this device's Key.
     */
    public boolean isDeviceAlternative() {
        return alternative.size() > 1 && !alternative.get(0).equals(key);
    }

    /**
     * Any Tags value containing "eth" as a substring, such as "lan eth", gives ethernet; every
     * other value gives wifi.
     */
    public ConnectionType getConnectionType() {
        return tags.contains("eth") ? ConnectionType.ethernet : ConnectionType.wifi;
    }

    public boolean isActive() {
        return active;
    }

    public Date getLastConnection() {
        return lastConnection;
    }

    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Inner element of the IPv4Address and IPv6Address arrays; only the Address key is read.
     */
    public class Address {

        @SerializedName("Address")
        private String address;

        public String getAddress() {
            return address;
        }

    }

    /**
     * Inner element of the DeviceTypes array; only Type is exposed, and it feeds the fallback in
     * deviceType.
     */
    public class DeviceResponseType {

        @SerializedName("Source")
        private String source;

        @SerializedName("Type")
        private String type;

        public String getType() {
            return type;
        }

    }
}
