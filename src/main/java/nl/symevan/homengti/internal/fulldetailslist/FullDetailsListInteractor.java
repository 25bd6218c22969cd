package nl.symevan.homengti.internal.fulldetailslist;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.network.GetInternetBoxLEDStatusResponse;
import nl.symevan.homengti.internal.network.HandsetsResponse;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NHHandset;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.NHWANStatusResponse;
import nl.symevan.homengti.internal.network.RemoveUsbBody;
import nl.symevan.homengti.internal.network.RemoveUsbResponse;
import nl.symevan.homengti.internal.network.SetInternetBoxLEDStatusRequestBody;
import nl.symevan.homengti.internal.network.SetInternetBoxLEDStatusResponse;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.network.TrunksResponse;
import nl.symevan.homengti.internal.util.RxUtils;

/**
 * Fetches and combines the data the full details list needs to refresh one device, and sends the
 * USB removal and LED setting requests to the internet box.
 */
public class FullDetailsListInteractor {

    private final InternetBoxApi internetBoxApi;
    private final NHClient nhClient;

    FullDetailsListInteractor(InternetBoxApi internetBoxApi, NHClient nhClient) {
        this.internetBoxApi = internetBoxApi;
        this.nhClient = nhClient;
    }

    /**
     * Refresh a ethernet/WIFI network device with the given key.
     *
     * @param deviceKey Key of the device to refresh in {@link TopologyResponse}.
     * @return Observable of {@link FullDeviceRefreshResult} with {@link NHTopologyNode} containing the refreshed network
     * device with the given key.
     */
    public Observable<FullDetailsListInteractor.FullDeviceRefreshResult> refreshNetworkDevice(String deviceKey) {
        // A fresh TopologyRequestBody is built on every call. The key is only stored here; the
        // node is looked up later, in getRefreshedNetworkDevice().
        return internetBoxApi.getTopology(new TopologyRequestBody())
                .compose(RxUtils.delay())
                .subscribeOn(Schedulers.io())
                .map(response -> new FullDetailsListInteractor.FullDeviceRefreshResult(response, deviceKey));
    }

    /**
     * Refresh internet box by fetching the getTopology and getWANStatus endpoints and combining their results.
     *
     * @return Observable of {@link FullDeviceRefreshResult} with {@link FullDeviceRefreshResult#getRefreshedInternetBoxLanNode()}
     * containing the refreshed internet box LAN node.
     */
    public Observable<FullDetailsListInteractor.FullDeviceRefreshResult> refreshInternetBox() {
        // combineLatest emits only after the topology, the WAN status and the LED status have each
        // emitted at least once. It then emits again whenever any of them emits. An error from the
        // topology or WAN call ends the stream; an LED error does not, because it is replaced with
        // a value.
        return Observable.combineLatest(
                internetBoxApi.getTopology(new TopologyRequestBody()),
                internetBoxApi.getWANStatus(),
                fetchInternetBoxLEDStatusIfNeeded(),
                FullDetailsListInteractor.FullDeviceRefreshResult::new
        );
    }

    /**
     * Emits once both the handsets and trunks calls have produced a value. The line is wrapped in
     * just() so that it reaches the three-argument handset constructor.
     */
    public Observable<FullDetailsListInteractor.FullDeviceRefreshResult> refreshHandset(String handsetLine) {
        return Observable.combineLatest(
                internetBoxApi.handsets(),
                internetBoxApi.trunks(),
                Observable.just(handsetLine),
                FullDetailsListInteractor.FullDeviceRefreshResult::new
        );
    }

    /**
     * Fetches the internet box LED status if supported, unsupported otherwise.
     * @return Observable of {@link GetInternetBoxLEDStatusResponse}.
     */
    private ObservableSource<? extends GetInternetBoxLEDStatusResponse> fetchInternetBoxLEDStatusIfNeeded() {
        // When the client reports no LED support, the endpoint is never called and a fixed
        // "unsupported" response is used instead. This keeps combineLatest in refreshInternetBox()
        // supplied with a value either way.
        if (nhClient.internetBoxLEDStatusSupported()) {
            // A failed LED call is turned into an error-status value. Without this, one failed LED
            // request would fail the whole internet box refresh.
            return internetBoxApi.getIBLedStatus()
                    .onErrorResumeNext(Observable.just(new ErrorGetInternetBoxLEDStatusResponse()));
        }
        return Observable.just(new UnsupportedGetInternetBoxLEDStatusResponse());
    }

