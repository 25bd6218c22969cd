/*
 * Builds a BoosterInfo snapshot from the internet box API. Four status calls are combined into one
 * BoosterStatusResponse, and its getNhBoosterStatus runs a fixed order of checks to pick an
 * NHBoosterStatus. Only the weak and good connection results trigger a fifth call, for the
 * topology, whose first booster node supplies the IPv4 address, link type and link quality. Every
 * other status yields a BoosterInfo carrying just the status and the two booster flags.
 */
package nl.symevan.homengti.internal.booster.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.NHBoosterStatus;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;
import nl.symevan.homengti.internal.network.BoosterDeviceRequestBody;
import nl.symevan.homengti.internal.network.BoosterDeviceResponse;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.MultipathTcpRequestBody;
import nl.symevan.homengti.internal.network.MultipathTcpResponse;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.network.WwanModeRequestBody;
import nl.symevan.homengti.internal.network.WwanModeResponse;
import nl.symevan.homengti.internal.network.WwanResultsRequestBody;
import nl.symevan.homengti.internal.network.WwanResultsResponse;

import timber.log.Timber;

public class BoosterInteractor {

    private final InternetBoxApi internetBoxApi;

    public BoosterInteractor(InternetBoxApi internetBoxApi) {
        this.internetBoxApi = internetBoxApi;
    }

    /**
     * Subscribes the status calls on the io scheduler and maps each combined response to a
     * BoosterInfo. An error from any call, the topology call included, ends the stream with that
     * error.
     */
    public Observable<BoosterInfo> getBoosterInfo() {
        return fetchBoosterStatus()
                .subscribeOn(Schedulers.io())
                .flatMap(this::populateBoosterInfo);
    }

    private Observable<BoosterStatusResponse> fetchBoosterStatus() {
        // combineLatest emits nothing until each of the four calls has emitted at least once.
        // After that, a further emission from any one of them produces a new BoosterStatusResponse
        // paired with the latest values of the other three.
        return Observable.combineLatest(
                internetBoxApi.getBoosterDevice(new BoosterDeviceRequestBody()),
                internetBoxApi.getWwanMode(new WwanModeRequestBody()),
                internetBoxApi.getMultipathTcp(new MultipathTcpRequestBody()),
                internetBoxApi.getWwanResults(new WwanResultsRequestBody()),
                BoosterStatusResponse::new
        );
    }

    /**
     * Picks between two BoosterInfo constructors. The short one holds only the status and flags;
     * the long one adds the cellular fields from the WWAN results and the link fields from the
     * topology.
     */
    private ObservableSource<BoosterInfo> populateBoosterInfo(BoosterStatusResponse boosterStatusResponse) {
        NHBoosterStatus status = boosterStatusResponse.getNhBoosterStatus();

        boolean boosterActive = boosterStatusResponse.isBoosterActive();
        boolean boosterPresented = boosterStatusResponse.isBoosterPresented();

        // Example: the WWAN mode is MPTCP, the booster is presented and active, MPTCP is enabled
        // and running, cellular is up and the signal quality is weak. That gives WeakConnection,
        // so this check falls through to the topology call. With the booster offline instead, the
        // status is Offline and the method returns here without any further request.
        if (status != NHBoosterStatus.NHBoosterStatusWeakConnection && status != NHBoosterStatus.NHBoosterStatusGoodConnection) {
            return Observable.just(new BoosterInfo(status, boosterActive, boosterPresented));
        }
        // The topology request is only made here, so it runs once per combined status value that
        // ends in a weak or good connection.
        return internetBoxApi.getTopology(new TopologyRequestBody())
                .flatMap(topologyResponse ->
                        Observable.just(new BoosterInfo(
                                status,
                                boosterStatusResponse.getCellularStatus(),
                                boosterStatusResponse.getCellularTechnology(),
                                boosterStatusResponse.getNumberOfMobileBars(),
                                getIPv4Address(topologyResponse),
                                boosterStatusResponse.getSignalQuality(),
                                boosterStatusResponse.getSignalStrength(),
                                getLinkQuality(topologyResponse),
                                getLinkType(topologyResponse), boosterStatusResponse.getConnectionStatus(),
                                boosterActive, boosterPresented)));
    }

