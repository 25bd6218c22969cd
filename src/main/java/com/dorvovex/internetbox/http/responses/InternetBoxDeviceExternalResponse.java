/*
 * Gson reads the router's external-connection JSON into a private nested holder under the "data"
 * key. The two public getters turn that holder into display strings and substitute an empty string
 * when the data is missing. The MAC address is also withheld while the link is reported as down.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InternetBoxDeviceExternalResponse {
    /**
     * Left null by Gson when the JSON has no "data" key, so both getters check it before reading.
     */
    @SerializedName("data")
    private InternetBoxDataExternal data;

    public String getExternalIPAddress()
    {
        // With no data block this yields "" instead of null. If the block is present but has no
        // IPAddress, the result is whatever Gson left in the field.
        return (null != data) ? data.getIpAddress() : "";
    }

    public String getMacAddress() {
        // The MAC is returned only when data exists and LinkState is not "down"; otherwise "".
        // LinkState is dereferenced directly here, so this path expects it to be present whenever
        // data is.
        return ((null != data) && (!data.getLinkState().equals("down"))) ? data.getMacAddress() : "";
    }


    private class InternetBoxDataExternal{
        @Expose
        @SerializedName("LinkType")
        public String linkType;
        @Expose
        @SerializedName("LinkState")
        public String linkState;
        @Expose
        @SerializedName("MACAddress")
        public String macAddress;
        @Expose
        @SerializedName("Protocol")
        public String protocol;
        @Expose
        @SerializedName("ConnectionState")
        public String connectionState;
        @Expose
        @SerializedName("IPAddress")
        public String ipAddress;
        @Expose
        @SerializedName("RemoteGateway")
        public String remoteGateway;
        @Expose
        @SerializedName("DNSServers")
        public String dnsServers;
        @Expose
        @SerializedName("IPv6Address")
        public String iPv6Address;
        @Expose
        @SerializedName("Info")
        public String info;
        @Expose
        @SerializedName("LastConnectionError")
        public String lastConnectionError;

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

        public String getRemoteGateway() {
            return remoteGateway;
        }

        public String getDnsServers() {
            return dnsServers;
        }

        public String getIPv6Address() {
            return iPv6Address;
        }

        public String getInfo() {
            return info;
        }
    }
}
