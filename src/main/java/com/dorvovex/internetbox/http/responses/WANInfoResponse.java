/*
 * Wraps the WAN status flag and a nested WanInfo block that Gson reads from the data key. Each
 * public getter reads one WanInfo field and returns null when data is absent, so callers check for
 * null rather than for the block. The MAC address is also withheld while the link is down.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

public class WANInfoResponse {

    /**
     * A missing status key leaves this false, the default for a primitive.
     */
    @SerializedName("status")
    private boolean status;

    /**
     * Stays null when the response has no data key, which is the case every getter below checks
     * first.
     */
    @SerializedName("data")
    private WanInfo data;

    public WANInfoResponse() {
    }

    public String getLinkType() {
        return data == null ? null : data.getLinkType();
    }

    public String getLinkState() {
        return data == null ? null : data.getLinkState();
    }

    public String getProtocol() {
        return data == null ? null : data.getProtocol();
    }

    public String getConnectionState() {
        return data == null ? null : data.getConnectionState();
    }

    public String getIPAddress() {
        return data == null ? null : data.getIpAddress();
    }

    public String getIPv6Address() {
        return data == null ? null : data.getIpV6Address();
    }

    public String getInfo() {
        return data == null ? null : data.getInfo();
    }

    /**
     * Hides the MAC address when the link state is exactly "down" and returns the stored MAC
     * otherwise. For example, "up" returns it and "down" returns null.
     */
    public String getMacAddress() {
        return data == null || data.getLinkState().equals("down") ? null : data.getMacAddress();
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Maps the PascalCase keys of the data object. Only some fields have getters, and the outer
     * class reads them through its null-checking wrappers.
     */
    private class WanInfo {

        @SerializedName("LinkType")
        private String linkType;
        @SerializedName("LinkState")
        private String linkState;
        @SerializedName("MACAddress")
        private String macAddress;
        @SerializedName("Protocol")
        private String protocol;
        @SerializedName("ConnectionState")
        private String connectionState;
        @SerializedName("LastConnectionError")
        private String lastConnectionError;
        @SerializedName("IPAddress")
        private String ipAddress;
        @SerializedName("IPv6Address")
        private String ipV6Address;
        @SerializedName("RemoteGateway")
        private String remoteGateway;
        @SerializedName("DNSServers")
        private String dnsServers;
        @SerializedName("Info")
        private String info;

        public String getLinkType() {
            return linkType;
        }

        public String getLinkState() {
            return linkState;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public String getProtocol() {
            return protocol;
        }

        public String getConnectionState() {
            return connectionState;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public String getDnsServers() {
            return dnsServers;
        }

        public String getIpV6Address() {
            return ipV6Address;
        }

        public String getInfo() {
            return info;
        }
    }

}
