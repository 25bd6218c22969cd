/*
 * Holds one handset's name, endpoint type, enabled flag, status, directory number, outgoing trunk
 * line and line. Every field is final, with no setters, so an instance never changes after
 * construction. Serializable works because the fields are Strings, a boolean and enums, which are
 * all serializable.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.io.Serializable;

public class NHHandset implements Serializable {

    private final String name;
    private final HandsetsResponse.NHHandsetEndpointType endpointType;
    private final boolean enabled;
    private final HandsetsResponse.NHHandsetStatus status;
    private final String directoryNumber;
    private final String outgoingTrunkLine;
    private final String line;

    /**
     * Package-private, so only code in this package can create handsets. Arguments are stored as
     * given, with no null checks, so any getter other than isEnabled may return null.
     */
    NHHandset(String name, HandsetsResponse.NHHandsetEndpointType endpointType, boolean enabled, HandsetsResponse.NHHandsetStatus status, String directoryNumber,
              String outgoingTrunkLine, String line) {
        this.name = name;
        this.endpointType = endpointType;
        this.enabled = enabled;
        this.status = status;
        this.directoryNumber = directoryNumber;
        this.outgoingTrunkLine = outgoingTrunkLine;
        this.line = line;
    }

    public String getName() {
        return name;
    }

    public HandsetsResponse.NHHandsetEndpointType getEndpointType() {
        return endpointType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public HandsetsResponse.NHHandsetStatus getStatus() {
        return status;
    }

    public String getDirectoryNumber() {
        return directoryNumber;
    }

    public String getOutgoingTrunkLine() {
        return outgoingTrunkLine;
    }

    public String getLine() {
        return line;
    }
}
