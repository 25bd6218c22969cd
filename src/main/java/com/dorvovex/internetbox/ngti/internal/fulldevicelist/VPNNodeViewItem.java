/*
 * Serializable view wrapper around one VPN node that exposes only its username and public IP,
 * reading both from the node on each call.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.dorvovex.internetbox.ngti.internal.network.NHVPNNode;

import java.io.Serializable;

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
