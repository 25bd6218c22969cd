/*
 * Mutable holder for the chosen connection type, expansion type and paired topology node.
 */
package nl.symevan.homengti.internal;

import nl.symevan.homengti.internal.network.NHTopologyNode;

public class Settings {

    /**
     * Defaults are a cable connection and WLAN expansion; pairedNode stays null until
     * setPairedNode is called.
     */
    private ConnectionType connectionType = ConnectionType.CABLE_CONNECTION;
    private ExpandType expandType = ExpandType.WLAN_EXPAND;
    private NHTopologyNode pairedNode;

    /**
     * Plain getters and setters with no validation or synchronization, so null can be stored in
     * any field.
     */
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
        CABLE_CONNECTION, WLAN_CONNECTION
    }

    public enum ExpandType {
        TVBOX_EXPAND, WLAN_EXPAND
    }
}