    /**
     * Reads only the first entry of internetBoosterNodes. An empty list gives Unknown.
     */
    private WwanResultsResponse.NHIBHomeConnectionLinkType getLinkType(TopologyResponse topologyResponse) {
        if (topologyResponse.internetBoosterNodes().size() > 0) {
            NHTopologyNode topologyNode = topologyResponse.internetBoosterNodes().get(0);
            // Translates the topology node's link type into the home connection link type. Values
            // outside the three listed cases are logged and reported as Unknown instead of
            // failing.
            switch (topologyNode.getLinkType()) {
                case NHTopologyNodeLinkTypeUnknown:
                    return WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown;
                case NHTopologyNodeLinkTypeEthernet:
                    return WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeEthernet;
                case NHTopologyNodeLinkTypeWLAN:
                    return WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeWLAN;
                default:
                    Timber.w("Unknown linkType: %s", topologyNode.getLinkType());
                    return WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown;
            }
        } else {
            return WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown;
        }
    }

    /**
     * Like getLinkType, this looks only at the first booster node.
     */
    private WwanResultsResponse.NHIBHomeConnectionLinkQuality getLinkQuality(TopologyResponse topologyResponse) {
        if (topologyResponse.internetBoosterNodes().size() > 0) {
            NHTopologyNode topologyNode = topologyResponse.internetBoosterNodes().get(0);
            // An Ethernet link is always rated Excellent, whatever WLAN signal quality the node
            // reports.
            if (topologyNode.getLinkType() == TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet) {
                return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityExcellent;
            }
            // Maps each WLAN signal quality one to one. An unlisted value is logged and becomes
            // NotAvailable.
            switch (topologyNode.getWlanSignalQuality()) {
                case NHWLANSignalQualityPoor:
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityPoor;
                case NHWLANSignalQualityGood:
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityGood;
                case NHWLANSignalQualityVeryGood:
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityVeryGood;
                case NHWLANSignalQualityExcellent:
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityExcellent;
                case NHWLANSignalQualityNotAvailable:
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityNotAvailable;

                default:
                    Timber.w("Unknown wlan signal quality: %s", topologyNode.getWlanSignalQuality());
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityNotAvailable;

            }
        }
        // Reached only when there are no booster nodes.
        return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityNotAvailable;
    }

    @Nullable
    private String getIPv4Address(TopologyResponse topologyResponse) {
        // Returns an empty string, not null, when the topology has no booster nodes. Otherwise it
        // returns whatever address the first node holds.
        return topologyResponse.internetBoosterNodes().size() > 0
                ? topologyResponse.internetBoosterNodes().get(0).getIpv4Address() : "";
    }

    /**
     * Holds the four responses delivered together by combineLatest, so the status decision and the
     * cellular getters all read from one consistent set.
     */
    static class BoosterStatusResponse {
        private final BoosterDeviceResponse boosterDeviceResponse;
        private final WwanModeResponse wwanMode;
        private final MultipathTcpResponse multipathTcp;
        private final WwanResultsResponse wwanResults;

        BoosterStatusResponse(BoosterDeviceResponse boosterDeviceResponse, WwanModeResponse wwanMode,
                              MultipathTcpResponse multipathTcp, WwanResultsResponse wwanResults) {
            this.boosterDeviceResponse = boosterDeviceResponse;
            this.wwanMode = wwanMode;
            this.multipathTcp = multipathTcp;
            this.wwanResults = wwanResults;
        }

