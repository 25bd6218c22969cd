/*
 * Immutable, serializable holder for one VPN entry: a key, a user name and a public IP, passed in
 * by package code and returned unchanged by public getters.
 */
package nl.symevan.homengti.internal.network;

import java.io.Serializable;

public class NHVPNNode implements Serializable {
    private final String key;
    private final String vpnUsername;
    private final String vpnPublicIP;

    /**
     * Arguments are stored as given and none is checked, so any may be null; toString then prints
     * the text "null" for it.
     */
    NHVPNNode(String key, String vpnUsername, String vpnPublicIP) {
        this.key = key;
        this.vpnUsername = vpnUsername;
        this.vpnPublicIP = vpnPublicIP;
    }

    @Override
    public String toString() {
        return "NHVPNNode{" +
                "key='" + key + '\'' +
                ", vpnUsername='" + vpnUsername + '\'' +
                ", vpnPublicIP='" + vpnPublicIP + '\'' +
                '}';
    }

    public String getKey() {
        return key;
    }

    public String getVpnUsername() {
        return vpnUsername;
    }

    public String getVpnPublicIP() {
        return vpnPublicIP;
    }
}
