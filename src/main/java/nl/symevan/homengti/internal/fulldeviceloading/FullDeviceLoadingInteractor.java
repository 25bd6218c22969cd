/*
 * Fetches everything the full device list needs from the box in parallel and joins the answers
 * into one FullDeviceList. Topology, USB devices, handsets, trunks, DECT base state, WAN status
 * and LED status are combined, and a result is emitted only once each of them has produced a
 * value. A failed USB or LED request is turned into an error response object that reports a state
 * instead of failing. A failure of any other request fails the whole fetch. The private response
 * classes carry those states, and FullDeviceList offers read-only getters over the seven
 * responses.
 */
package nl.symevan.homengti.internal.fulldeviceloading;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.NHGatewayType;
import nl.symevan.homengti.internal.network.ApplicationSwitchResponse;
import nl.symevan.homengti.internal.network.DectBaseStateResponse;
import nl.symevan.homengti.internal.network.GetInternetBoxLEDStatusResponse;
import nl.symevan.homengti.internal.network.HandsetsResponse;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NHHandset;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.NHUSBDevice;
import nl.symevan.homengti.internal.network.NHVPNNode;
import nl.symevan.homengti.internal.network.NHWANStatusResponse;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.network.TrunksResponse;
import nl.symevan.homengti.internal.network.USBDevicesRequestBody;
import nl.symevan.homengti.internal.network.USBDevicesResponse;
import nl.symevan.homengti.internal.util.RxUtils;

public class FullDeviceLoadingInteractor {

    private final InternetBoxApi internetBoxApi;
    private final NHClient nhClient;

    public FullDeviceLoadingInteractor(InternetBoxApi internetBoxApi, NHClient nhClient) {
        this.internetBoxApi = internetBoxApi;
        this.nhClient = nhClient;
    }

    private Observable<FullDeviceList> fetchAllDevices() {
        // combineLatest waits until all seven sources have emitted, then builds a new
        // FullDeviceList each time any source emits again. An error from topology, handsets,
        // trunks, DECT state or WAN status ends the stream with that error.
        return Observable.combineLatest(
                internetBoxApi.getTopology(new TopologyRequestBody()),
                internetBoxApi.usbDevices(new USBDevicesRequestBody())
                        .compose(RxUtils.delay(500))
                        .onErrorResumeNext(fetchAppSwitchIfNeeded()),
                internetBoxApi.handsets(),
                internetBoxApi.trunks(),
                internetBoxApi.dectBaseState(),
                internetBoxApi.getWANStatus(),
                fetchInternetBoxLEDStatusIfNeeded(),
                FullDeviceList::new);
    }

    /**
     * Chooses the fallback for a failed USB request. It is called once, when fetchAllDevices
     * builds its chain, so the gateway type is checked at that moment. What it returns is only
     * subscribed to after the USB request fails.
     */
    private ObservableSource<? extends USBDevicesResponse> fetchAppSwitchIfNeeded() {
        // On an Internet Box Plus the app-switch state is fetched instead. If that call fails too,
        // a response with null yields APPLICATION_SWITCH_ERROR, so this path never errors the
        // combined stream.
        if (nhClient.getGatewayType() == NHGatewayType.NHGatewayTypeInternetBoxPlus) {
            return internetBoxApi.getApplicationSwitch()
                    .map(ErrorAppSwitchResponse::new)
                    .onErrorReturnItem(new ErrorAppSwitchResponse(null));
        }
        // Other gateways report USB_ERROR with an empty device list.
        return Observable.just(new ErrorUSBDevicesResponse());
    }

    /**
     * Supported boxes ask for the LED status and replace a failure with LED_STATUS_ERROR.
     * Unsupported ones get LED_STATUS_UNSUPPORTED without any request. Either way this source does
     * not fail the combined stream.
     */
    private ObservableSource<? extends GetInternetBoxLEDStatusResponse> fetchInternetBoxLEDStatusIfNeeded() {
        if (nhClient.internetBoxLEDStatusSupported()) {
            return internetBoxApi.getIBLedStatus()
                    .onErrorResumeNext(Observable.just(new ErrorGetInternetBoxLEDStatusResponse()));
        }
        return Observable.just(new UnsupportedGetInternetBoxLEDStatusResponse());
    }

