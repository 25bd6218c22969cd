/*
 * Works out the booster's state from the box API and packages it into a BoosterInfo.
 * getBoosterInfo runs fetchBoosterStatus, which issues four API calls in parallel and zips them
 * into a BoosterStatusResponse. populateBoosterInfo then derives an NHBoosterStatus from that
 * holder. For the two connected statuses only, it makes one more topology call to fill in address
 * and link details from the first booster node. Nothing is cached, so each call to getBoosterInfo
 * issues all requests again.
 */
package com.dorvovex.internetbox.ngti.internal.booster.interactor;

import com.dorvovex.internetbox.ngti.NHBoosterStatus;
import com.dorvovex.internetbox.ngti.internal.booster.model.BoosterInfo;
import com.dorvovex.internetbox.ngti.internal.network.BoosterDeviceRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.BoosterDeviceResponse;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.MultipathTcpRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.MultipathTcpResponse;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.TopologyRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.network.WwanDeviceNameRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.WwanModeRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.WwanModeResponse;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponseImpl;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * BoosterInteractor is used to check status of the booster.
 */
public class BoosterInteractor {

    /**
     * Source of every request, shared by the status fetch and the later topology lookup.
     */
    private final InternetBoxApi internetBoxApi;

    public BoosterInteractor(InternetBoxApi internetBoxApi) {
        this.internetBoxApi = internetBoxApi;
    }

    /**
     * Emits one BoosterInfo per subscription, with the requests subscribed on the IO scheduler. It
     * fails if the booster device, WWAN mode or multipath TCP call fails, or if the topology call
     * fails.
     */
    public Single<BoosterInfo> getBoosterInfo() {
        return fetchBoosterStatus()
                .subscribeOn(Schedulers.io())
                .flatMap(this::populateBoosterInfo);
    }

    /**
     * Single.zip waits for all four sources to succeed, then passes their results in this order to
     * the BoosterStatusResponse constructor. An error in any of the first three ends the whole
     * Single with that error.
     */
    private Single<BoosterStatusResponse> fetchBoosterStatus() {
        return Single.zip(
                internetBoxApi.getBoosterDevice(new BoosterDeviceRequestBody()),
                internetBoxApi.getWwanMode(new WwanModeRequestBody()),
                internetBoxApi.getMultipathTcp(new MultipathTcpRequestBody()),
                internetBoxApi.getWwanDeviceName(new WwanDeviceNameRequestBody()).flatMap(
                        wwanDeviceName -> {
                                // A name response without a device name falls back to "wwan", so
                                // the results request always gets a name.
                                final String deviceName = wwanDeviceName.getDeviceName() != null ? wwanDeviceName.getDeviceName()
                                                                                                 : "wwan";
                                // The results call needs the name, so it is chained with flatMap
                                // rather than zipped with the others. A failure of either the name
                                // call or the results call is replaced by an empty
                                // WwanResultsResponseImpl, so cellular problems never fail the
                                // zip.
                                return internetBoxApi.getWwanResults(deviceName, new WwanResultsRequestBody());
                        }).onErrorReturn(
                        throwable -> new WwanResultsResponseImpl()),
                BoosterStatusResponse::new);
    }

    /**
     * Only WeakConnection and GoodConnection lead to a topology request. Every other status
     * returns at once with just the status and the two booster flags.
     */
    private Single<BoosterInfo> populateBoosterInfo(BoosterStatusResponse boosterStatusResponse) {
        final NHBoosterStatus status = boosterStatusResponse.getNhBoosterStatus();
        final boolean boosterActivated = boosterStatusResponse.isBoosterActive();
        final boolean boosterPresented = boosterStatusResponse.isBoosterPresented();
        // Example: WWAN mode MPTCP, booster present and active, multipath TCP enabled and running,
        // cellular up and a Weak mapping give WeakConnection, which takes this branch.
        if (status == NHBoosterStatus.NHBoosterStatusWeakConnection
            || status == NHBoosterStatus.NHBoosterStatusGoodConnection) {
            // If this call fails, the returned Single fails too, even though the status is already
            // known.
            return internetBoxApi.getTopology(new TopologyRequestBody())
                    .flatMap(topologyResponse ->
                            Single.just(new BoosterInfo(status,
                                    boosterStatusResponse.getCellularStatus(),
                                    boosterStatusResponse.getCellularTechnology(),
                                    boosterStatusResponse.getNumberOfMobileBars(),
                                    getIPv4Address(topologyResponse),
                                    boosterStatusResponse.getSignalQuality(),
                                    boosterStatusResponse.getSignalStrength(),
                                    getLinkQuality(topologyResponse),
                                    getLinkType(topologyResponse),
                                    boosterStatusResponse.getConnectionStatus(), boosterActivated, boosterPresented)));
        }

        return Single.just(new BoosterInfo(status, boosterActivated, boosterPresented));
    }

    /**
     * Reads the link type of the first booster node only. An empty node list gives Unknown. A type
     * outside the three mapped cases also gives Unknown and logs a warning.
     */
    private WwanResultsResponse.NHIBHomeConnectionLinkType getLinkType(TopologyResponse topologyResponse) {
        if (topologyResponse.internetBoosterNodes().size() > 0) {
            final NHTopologyNode topologyNode = topologyResponse.internetBoosterNodes().get(0);
            switch (topologyNode.getLinkType()) {
                case NHTopologyNodeLinkTypeEthernet:
                    return WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeEthernet;
                case NHTopologyNodeLinkTypeWLAN:
                    return WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeWLAN;
                case NHTopologyNodeLinkTypeUnknown:
                    return WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown;
                default:
                    Timber.w("Unknown linkType: %s", topologyNode.getLinkType());
                    return WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown;
            }
        } else {
            return WwanResultsResponse.NHIBHomeConnectionLinkType.NHIBHomeConnectionLinkTypeUnknown;
        }
    }