        /**
         * The checks run in order and the first match wins, so a later check assumes every earlier
         * one passed. When the mode is not MPTCP, the result is NotSupported if the booster is
         * both active and presented, and NotProvisioned otherwise.
         */
        @NonNull
        private NHBoosterStatus getNhBoosterStatus() {
            if (wwanMode.getMode() != WwanModeResponse.NHWWANMode.NHWWANModeMPTCP) {
                if (boosterDeviceResponse.isBoosterActive() && boosterDeviceResponse.isBoosterPresented()) {
                    return NHBoosterStatus.NHBoosterStatusNotSupported;
                } else {
                    return NHBoosterStatus.NHBoosterStatusNotProvisioned;
                }
            }

            // From here on the mode is MPTCP. A booster that is not presented counts as
            // Provisioned, whether or not it is active.
            if (!boosterDeviceResponse.isBoosterPresented()) {
                return NHBoosterStatus.NHBoosterStatusProvisioned;
            }

            if (!boosterDeviceResponse.isBoosterActive()) {
                return NHBoosterStatus.NHBoosterStatusOffline;
            }

            // MPTCP must be both enabled and in the Running state. Either condition failing gives
            // ServiceUnavailable.
            if (!multipathTcp.isEnabled() || multipathTcp.getStatus() != MultipathTcpResponse.NHMPTCPStatus.NHMPTCPStatusRunning) {
                return NHBoosterStatus.NHBoosterStatusServiceUnavailable;
            }

            // Any cellular status other than Up gives NoCellularSignal before the signal quality
            // is ever looked at.
            if (wwanResults.getCellularStatus() != WwanResultsResponse.NHCellularStatus.NHCellularStatusUp) {
                return NHBoosterStatus.NHBoosterStatusNoCellularSignal;
            }

            // Only this final step can produce WeakConnection or GoodConnection, the two statuses
            // that populateBoosterInfo enriches with topology data.
            return boosterStatusForSignalQuality(wwanResults.mobileSignalQuality());
        }

        private boolean isBoosterActive() {
            return boosterDeviceResponse.isBoosterActive();
        }

        private boolean isBoosterPresented() {
            return boosterDeviceResponse.isBoosterPresented();
        }

        /**
         * Only the Weak mapping type gives WeakConnection. Every other value, including null under
         * the == comparison, gives GoodConnection.
         */
        NHBoosterStatus boosterStatusForSignalQuality(WwanResultsResponse.NHMobileSignalQualityMappingType signalQuality) {
            return signalQuality == WwanResultsResponse.NHMobileSignalQualityMappingType.NHMobileSignalQualityMappingTypeWeak ?
                    NHBoosterStatus.NHBoosterStatusWeakConnection :
                    NHBoosterStatus.NHBoosterStatusGoodConnection;
        }

        WwanResultsResponse.NHCellularStatus getCellularStatus() {
            return wwanResults.getCellularStatus();
        }

        WwanResultsResponse.NHCellularTechnologyType getCellularTechnology() {
            return wwanResults.getCellularTechnology();
        }

        int getNumberOfMobileBars() {
            return wwanResults.getNumberOfMobileBars();
        }

        WwanResultsResponse.NHSignalQuality getSignalQuality() {
            return wwanResults.getSignalQuality();
        }

        public WwanResultsResponse.NHIBMobileConnectionSignalStrength getSignalStrength() {
            return wwanResults.getSignalStrength();
        }

        /**
         * Only NHCellularStatusUp maps to Up; every other cellular status is reported as Unknown.
         */
        WwanResultsResponse.NHIBMobileConnectionStatus getConnectionStatus() {
            switch (wwanResults.getCellularStatus()) {
                case NHCellularStatusUp:
                    return WwanResultsResponse.NHIBMobileConnectionStatus.NHIBMobileConnectionStatusUp;
                default:
                    return WwanResultsResponse.NHIBMobileConnectionStatus.NHIBMobileConnectionStatusUnknown;
            }
        }
    }
}