    /**
     * Remove USB device using the given disk id.
     *
     * @param diskId Disk id.
     * @return Observable of {@link RemoveUsbResponse}.
     */
    public Observable<RemoveUsbResponse> removeUsbDevice(String diskId) {
        // Each call sends a new RemoveUsbBody for the given disk id; the request runs on the io
        // scheduler.
        return internetBoxApi.removeUsbDevice(new RemoveUsbBody(diskId))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Set the autoswitch off value of the internet box LED.
     *
     * @param autoSwitchOff Boolean value indicating the autoswitch off value.
     * @return Observable of {@link SetInternetBoxLEDStatusResponse}.
     */
    public Observable<SetInternetBoxLEDStatusResponse> setInternetBoxLEDStatus(boolean autoSwitchOff) {
        // The flag is sent as given; the request runs on the io scheduler.
        return internetBoxApi.setIBLedStatus(new SetInternetBoxLEDStatusRequestBody(autoSwitchOff))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Wrapper class for combined result of fetched network topology and other data.
     */
    public static class FullDeviceRefreshResult {

        private NHWANStatusResponse nhwanStatusResponse;
        private TopologyResponse topologyResponse;
        private String deviceKey;
        private GetInternetBoxLEDStatusResponse internetBoxLEDStatusResponse;

        private String handsetLine;
        private HandsetsResponse handsetsResponse;
        private TrunksResponse trunksResponse;

        /**
         * Constructor for use with {@link FullDetailsListInteractor#refreshNetworkDevice(String)}.
         */
        FullDeviceRefreshResult(TopologyResponse topologyResponse,
                                String deviceKey) {
            this.topologyResponse = topologyResponse;
            this.deviceKey = deviceKey;
        }

        /**
         * Constructor for use with {@link FullDetailsListInteractor#refreshInternetBox()}.
         */
        FullDeviceRefreshResult(TopologyResponse topologyResponse,
                                NHWANStatusResponse nhwanStatusResponse,
                                GetInternetBoxLEDStatusResponse internetBoxLEDStatusResponse) {
            this.topologyResponse = topologyResponse;
            this.nhwanStatusResponse = nhwanStatusResponse;
            this.internetBoxLEDStatusResponse = internetBoxLEDStatusResponse;
        }

        /**
         * Constructor for use with {@link FullDetailsListInteractor#refreshHandset(String)}.
         */
        FullDeviceRefreshResult(HandsetsResponse handsetsResponse,
                                TrunksResponse trunksResponse,
                                String handsetLine) {
            this.handsetsResponse = handsetsResponse;
            this.trunksResponse = trunksResponse;
            this.handsetLine = handsetLine;
        }

        /**
         * Returns null unless this result came from refreshNetworkDevice(), since only that
         * constructor sets both the topology and the key.
         */
        NHTopologyNode getRefreshedNetworkDevice() {
            if (topologyResponse != null && deviceKey != null) {
                return topologyResponse.getNodeForKeyAll(deviceKey);
            }
            return null;
        }

        /**
         * Also set by the network device constructor, so a network device result can return a LAN
         * node here too.
         */
        NHTopologyNode getRefreshedInternetBoxLanNode() {
            return topologyResponse != null ? topologyResponse.getInternetBoxLANNode() : null;
        }

        /**
         * Only the internet box constructor sets the WAN status, so every other result gives null.
         */
        String getRefreshedExternalIp() {
            return nhwanStatusResponse != null ? nhwanStatusResponse.getIpAddress() : null;
        }

        /**
         * Get the auto-switch off LED status.
         *
         * @return The led status or {@link nl.symevan.homengti.internal.network.GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus#LED_STATUS_ERROR}
         * if {@link #internetBoxLEDStatusResponse} is null.
         */
        GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus getRefreshedInternetBoxLedStatus() {
            return internetBoxLEDStatusResponse != null ? internetBoxLEDStatusResponse.getAutoSwitchOffValue() : GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus.LED_STATUS_ERROR;
        }

        /**
         * Matches on the line string with equals() and returns the first handset found. Returns
         * null when no handset has that line.
         */
        NHHandset getRefreshedHandset() {
            for (NHHandset handset : this.handsetsResponse.getHandsets()) {
                if (handset.getLine().equals(this.handsetLine)) {
                    return handset;
                }
            }

            return null;
        }

        /**
         * Non-null only for results built by refreshHandset().
         */
        TrunksResponse getRefreshedTrunk() {
            return this.trunksResponse;
        }

    }

    /**
     * Used when the client does not support LED status, so the endpoint is never queried.
     */
    private static class UnsupportedGetInternetBoxLEDStatusResponse implements GetInternetBoxLEDStatusResponse {
        @Override
        public InternetBoxLEDStatus getAutoSwitchOffValue() {
            return InternetBoxLEDStatus.LED_STATUS_UNSUPPORTED;
        }
    }

    /**
     * Stands in for a failed LED status request, so the combined refresh can still emit.
     */
    private static class ErrorGetInternetBoxLEDStatusResponse implements GetInternetBoxLEDStatusResponse {
        @Override
        public InternetBoxLEDStatus getAutoSwitchOffValue() {
            return InternetBoxLEDStatus.LED_STATUS_ERROR;
        }
    }

}