    /**
     * Quality comes from the first booster node only, and an empty node list gives NotAvailable.
     */
    private WwanResultsResponse.NHIBHomeConnectionLinkQuality getLinkQuality(TopologyResponse topologyResponse) {
        if (topologyResponse.internetBoosterNodes().size() > 0) {
            final NHTopologyNode topologyNode = topologyResponse.internetBoosterNodes().get(0);

            final TopologyResponse.NHTopologyNodeLinkType linkType = topologyNode.getLinkType();
            if (linkType == TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet) {
                //ethernet link always counts as excellent quality - test it early to avoid more nesting below
                return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityExcellent;
            }

            // Any link that is not ethernet, unknown types included, is rated by its WLAN signal
            // quality. Unmapped values are logged and treated as NotAvailable.
            switch (topologyNode.getWlanSignalQuality()) {
                case NHWLANSignalQualityExcellent:
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityExcellent;
                case NHWLANSignalQualityVeryGood:
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityVeryGood;
                case NHWLANSignalQualityGood:
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityGood;
                case NHWLANSignalQualityPoor:
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityPoor;
                case NHWLANSignalQualityNotAvailable:
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityNotAvailable;
                default:
                    Timber.w("Unknown wlan signal quality: %s", topologyNode.getWlanSignalQuality());
                    return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityNotAvailable;
            }

        } else {
            return WwanResultsResponse.NHIBHomeConnectionLinkQuality.NHIBHomeConnectionLinkQualityNotAvailable;
        }
    }

    /**
     * Falls back to an empty string when no booster node is listed.
     */
    private String getIPv4Address(TopologyResponse topologyResponse) {
        return topologyResponse.internetBoosterNodes().size() > 0
               ? topologyResponse.internetBoosterNodes().get(0).getIpv4Address() : "";
    }

    /**
     * Combiner for the zipped responses. All status logic below reads these four values and never
     * makes a request.
     */
    static class BoosterStatusResponse {

        private final BoosterDeviceResponse boosterDeviceResponse;
        private final WwanModeResponse      wwanMode;
        private final MultipathTcpResponse  multipathTcp;
        private final WwanResultsResponse   wwanResults;

        BoosterStatusResponse(BoosterDeviceResponse boosterDeviceResponse, WwanModeResponse wwanMode,
                              MultipathTcpResponse multipathTcp, WwanResultsResponse wwanResults) {
            this.boosterDeviceResponse = boosterDeviceResponse;
            this.wwanMode = wwanMode;
            this.multipathTcp = multipathTcp;
            this.wwanResults = wwanResults;
        }

        /**
         * Checks run in a fixed order and the first match wins: mode, then presence, then
         * activity, then multipath TCP and cellular state. Example: a mode other than MPTCP with
         * the booster active and presented gives NotSupported, and with either flag false it gives
         * NotProvisioned. In MPTCP mode, not presented gives Provisioned, and presented but
         * inactive gives Offline.
         */
        private NHBoosterStatus getNhBoosterStatus() {
            if (wwanMode.getMode() != WwanModeResponse.NHWWANMode.NHWWANModeMPTCP) {
                if (boosterDeviceResponse.isBoosterActive() && boosterDeviceResponse.isBoosterPresented()) {
                    return NHBoosterStatus.NHBoosterStatusNotSupported;
                } else {
                    return NHBoosterStatus.NHBoosterStatusNotProvisioned;
                }
            }

            if (!boosterDeviceResponse.isBoosterPresented()) {
                return NHBoosterStatus.NHBoosterStatusProvisioned;
            }

            if (!boosterDeviceResponse.isBoosterActive()) {
                return NHBoosterStatus.NHBoosterStatusOffline;
            }

            // Multipath TCP must be both enabled and running. Otherwise the status is
            // ServiceUnavailable whatever the cellular state.
            if (multipathTcp.isEnabled()
                       && multipathTcp.getStatus() == MultipathTcpResponse.NHMPTCPStatus.NHMPTCPStatusRunning) {
                if (wwanResults.getCellularStatus() != WwanResultsResponse.NHCellularStatus.NHCellularStatusUp) {
                    return NHBoosterStatus.NHBoosterStatusNoCellularSignal;
                } else {
                    return boosterStatusForSignalQuality(wwanResults.mobileSignalQuality());
                }
            }

            return NHBoosterStatus.NHBoosterStatusServiceUnavailable;
        }

        private boolean isBoosterActive() {
            return boosterDeviceResponse.isBoosterActive();
        }

        private boolean isBoosterPresented() {
            return boosterDeviceResponse.isBoosterPresented();
        }

        /**
         * Only the Weak mapping type yields WeakConnection; every other value, null included,
         * yields GoodConnection.
         */
        NHBoosterStatus boosterStatusForSignalQuality(WwanResultsResponse.NHMobileSignalQualityMappingType mappingType) {
            return mappingType == WwanResultsResponse.NHMobileSignalQualityMappingType.NHMobileSignalQualityMappingTypeWeak
                   ? NHBoosterStatus.NHBoosterStatusWeakConnection
                   : NHBoosterStatus.NHBoosterStatusGoodConnection;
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
         * Maps cellular Up to connection Up and every other cellular status to Unknown.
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
