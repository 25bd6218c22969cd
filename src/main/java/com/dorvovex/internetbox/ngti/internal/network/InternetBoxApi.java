/*
 * Declares the Internet Box web-service calls as a Retrofit interface, where each method returns
 * an RxJava Single that delivers either one decoded response or an error. Every call is a POST
 * that carries the same JSON content type. Two routing styles are mixed. Methods posting to "ws"
 * share one URL and differ only in the request body type they send. Methods posting to a
 * "sysbus/..." path name the remote object and function in the URL itself. Paths are relative, so
 * Retrofit resolves them against the base URL of whatever Retrofit instance builds this interface.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingPollRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingResponse;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingStartRequestBody;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InternetBoxApi {
    String CONTENT_TYPE_HEADER = "Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8";

    /**
     * The start and poll calls both go to "ws" and decode into the same SAHPairingResponse type,
     * so only the body type tells them apart.
     */
    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Single<SAHPairingResponse> startSAHPairing(@Body SAHPairingStartRequestBody sahPairingStartRequestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Single<SAHPairingResponse> pollSAHPairing(@Body SAHPairingPollRequestBody sahPairingPollRequestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC:getWANStatus")
    Single<NHWANStatusResponse> getWANStatus();

    /**
     * Topology, device type, booster, USB, unpairing, naming and network-log calls all share the
     * "ws" URL, so swapping a body type silently changes which remote call is made.
     */
    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Single<TopologyResponse> getTopology(@Body TopologyRequestBody body);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Single<DeviceTypeResponse> setDeviceType(@Body DeviceTypeRequestBody deviceTypeRequestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Single<BoosterDeviceResponse> getBoosterDevice(@Body BoosterDeviceRequestBody deviceTypeRequestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NetWWAN/Device:get")
    Single<WwanDeviceNameResponse> getWwanDeviceName(@Body WwanDeviceNameRequestBody body);

    /**
     * The deviceName argument fills the {deviceName} path segment and is URL-encoded by Retrofit
     * as a path value before it is sent.
     */
    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NetWWAN/Device/{deviceName}:getResults")
    Single<WwanResultsResponse> getWwanResults(@Path("deviceName") String deviceName, @Body WwanResultsRequestBody body);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC/WWAN:getWWanMode")
    Single<WwanModeResponse> getWwanMode(@Body WwanModeRequestBody body);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/GenLog:nextLogs")
    Single<NextLogsResponse> nextLogs(@Body NextLogsRequestBody body);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/GenLog:readLog")
    Single<ReadLogsResponse> readLogs(@Body ReadLogsRequestBody body);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/WOL:sendWakeOnLan")
    Single<WakeOnLanResponse> wakeDeviceOnLan(@Body WakeOnLanRequestBody body);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NeMo/Intf/data:getINTF")
    Single<WANSpeedResponse> wanSpeed(@Body WANSpeedRequestBody body);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Single<UnpairWLANBoxResponse> unpairWLANBox(@Body UnpairWLANBoxRequestBody body);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC/Wifi:set")
    Single<EmptyResponse> setCombinedWLAN(@Body SetCombinedWLANRequestBody body);

    /**
     * The MAC address becomes a path segment, so the same URL-encoding applies to it.
     */
    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/Devices/Device/{macAddress}/SSW/LED/Status:set")
    Single<SetWLANBoxBrightnessResponse> setWLANBoxBrightness(@Path("macAddress") String macAddress, @Body SetWLANBoxBrightnessRequestBody bodyRequestBody);

    /**
     * This method and the next three post to the same setWLANConfig function with an EmptyResponse
     * result; the body type alone selects what is configured.
     */
    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    Single<EmptyResponse> activate5ghz(@Body Activate5ghzRequestBody request);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    Single<EmptyResponse> configure24ghz(@Body Configure24ghzRequestBody request);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    Single<EmptyResponse> activate24ghz(@Body Activate24ghzRequestBody request);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    Single<EmptyResponse> unhideWifi(@Body UnhideWifiRequestBody request);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC/Wifi:setWPSEnable")
    Single<EmptyResponse> enableWPS(@Body WpsEnableRequestBody body);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NeMo/Intf/lan:getMIBs")
    Single<MibsResponse> getMibs(@Body MibsRequestBody mibsRequest);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Single<RemoveUsbResponse> removeUsbDevice(@Body RemoveUsbBody body);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Single<EmptyResponse> setDeviceName(@Body SetDeviceNameRequestBody setSsidNameRequestBody);

    /**
     * This getter and several below send no body, like getWANStatus.
     */
    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC/Led:get")
    Single<GetInternetBoxStatusLedResponse> getIBStatusLed();

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC/LEDs/LED/Status:set")
    Single<SetInternetBoxLEDBrightnessResponse> setIBStatusLedBrightness(@Body SetInternetBoxLEDBrightnessRequestBody request);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC/LEDs/LED/Status:get")
    Single<GetInternetBoxLEDBrightnessResponse> getIBStatusLedBrightness();

    /**
     * Reuses the status-LED request and response types for the wireless LED; only the path
     * differs.
     */
    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC/LEDs/LED/Wireless:set")
    Single<SetInternetBoxLEDBrightnessResponse> setIBWirelessLedBrightness(@Body SetInternetBoxLEDBrightnessRequestBody request);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC/Led:set")
    Single<SetInternetBoxStatusLedResponse> setIBStatusLed(@Body SetInternetBoxStatusLedRequestBody request);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/MultipathTCP:get")
    Single<MultipathTcpResponse> getMultipathTcp(@Body MultipathTcpRequestBody request);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC/Wifi:get")
    Single<NmcWifiGetResponse> getNmcWifiGet();

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/VoiceService/VoiceApplication:listHandsets")
    Single<HandsetsResponse> handsets();

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/VoiceService/VoiceApplication:listTrunks")
    Single<TrunksResponse> trunks();

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/DECT:getBaseState")
    Single<DectBaseStateResponse> dectBaseState();

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/APController/PowerManagement:getMode")
    Single<ApplicationSwitchResponse> getApplicationSwitch();

    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Single<USBDevicesResponse> usbDevices(@Body USBDevicesRequestBody request);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Single<NetworkLogsResponse> getNetworkLogs(@Body NetworkLogsRequestBody request);
}
