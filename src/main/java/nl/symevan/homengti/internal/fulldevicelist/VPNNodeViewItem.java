/*
 * Wraps a VPN node for the device list and reads its username and public IP from that node on
 * every call, keeping no copy of either.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import java.io.Serializable;

import nl.symevan.homengti.internal.network.NHVPNNode;

public class VPNNodeViewItem implements Serializable {

    private NHVPNNode vpnNode;

    public VPNNodeViewItem(NHVPNNode vpnNode) {
        this.vpnNode = vpnNode;
    }

    public String getVpnUsername() {
        return vpnNode.getVpnUsername();
    }

    public String getVpnIp() {
        return vpnNode.getVpnPublicIP();
    }
}
