/*
 * Immutable snapshot of a booster's state: the booster status, cellular readings, home-link
 * quality and type, LAN IP and two flags. The short constructor is for status-only results and
 * fills every reading with an unknown, none or bad default. Two getters normalize data:
 * getLanIpAddress turns null into an empty string, and getSignalStrength reports none whenever the
 * connection status is unknown. isNotInstalled groups the two provisioning statuses, which
 * BoosterLoadingView checks before any other status to decide whether to show help. It is
 * Serializable, so every field type must be serializable too.
 */
package com.dorvovex.internetbox.ngti.internal.booster.model;

import com.dorvovex.internetbox.ngti.NHBoosterStatus;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHCellularStatus;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHCellularTechnologyType;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHIBHomeConnectionLinkQuality;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHIBHomeConnectionLinkType;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHIBMobileConnectionSignalStrength;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHIBMobileConnectionStatus;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHSignalQuality;

import java.io.Serializable;

import static com.dorvovex.internetbox.ngti.NHBoosterStatus.NHBoosterStatusNotProvisioned;
import static com.dorvovex.internetbox.ngti.NHBoosterStatus.NHBoosterStatusProvisioned;
import static com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHCellularStatus.NHCellularStatusUnknown;
import static com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHCellularTechnologyType.NHCellularTechnologyTypeUnknown;
import static com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityNotAvailable;
import static com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown;
import static com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthNone;
import static com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHIBMobileConnectionStatus.NHIBMobileConnectionStatusUnknown;
import static com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse.NHSignalQuality.NHSignalQualityBad;

public class BoosterInfo implements Serializable {

    private final NHBoosterStatus status;
    private final NHCellularStatus cellularStatus;
    private final NHCellularTechnologyType cellularTechnology;
    /**
     * Not range-checked; the short constructor sets 0.
     */
    private final int numberOfMobileBars;
    private final String lanIpAddress;
    private final NHSignalQuality signalQuality;
    private final NHIBMobileConnectionSignalStrength signalStrength;
    private final NHIBHomeConnectionLinkQuality linkQuality;
    private final NHIBHomeConnectionLinkType linkType;
    private final NHIBMobileConnectionStatus connectionStatus;
    private final boolean boosterActive;
    private final boolean boosterPresented;

    /**
     * Defaults: unknown cellular status and technology, 0 bars, null IP, bad signal quality, no
     * signal strength, link quality not available, unknown link type and unknown connection
     * status, which makes getSignalStrength return none.
     */
    public BoosterInfo(NHBoosterStatus status ,boolean boosterActive, boolean boosterPresented) {
        this(status, NHCellularStatusUnknown, NHCellularTechnologyTypeUnknown, 0, null, NHSignalQualityBad,
                NHIBMobileConnectionSignalStrengthNone, NHIBHomeConnectionLinkQualityNotAvailable, NHIBHomeConnectionLinkTypeUnknown, NHIBMobileConnectionStatusUnknown, boosterActive, boosterPresented);
    }

    /**
     * Stores every argument as given, with no null or range checks.
     */
    public BoosterInfo(NHBoosterStatus status, NHCellularStatus cellularStatus, NHCellularTechnologyType cellularTechnology,
                       int numberOfMobileBars, String lanIpAddress, NHSignalQuality signalQuality, NHIBMobileConnectionSignalStrength signalStrength,
                       NHIBHomeConnectionLinkQuality linkQuality, NHIBHomeConnectionLinkType linkType, NHIBMobileConnectionStatus connectionStatus, boolean boosterActive, boolean boosterPresented) {
        this.status = status;
        this.cellularStatus = cellularStatus;
        this.cellularTechnology = cellularTechnology;
        this.numberOfMobileBars = numberOfMobileBars;
        this.lanIpAddress = lanIpAddress;
        this.signalQuality = signalQuality;
        this.signalStrength = signalStrength;
        this.linkQuality = linkQuality;
        this.linkType = linkType;
        this.connectionStatus = connectionStatus;
        this.boosterActive = boosterActive;
        this.boosterPresented = boosterPresented;
    }

    public NHCellularStatus getCellularStatus() {
        return cellularStatus;
    }

    public NHCellularTechnologyType getCellularTechnology() {
        return cellularTechnology;
    }

    public int getNumberOfMobileBars() {
        return numberOfMobileBars;
    }

    public String getLanIpAddress() {
        // Callers never get null; toString prints the raw field, so a missing address shows there
        // as 'null'.
        return lanIpAddress == null ? "" : lanIpAddress;
    }

    public NHSignalQuality getSignalQuality() {
        return signalQuality;
    }

    public NHBoosterStatus getStatus() {
        return status;
    }

    public boolean isBoosterActive() {
        return boosterActive;
    }

    public boolean isBoosterPresented() {
        return boosterPresented;
    }

    public NHIBMobileConnectionSignalStrength getSignalStrength() {
        // An unknown connection masks the stored value: with strength stored as anything but
        // connection status unknown, this still returns none.
        if (getConnectionStatus() == NHIBMobileConnectionStatusUnknown)
            return NHIBMobileConnectionSignalStrengthNone;
        return signalStrength;
    }

    public NHIBHomeConnectionLinkQuality getLinkQuality() {
        return linkQuality;
    }

    public NHIBHomeConnectionLinkType getLinkType() {
        return linkType;
    }

    public NHIBMobileConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    @Override
    public String toString() {
        // The two boolean flags are not included.
        return "BoosterInfo{" +
                "status=" + status +
                ", cellularStatus=" + cellularStatus +
                ", cellularTechnology=" + cellularTechnology +
                ", numberOfMobileBars=" + numberOfMobileBars +
                ", signalQuality=" + signalQuality +
                ", signalStrength=" + signalStrength +
                ", linkQuality=" + linkQuality +
                ", linkType=" + linkType +
                ", connectionStatus=" + connectionStatus +
                ", lanIpAddress='" + lanIpAddress + '\'' +
                '}';
    }

    public boolean isNotInstalled() {
        // Both NotProvisioned and Provisioned count as not installed, so a provisioned booster
        // still sends BoosterLoadingView to the help screen.
        return this.getStatus() == NHBoosterStatusNotProvisioned || this.getStatus() == NHBoosterStatusProvisioned;
    }
}
