/*
 * Holds three mutable user choices: the connection type, the expansion type and a paired topology
 * node. A new instance starts with CABLE_CONNECTION and WLAN_EXPAND, while the paired node stays
 * null until setPairedNode is called. The setters accept null without checks.
 */
package com.dorvovex.internetbox.ngti.internal;

import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;

public class Settings {
    private ConnectionType connectionType = ConnectionType.CABLE_CONNECTION;
    private ExpandType expandType = ExpandType.WLAN_EXPAND;
    /**
     * Null until set, so callers that read it must handle null.
     */
    private NHTopologyNode pairedNode;
    public Settings() {
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public ExpandType getExpandType() {
        return expandType;
    }

    public void setExpandType(ExpandType expandType) {
        this.expandType = expandType;
    }

    public NHTopologyNode getPairedNode() {
        return pairedNode;
    }

    public void setPairedNode(NHTopologyNode pairedNode) {
        this.pairedNode = pairedNode;
    }

    public enum ConnectionType {
        CABLE_CONNECTION,
        WLAN_CONNECTION
    }

    public enum ExpandType {
        TVBOX_EXPAND,
        WLAN_EXPAND
    }
}
