/*
 * Turns Internet Box API calls into RxJava Singles for the full-details screen. Single commands,
 * like removing a USB disk or setting the status LED or a brightness, are subscribed on the io
 * scheduler. Three refresh flows, for a network device, the Internet Box and a handset, zip
 * several responses into one FullDeviceRefreshResult. The screen then reads what it needs through
 * that object's getters, which return null, 0 or an error state for parts a flow did not fetch.
 * NHClient's capability checks decide which LED endpoint is read, if any. Unsupported or failed
 * LED reads become placeholder responses, so the Internet Box zip never fails because of them.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.DiagnosticInfo;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxLEDBrightnessResponse;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxStatusLedResponse;
import com.dorvovex.internetbox.ngti.internal.network.HandsetsResponse;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NHHandset;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.NHWANStatusResponse;
import com.dorvovex.internetbox.ngti.internal.network.RemoveUsbBody;
import com.dorvovex.internetbox.ngti.internal.network.RemoveUsbResponse;
import com.dorvovex.internetbox.ngti.internal.network.SetInternetBoxLEDBrightnessRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.SetInternetBoxLEDBrightnessResponse;
import com.dorvovex.internetbox.ngti.internal.network.SetInternetBoxStatusLedRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.SetInternetBoxStatusLedResponse;
import com.dorvovex.internetbox.ngti.internal.network.TopologyRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.network.TrunksResponse;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class FullDetailsListInteractor {

    private final InternetBoxApi internetBoxApi;
    private final NHClient nhClient;

    /**
     * Package-private. FullDetailsListModule builds it from the injected API and client.
     */
    FullDetailsListInteractor(InternetBoxApi internetBoxApi, NHClient nhClient) {
        this.internetBoxApi = internetBoxApi;
        this.nhClient = nhClient;
    }

    public Single<RemoveUsbResponse> removeUsbDevice(String diskId) {
        // Nothing is sent until the caller subscribes. subscribeOn(io) then runs the request off
        // the subscribing thread.
        return internetBoxApi.removeUsbDevice(new RemoveUsbBody(diskId)).subscribeOn(Schedulers.io());
    }

    public Single<SetInternetBoxStatusLedResponse> setInternetBoxStatusLed(boolean turnOff) {
        // turnOff goes straight into the request body. No state is kept here.
        return internetBoxApi.setIBStatusLed(new SetInternetBoxStatusLedRequestBody(turnOff)).subscribeOn(Schedulers.io());

    }

    public Single<SetInternetBoxLEDBrightnessResponse> setInternetBoxStatusLEDBrightness(int brightness) {
        return internetBoxApi
            .setIBStatusLedBrightness(new SetInternetBoxLEDBrightnessRequestBody(brightness))
            .subscribeOn(Schedulers.io());
    }

    /**
     * Uses the same request body and response type as the status LED brightness call, but a
     * different endpoint.
     */
    public Single<SetInternetBoxLEDBrightnessResponse> setInternetBoxWirelessLEDBrightness(int brightness) {
        return internetBoxApi
            .setIBWirelessLedBrightness(new SetInternetBoxLEDBrightnessRequestBody(brightness))
            .subscribeOn(Schedulers.io());
    }

    public Single<FullDeviceRefreshResult> refreshNetworkDevice(final String deviceKey) {
        // Fetches topology with schedules merged in, then applies RxUtils.delay. The map pairs the
        // response with deviceKey, which getRefreshedNetworkDevice later uses to find the node.
        return getTopologyWithSchedules()
            .compose(RxUtils.delay())
            .subscribeOn(Schedulers.io())
            .map(response -> new FullDeviceRefreshResult(response, deviceKey));
    }

    private Single<TopologyResponse> getTopologyWithSchedules() {
        // zipWith waits for both calls, so an error in either one fails the Single.
        return internetBoxApi.getTopology(new TopologyRequestBody())
            .zipWith(
                NPClientRetrofitAPIHelper.getParentalControlSchedule(),
                (topology, schedules) -> {
                    // Schedules are copied onto the topology only when the response, its data and
                    // its schedule list are all non-null. Otherwise the topology is returned
                    // without them.
                    if (schedules != null
                        && schedules.getData() != null
                        && schedules.getData().getScheduleObjects() != null) {
                        topology.setSchedules(schedules.getData().getScheduleObjects());
                    }
                    // Return the topology back after the schedules has
                    // been amended if present in response.
                    return topology;
                }
            );
    }

    public Single<FullDeviceRefreshResult> refreshInternetBox() {
        // The five sources are passed in the order the five-argument FullDeviceRefreshResult
        // constructor takes them. An error from topology, WAN status or diagnostics fails the
        // whole refresh. The two LED sources recover from errors themselves. No scheduler is set
        // here.
        return Single.zip(
            internetBoxApi.getTopology(new TopologyRequestBody()),
            internetBoxApi.getWANStatus(),
            fetchInternetBoxStatusLedIfNeeded(),
            fetchInternetBoxLEDBrightnessIfNeeded(),
            fetchDiagnosticInformation(),
            FullDeviceRefreshResult::new
        );
    }

    private Single<DiagnosticInfo> fetchDiagnosticInformation() {
        // Waits for all three helper calls. Serial number and software version come from the
        // device-info body, the AP version from its response, and the DECT status from the DECT
        // response.
        return Single.zip(
            NPClientRetrofitAPIHelper.getDeviceInfo(),
            NPClientRetrofitAPIHelper.getDECTVersion(),
            NPClientRetrofitAPIHelper.getAPVersion(),
            (deviceInfoResponse, dectVersionResponse, apVersionResponse) ->
                new DiagnosticInfo(
                    deviceInfoResponse.body().getSerialNumber(),
                    deviceInfoResponse.body().getSoftwareVersion(),
                    apVersionResponse.getAPVersion(),
                    dectVersionResponse.getStatus()));
    }

    public Single<FullDeviceRefreshResult> refreshHandset(String handsetLine) {
        // handsetLine is wrapped in Single.just so it reaches the three-argument constructor next
        // to the handsets and trunks responses.
        return Single.zip(
            internetBoxApi.handsets(),
            internetBoxApi.trunks(),
            Single.just(handsetLine),
            FullDeviceRefreshResult::new
        );
    }

    private Single<? extends GetInternetBoxStatusLedResponse> fetchInternetBoxStatusLedIfNeeded() {
        // The status LED is read only when the brightness API is missing and the status LED is
        // supported. For example, a box that supports brightness gets the Unsupported placeholder
        // here, and its brightness is read instead. A failed read becomes the Error placeholder.
        if (!nhClient.internetBoxLEDBrightnessAPISupported() && nhClient.internetBoxStatusLedSupported()) {
            return internetBoxApi
                .getIBStatusLed()
                .onErrorReturn(error -> new ErrorGetInternetBoxStatusLedResponse());
        } else {
            return Single.just(new UnsupportedGetInternetBoxStatusLedResponse());
        }
    }

    public Single<? extends GetInternetBoxLEDBrightnessResponse> fetchInternetBoxLEDBrightnessIfNeeded() {
        // A failed brightness read turns into a placeholder that reports brightness 0, not an
        // error.
        if (nhClient.internetBoxLEDBrightnessAPISupported()) {
            return internetBoxApi
                .getIBStatusLedBrightness()
                .onErrorReturn(error -> new ErrorGetInternetBoxLEDBrightnessResponse());
        } else {
            return Single.just(new UnsupportedGetInternetBoxLEDBrightnessResponse());
        }
    }

    /**
     * Each constructor fills only the fields of its own refresh flow. The rest stay null, and each
     * getter handles that case.
     */
    public static class FullDeviceRefreshResult {

        private NHWANStatusResponse nhwanStatusResponse;
        private GetInternetBoxStatusLedResponse internetBoxStatusLedResponse;
        private GetInternetBoxLEDBrightnessResponse internetBoxLEDBrightnessResponse;
        private TopologyResponse topologyResponse;
        private String deviceKey;
        private HandsetsResponse handsetsResponse;
        private String handsetLine;
        private TrunksResponse trunksResponse;
        private DiagnosticInfo diagnosticInfo;

        FullDeviceRefreshResult(
            TopologyResponse topologyResponse,
            NHWANStatusResponse nhwanStatusResponse,
            GetInternetBoxStatusLedResponse internetBoxStatusLedResponse,
            GetInternetBoxLEDBrightnessResponse internetBoxLEDBrightnessResponse,
            DiagnosticInfo diagnosticInfo
        ) {
            this.topologyResponse = topologyResponse;
            this.nhwanStatusResponse = nhwanStatusResponse;
            this.internetBoxStatusLedResponse = internetBoxStatusLedResponse;
            this.internetBoxLEDBrightnessResponse = internetBoxLEDBrightnessResponse;
            this.diagnosticInfo = diagnosticInfo;
        }

        FullDeviceRefreshResult(HandsetsResponse handsetsResponse, TrunksResponse trunksResponse, String handsetLine) {
            this.handsetsResponse = handsetsResponse;
            this.trunksResponse = trunksResponse;
            this.handsetLine = handsetLine;
        }

        FullDeviceRefreshResult(TopologyResponse topologyResponse, String deviceKey) {
            this.topologyResponse = topologyResponse;
            this.deviceKey = deviceKey;
        }

        /**
         * Needs both topology and deviceKey. Only the network-device flow sets deviceKey, so an
         * Internet Box refresh returns null here.
         */
        NHTopologyNode getRefreshedNetworkDevice() {
            if (topologyResponse != null && deviceKey != null) {
                return topologyResponse.getNodeForKeyAll(deviceKey);
            } else {
                return null;
            }
        }

        NHTopologyNode getRefreshedInternetBoxLanNode() {
            return topologyResponse != null ? topologyResponse.getInternetBoxLANNode() : null;
        }

        String getRefreshedExternalIp() {
            return nhwanStatusResponse != null ? nhwanStatusResponse.getIpAddress() : null;
        }

        DiagnosticInfo getRefreshedDiagnosticInfo() {
            return diagnosticInfo;
        }

        GetInternetBoxStatusLedResponse.InternetBoxStatusLedState getRefreshedInternetBoxLedStatus() {
            // A missing response counts as STATUS_LED_ERROR. In the Internet Box flow the field is
            // always either the real response or a placeholder.
            return internetBoxStatusLedResponse != null
                ? internetBoxStatusLedResponse.getAutoSwitchOffValue()
                : GetInternetBoxStatusLedResponse.InternetBoxStatusLedState.STATUS_LED_ERROR;
        }

        int getRefreshedInternetBoxLedBrightness() {
            // Returns 0 when no response was stored. A 0 can also come from an unsupported or
            // failed read, as well as from the box itself.
            return internetBoxLEDBrightnessResponse == null ? 0 : internetBoxLEDBrightnessResponse.getBrightness();
        }

        /**
         * Returns the first handset whose line equals handsetLine. Returns null if there is no
         * match or the handsets were not fetched.
         */
        NHHandset getRefreshedHandset() {
            if (handsetsResponse != null) {
                for (NHHandset handset : handsetsResponse.getHandsets()) {
                    if (handset.getLine().equals(handsetLine)) {
                        return handset;
                    }
                }
            }
            return null;
        }

        TrunksResponse getRefreshedTrunk() {
            return trunksResponse;
        }
    }

    /**
     * Used when the status LED is not read. It reports STATUS_LED_UNSUPPORTED, so the screen can
     * tell this case apart from STATUS_LED_ERROR.
     */
    private static class UnsupportedGetInternetBoxStatusLedResponse implements GetInternetBoxStatusLedResponse {

        @Override
        public InternetBoxStatusLedState getAutoSwitchOffValue() {
            return InternetBoxStatusLedState.STATUS_LED_UNSUPPORTED;
        }
    }

    private static class ErrorGetInternetBoxStatusLedResponse implements GetInternetBoxStatusLedResponse {

        @Override
        public InternetBoxStatusLedState getAutoSwitchOffValue() {
            return InternetBoxStatusLedState.STATUS_LED_ERROR;
        }
    }

    /**
     * The unsupported and error brightness placeholders both report 0, so
     * getRefreshedInternetBoxLedBrightness cannot tell them apart.
     */
    private static class UnsupportedGetInternetBoxLEDBrightnessResponse implements GetInternetBoxLEDBrightnessResponse {

        @Override
        public int getBrightness() {
            return 0;
        }
    }

    private static class ErrorGetInternetBoxLEDBrightnessResponse implements GetInternetBoxLEDBrightnessResponse {

        @Override
        public int getBrightness() {
            return 0;
        }
    }
}
