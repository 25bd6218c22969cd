/*
 * Immutable, serializable record of one handset: name, endpoint type, enabled flag, status,
 * directory number, outgoing trunk line and line. The values are set once through a
 * package-private constructor and exposed by plain getters.
 */
package nl.symevan.homengti.internal.network;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Class which describes the properties of a Handset device
 */
public class NHHandset implements Serializable {

    private final String name;
    /**
     * Endpoint type and status use enums declared in HandsetsResponse, and enums are serializable,
     * so these fields keep the class serializable.
     */
    private final HandsetsResponse.NHHandsetEndpointType endpointType;
    private final boolean enabled;
    private final HandsetsResponse.NHHandsetStatus status;
    private final String directoryNumber;
    private final String outgoingTrunkLine;
    private final String line;

    /**
     * Package-private, so only code in this package builds handsets; values are stored as given,
     * with no null or format checks.
     */
    NHHandset(final String name, final HandsetsResponse.NHHandsetEndpointType endpointType, final boolean enabled,
              final HandsetsResponse.NHHandsetStatus status, final String directoryNumber,
              final String outgoingTrunkLine, final String line) {
        this.name = name;
        this.endpointType = endpointType;
        this.enabled = enabled;
        this.status = status;
        this.directoryNumber = directoryNumber;
        this.outgoingTrunkLine = outgoingTrunkLine;
        this.line = line;
    }

    @NonNull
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
