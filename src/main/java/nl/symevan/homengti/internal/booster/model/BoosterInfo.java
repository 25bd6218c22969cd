/*
 * Immutable, serializable snapshot of a booster's state: its overall status, cellular and signal
 * readings, home-link quality and type, a LAN address and two flags. The short constructor is for
 * when only the status and flags are known and fills every reading with an unknown, none or bad
 * default and zero bars. Most getters return fields as stored, but getLanIpAddress turns null into
 * an empty string and getSignalStrength hides the stored strength when the connection status is
 * unknown. isNotInstalled groups two provisioning statuses, which the loading view checks before
 * any other status.
 */
package nl.symevan.homengti.internal.booster.model;

import java.io.Serializable;

import nl.symevan.homengti.NHBoosterStatus;
import nl.symevan.homengti.internal.network.WwanResultsResponse.NHCellularStatus;
import nl.symevan.homengti.internal.network.WwanResultsResponse.NHCellularTechnologyType;
import nl.symevan.homengti.internal.network.WwanResultsResponse.NHIBHomeConnectionLinkQuality;
import nl.symevan.homengti.internal.network.WwanResultsResponse.NHIBHomeConnectionLinkType;
import nl.symevan.homengti.internal.network.WwanResultsResponse.NHIBMobileConnectionSignalStrength;
import nl.symevan.homengti.internal.network.WwanResultsResponse.NHIBMobileConnectionStatus;
import nl.symevan.homengti.internal.network.WwanResultsResponse.NHSignalQuality;

import static nl.symevan.homengti.NHBoosterStatus.NHBoosterStatusNotProvisioned;
import static nl.symevan.homengti.NHBoosterStatus.NHBoosterStatusProvisioned;
import static nl.symevan.homengti.internal.network.WwanResultsResponse.NHCellularStatus.NHCellularStatusUnknown;
import static nl.symevan.homengti.internal.network.WwanResultsResponse.NHCellularTechnologyType.NHCellularTechnologyTypeUnknown;
import static nl.symevan.homengti.internal.network.WwanResultsResponse.NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthNone;
import static nl.symevan.homengti.internal.network.WwanResultsResponse.NHIBMobileConnectionStatus.NHIBMobileConnectionStatusUnknown;

public class BoosterInfo implements Serializable {
    /**
     * The value the loading view routes on; it is not checked for null, so a null status falls to
     * the status-only branch there.
     */
    private final NHBoosterStatus status;

    private final NHCellularStatus cellularStatus;
    private final NHCellularTechnologyType cellularTechnology;
    /**
     * Zero when built with the short constructor; not range-checked.
     */
    private final int numberOfMobileBars;
    private final NHSignalQuality signalQuality;
    private final NHIBMobileConnectionSignalStrength signalStrength;
    private final NHIBHomeConnectionLinkQuality linkQuality;
    private final NHIBHomeConnectionLinkType linkType;
    private final NHIBMobileConnectionStatus connectionStatus;

    /**
     * May be null; read it through getLanIpAddress to avoid handling null.
     */
    private final String lanIpAddress;
    private final boolean boosterActive;
    private final boolean boosterPresented;

    public BoosterInfo(NHBoosterStatus status, boolean boosterActive, boolean boosterPresented) {
        // Defaults are a null LAN address, bad quality, no signal strength, unavailable link
        // quality and unknown link type and connection status; because the connection status is
        // unknown, getSignalStrength of such a snapshot returns None.
        this(status, NHCellularStatusUnknown, NHCellularTechnologyTypeUnknown, 0, null,
                NHSignalQuality.NHSignalQualityBad, NHIBMobileConnectionSignalStrengthNone,
                NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityNotAvailable,
                NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown,
                NHIBMobileConnectionStatus.NHIBMobileConnectionStatusUnknown,
                boosterActive, boosterPresented);
    }

    public BoosterInfo(NHBoosterStatus status, NHCellularStatus cellularStatus,
                       NHCellularTechnologyType cellularTechnology, int numberOfMobileBars,
                       String lanIpAddress, NHSignalQuality signalQuality,
                       NHIBMobileConnectionSignalStrength signalStrength,
                       NHIBHomeConnectionLinkQuality linkQuality,
                       NHIBHomeConnectionLinkType linkType,
                       NHIBMobileConnectionStatus connectionStatus,
                       boolean boosterActive, boolean boosterPresented) {
        // Every argument is stored as given, with no null or range checks.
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
        // Example: a snapshot built with a null address returns "" here, while toString still
        // prints the raw field as 'null'.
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
        // Example: stored strength set but connectionStatus NHIBMobileConnectionStatusUnknown
        // gives NHIBMobileConnectionSignalStrengthNone; any other connection status returns the
        // stored strength unchanged.
        return getConnectionStatus() == NHIBMobileConnectionStatusUnknown
                ? NHIBMobileConnectionSignalStrengthNone
                : signalStrength;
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
        // Leaves out boosterActive and boosterPresented and prints the raw address, so a missing
        // one shows as lanIpAddress='null'.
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
        // Provisioned and NotProvisioned both count as not installed, so either status sends the
        // loading view to the help screen.
        return getStatus() == NHBoosterStatusNotProvisioned ||
                getStatus() == NHBoosterStatusProvisioned;
    }
}