    /**
     * The whole combination is subscribed on the io scheduler, not just one request, so all
     * requests start off the caller's thread. The combined result also passes through
     * RxUtils.delay().
     */
    public Observable<FullDeviceList> getDevices() {
        return fetchAllDevices()
                .compose(RxUtils.delay())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reuses the empty USB device list of ErrorUSBDevicesResponse and changes only the state it
     * reports.
     */
    private static class ErrorAppSwitchResponse extends ErrorUSBDevicesResponse {

        private final ApplicationSwitchResponse applicationSwitchResponse;

        ErrorAppSwitchResponse(ApplicationSwitchResponse applicationSwitchResponse) {
            this.applicationSwitchResponse = applicationSwitchResponse;
        }

        @Override
        public USBState getUsbState() {
            // Null means the app-switch request itself failed. Example: state On gives
            // APPLICATION_SWITCH_ON, Off gives APPLICATION_SWITCH_OFF, and any other state gives
            // APPLICATION_SWITCH_ERROR.
            if (applicationSwitchResponse == null) {
                return USBState.APPLICATION_SWITCH_ERROR;
            }
            switch (applicationSwitchResponse.getState()) {
                case NHApplicationSwitchStateOn:
                    return USBState.APPLICATION_SWITCH_ON;
                case NHApplicationSwitchStateOff:
                    return USBState.APPLICATION_SWITCH_OFF;
                default:
                    return USBState.APPLICATION_SWITCH_ERROR;
            }
        }
    }

    private static class UnsupportedGetInternetBoxLEDStatusResponse implements GetInternetBoxLEDStatusResponse {

        @Override
        public InternetBoxLEDStatus getAutoSwitchOffValue() {
            return InternetBoxLEDStatus.LED_STATUS_UNSUPPORTED;
        }
    }

    private static class ErrorGetInternetBoxLEDStatusResponse implements GetInternetBoxLEDStatusResponse {

        @Override
        public InternetBoxLEDStatus getAutoSwitchOffValue() {
            return InternetBoxLEDStatus.LED_STATUS_ERROR;
        }
    }

    /**
     * Result for a failed USB request: no devices and USB_ERROR, which lets the list still be
     * built.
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
     * Holds one of each response from a single combined emission. The getters read through to
     * those responses, and only getHandsets derives a new value.
     */
    public static class FullDeviceList {

        private final TopologyResponse topologyResponse;
        private final USBDevicesResponse usbDevicesResponse;
        private final HandsetsResponse handsetsResponse;
        private final TrunksResponse trunksResponse;
        private final DectBaseStateResponse dectBaseStateResponse;
        private final NHWANStatusResponse nhwanStatusResponse;
        private final GetInternetBoxLEDStatusResponse internetBoxLEDStatusResponse;

        FullDeviceList(TopologyResponse topologyResponse, USBDevicesResponse usbDevicesResponse,
                       HandsetsResponse handsetsResponse, TrunksResponse trunksResponse,
                       DectBaseStateResponse dectBaseStateResponse, NHWANStatusResponse nhwanStatusResponse,
                       GetInternetBoxLEDStatusResponse internetBoxLEDStatusResponse) {
            this.topologyResponse = topologyResponse;
            this.usbDevicesResponse = usbDevicesResponse;
            this.handsetsResponse = handsetsResponse;
            this.trunksResponse = trunksResponse;
            this.dectBaseStateResponse = dectBaseStateResponse;
            this.nhwanStatusResponse = nhwanStatusResponse;
            this.internetBoxLEDStatusResponse = internetBoxLEDStatusResponse;
        }

        public NHTopologyNode getInternetBoxLanNode() {
            return topologyResponse.getInternetBoxLANNode();
        }

        public NHTopologyNode getInternetBoxNode() {
            return topologyResponse.internetBoxNode();
        }

        @NonNull
        public List<NHTopologyNode> getAllEthernetDevices() {
            return topologyResponse.getAllConnectedDevicesEthernet();
        }

        @NonNull
        public List<NHTopologyNode> getAllWlanDevices() {
            return topologyResponse.getAllConnectedDevicesWLAN();
        }

        @NonNull
        public List<NHTopologyNode> getAllWlanBoxDevices() {
            return topologyResponse.allWlanBoxNodes();
        }

        @NonNull
        public List<NHVPNNode> getVPNDevices() {
            return topologyResponse.getVpnNodes();
        }

        @NonNull
        public List<NHTopologyNode> getGuestNetworkDevices() {
            return topologyResponse.getGuestNodes();
        }

        @NonNull
        public List<NHUSBDevice> getUSBDevices() {
            return usbDevicesResponse.getUSBDevices();
        }

        /**
         * With the base enabled, the response's list is returned as it is.
         */
        public List<NHHandset> getHandsets() {
            if (isDectBaseEnabled()) {
                return handsetsResponse.getHandsets();
            } else {
                // With the DECT base disabled, DECT handsets are left out
                List<NHHandset> handsets = new ArrayList<>();
                // Builds a new list, so the response's own list is left unchanged, and the
                // handsets that remain keep their order. Example: three handsets with one DECT and
                // the base off give a list of the other two.
                for (NHHandset handset : handsetsResponse.getHandsets()) {
                    if (handset.getEndpointType() != HandsetsResponse.NHHandsetEndpointType.NHHandsetEndpointTypeDECT) {
                        handsets.add(handset);
                    }
                }
                return handsets;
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
         * After a USB failure this is USB_ERROR or one of the APPLICATION_SWITCH states set by the
         * fallback.
         */
        public USBDevicesResponse.USBState getUsbState() {
            return usbDevicesResponse.getUsbState();
        }

        public List<NHTopologyNode> getOfflineDevices() {
            return topologyResponse.getOfflineDevices();
        }

        /**
         * Besides what the box reports, this can be LED_STATUS_UNSUPPORTED or LED_STATUS_ERROR
         * from the fallbacks above.
         */
        public GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus getInternetBoxLedStatus() {
            return internetBoxLEDStatusResponse.getAutoSwitchOffValue();
        }
    }
}
