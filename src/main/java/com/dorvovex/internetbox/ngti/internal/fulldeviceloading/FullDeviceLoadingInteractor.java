/*
 * Loads everything the full device list needs as one combined result: two recommendation lists,
 * the topology with parental-control schedules attached, USB devices, handsets, trunks, DECT base
 * state, WAN status and the status LED setting. getDevices is the entry point; it zips nine
 * sources and emits a single FullDeviceList only when every one of them succeeds. USB and status
 * LED failures are turned into placeholder responses whose state tells the UI what went wrong, so
 * they do not fail the whole load, while an error from any other source does. FullDeviceList then
 * serves the parts through getters and filters handsets by the DECT base state.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceloading;

import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHGatewayType;
import com.dorvovex.internetbox.ngti.internal.network.ApplicationSwitchResponse;
import com.dorvovex.internetbox.ngti.internal.network.DectBaseStateResponse;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxStatusLedResponse;
import com.dorvovex.internetbox.ngti.internal.network.HandsetsResponse;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NHHandset;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.NHUSBDevice;
import com.dorvovex.internetbox.ngti.internal.network.NHVPNNode;
import com.dorvovex.internetbox.ngti.internal.network.NHWANStatusResponse;
import com.dorvovex.internetbox.ngti.internal.network.TopologyRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.network.TrunksResponse;
import com.dorvovex.internetbox.ngti.internal.network.USBDevicesRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.USBDevicesResponse;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FullDeviceLoadingInteractor {

    private final InternetBoxApi internetBoxApi;
    private final NHClient nhClient;

    public FullDeviceLoadingInteractor(InternetBoxApi internetBoxApi, NHClient nhClient) {
        this.internetBoxApi = internetBoxApi;
        this.nhClient = nhClient;
    }

    /**
     * When the USB request fails, the single from fetchAppSwitchIfNeeded is subscribed in its
     * place. That single is built when this method runs, so the gateway type is read at that point
     * and not at the time of the failure.
     */
    private Single<FullDeviceList> fetchRecommendationsAndAllDevices() {
        // Single.zip waits for each of the nine sources to emit. The lambda's parameters follow
        // the order of the sources, so adding or moving a source means changing the lambda and the
        // FullDeviceList constructor in step.
        return Single.zip(
                IBAppHolder.getRecommendationsController().getOverheatSingle(),
                IBAppHolder.getRecommendationsController().getRecommendationsSingle(),
                getTopologyWithSchedules(),
                internetBoxApi.usbDevices(new USBDevicesRequestBody())
                        .compose(RxUtils.delay(500))
                        .onErrorResumeNext(fetchAppSwitchIfNeeded()),
                internetBoxApi.handsets(),
                internetBoxApi.trunks(),
                internetBoxApi.dectBaseState(),
                internetBoxApi.getWANStatus(),
                fetchInternetBoxStatusLedIfNeeded(),
                (overheatRecommendations, recommendations, topology, usbResponse, handsetsResponse, trunksResponse, dectBaseStateResponse, nhwanStatusResponse, getInternetBoxStatusLedResponse) -> new FullDeviceList(
                        overheatRecommendations,
                        recommendations,
                        topology,
                        usbResponse,
                        handsetsResponse,
                        trunksResponse,
                        dectBaseStateResponse,
                        nhwanStatusResponse,
                        getInternetBoxStatusLedResponse));
    }


    /**
     * Fetches the topology and the parental-control schedule together and copies the schedule
     * objects onto the topology before passing it on. An error from either request fails this
     * single, and with it the whole zip.
     */
    private Single<TopologyResponse> getTopologyWithSchedules() {
        return internetBoxApi.getTopology(new TopologyRequestBody())
                .zipWith(NPClientRetrofitAPIHelper.getParentalControlSchedule(), (topology, schedules) -> {
                    // Any link in this chain can be null; if one is, the topology is returned
                    // without schedules instead of failing.
                    if(schedules != null
                            && schedules.getData() != null
                            && schedules.getData().getScheduleObjects() != null) {
                        topology.setSchedules(schedules.getData().getScheduleObjects());
                    }
                    return topology;
                });
    }

    /**
     * Used when the USB request fails on an Internet Box Plus. It inherits the empty device list
     * and reports the application switch state instead of a plain USB error.
     */
    private static class ErrorAppSwitchResponse extends ErrorUSBDevicesResponse {

        private final ApplicationSwitchResponse applicationSwitchResponse;

        ErrorAppSwitchResponse(ApplicationSwitchResponse applicationSwitchResponse) {
            this.applicationSwitchResponse = applicationSwitchResponse;
        }

        @Override
        public USBState getUsbState() {
            // A null response comes from onErrorReturnItem, after the switch request itself has
            // failed.
            if (applicationSwitchResponse == null) {
                return USBState.APPLICATION_SWITCH_ERROR;
            }

            // Only On and Off map to their own states; any other state falls through to the error
            // state below.
            switch (applicationSwitchResponse.getState()) {
                case NHApplicationSwitchStateOn:
                    return USBState.APPLICATION_SWITCH_ON;
                case NHApplicationSwitchStateOff:
                    return USBState.APPLICATION_SWITCH_OFF;
            }

            return USBState.APPLICATION_SWITCH_ERROR;
        }
    }

    private Single<? extends USBDevicesResponse> fetchAppSwitchIfNeeded() {
        // Only the Internet Box Plus gateway asks for the application switch; other gateways get a
        // plain USB error response with no extra request. Errors from the switch request are
        // absorbed, so this branch does not fail the zip.
        if (nhClient.getGatewayType() == NHGatewayType.NHGatewayTypeInternetBoxPlus) {
            return internetBoxApi.getApplicationSwitch()
                    .map(ErrorAppSwitchResponse::new)
                    .onErrorReturnItem(new ErrorAppSwitchResponse(null));
        } else {
            return Single.just(new ErrorUSBDevicesResponse());
        }
    }

    /**
     * Placeholder for a failed USB request: an empty device list rather than null, plus the
     * USB_ERROR state, so callers can iterate without a null check.
     */
    private static class ErrorUSBDevicesResponse implements USBDevicesResponse {

        @Override
        public List<NHUSBDevice> getUSBDevices() {
            return Collections.emptyList();
        }

        @Override
        public USBState getUsbState() {
            return USBState.USB_ERROR;
        }
    }

    /**
     * Returned when the status LED request fails, so that the failure does not reach the zip.
     */
    private static class ErrorGetInternetBoxStatusLedResponse implements GetInternetBoxStatusLedResponse {

        @Override
        public InternetBoxStatusLedState getAutoSwitchOffValue() {
            return InternetBoxStatusLedState.STATUS_LED_ERROR;
        }
    }

    /**
     * Returned without any request when the client reports that the status LED is unsupported.
     */
    private static class UnsupportedGetInternetBoxStatusLedResponse implements GetInternetBoxStatusLedResponse {

        @Override
        public InternetBoxStatusLedState getAutoSwitchOffValue() {
            return InternetBoxStatusLedState.STATUS_LED_UNSUPPORTED;
        }
    }

    /**
     * Both branches end in a response object, so a status LED problem shows up as a state value
     * rather than as an error.
     */
    private Single<? extends GetInternetBoxStatusLedResponse> fetchInternetBoxStatusLedIfNeeded() {
        if (nhClient.internetBoxStatusLedSupported()) {
            return internetBoxApi.getIBStatusLed()
                    .onErrorReturn(throwable -> new ErrorGetInternetBoxStatusLedResponse());
        } else {
            return Single.just(new UnsupportedGetInternetBoxStatusLedResponse());
        }
    }

    /**
     * Each call builds a fresh chain, and subscribeOn makes the subscription to the zipped sources
     * happen on the io scheduler.
     */
    public Single<FullDeviceList> getDevices() {
        return fetchRecommendationsAndAllDevices()
                .compose(RxUtils.delay())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Snapshot of one load. Its getters dereference the stored responses, so those must be
     * non-null.
     */
    public static class FullDeviceList {

        private final List<Recommendation> overheatRecommendations;
        private final List<Recommendation> halRecommendations;
        private final TopologyResponse topologyResponse;
        private final USBDevicesResponse usbDevicesResponse;
        private final HandsetsResponse handsetsResponse;
        private final TrunksResponse trunksResponse;
        private final DectBaseStateResponse dectBaseStateResponse;
        private final NHWANStatusResponse nhwanStatusResponse;
        private final GetInternetBoxStatusLedResponse internetBoxStatusLedResponse;

        /**
         * Package-private, so only code in this package builds it; the arguments follow the zip
         * order.
         */
        FullDeviceList(List<Recommendation> overheatRecommendations,
                              List<Recommendation> halRecommendations,
                              TopologyResponse topologyResponse,
                              USBDevicesResponse usbDevicesResponse,
                              HandsetsResponse handsetsResponse,
                              TrunksResponse trunksResponse,
                              DectBaseStateResponse dectBaseStateResponse,
                              NHWANStatusResponse nhwanStatusResponse,
                              GetInternetBoxStatusLedResponse internetBoxStatusLedResponse) {
            this.overheatRecommendations = overheatRecommendations;
            this.halRecommendations = halRecommendations;
            this.topologyResponse = topologyResponse;
            this.usbDevicesResponse = usbDevicesResponse;
            this.handsetsResponse = handsetsResponse;
            this.trunksResponse = trunksResponse;
            this.dectBaseStateResponse = dectBaseStateResponse;
            this.nhwanStatusResponse = nhwanStatusResponse;
            this.internetBoxStatusLedResponse = internetBoxStatusLedResponse;
        }

        public List<Recommendation> getOverheatRecommendations() {
            return overheatRecommendations;
        }

        public List<Recommendation> getHalRecommendations() {
            return halRecommendations;
        }

        public NHTopologyNode getInternetBoxLanNode() {
            return topologyResponse.getInternetBoxLANNode();
        }

        public NHTopologyNode getInternetBoxNode() {
            return topologyResponse.internetBoxNode();
        }

        public List<NHTopologyNode> getAllEthernetDevices() {
            return topologyResponse.getAllConnectedDevicesEthernet();
        }

        public List<NHTopologyNode> getAllWlanDevices() {
            return topologyResponse.getAllConnectedDevicesWLAN();
        }

        public List<NHTopologyNode> getAllWlanBoxDevices() {
            return topologyResponse.allWlanBoxNodes();
        }

        public List<NHVPNNode> getVPNDevices() {
            return topologyResponse.getVpnNodes();
        }

        public List<NHTopologyNode> getGuestNetworkDevices() {
            return topologyResponse.getGuestNodes();
        }

        public List<NHUSBDevice> getUSBDevices() {
            return usbDevicesResponse.getUSBDevices();
        }

        public List<NHHandset> getHandsets() {
            // With the DECT base enabled, the response's own list is returned as is; otherwise a
            // new list is built without DECT endpoints. Example: DECT disabled and three handsets,
            // one of them DECT, gives two handsets.
            if (isDectBaseEnabled()) {
                return handsetsResponse.getHandsets();
            } else {
                List<NHHandset> list = new ArrayList<>();
                for (NHHandset handset : handsetsResponse.getHandsets()) {
                    if (handset.getEndpointType() != HandsetsResponse.NHHandsetEndpointType.NHHandsetEndpointTypeDECT) {
                        list.add(handset);
                    }
                }
                return list;
            }
        }

        public TrunksResponse getTrunksResponse() {
            return trunksResponse;
        }

        public boolean isDectBaseEnabled() {
            return dectBaseStateResponse.isDectEnabled();
        }

        public String getExternalIP() {
            return nhwanStatusResponse.getIpAddress();
        }

        /**
         * For a failed USB request this is USB_ERROR or one of the application switch states from
         * the placeholder responses.
         */
        public USBDevicesResponse.USBState getUsbState() {
            return usbDevicesResponse.getUsbState();
        }

        public List<NHTopologyNode> getOfflineDevices() {
            return topologyResponse.getOfflineDevices();
        }

        /**
         * This can be a real value, or the ERROR or UNSUPPORTED state from the placeholder
         * responses.
         */
        public GetInternetBoxStatusLedResponse.InternetBoxStatusLedState getInternetBoxStatusLedState() {
            return internetBoxStatusLedResponse.getAutoSwitchOffValue();
        }
    }
}
