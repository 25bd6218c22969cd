/*
 * Declares the box's HTTP calls as a Retrofit interface. Each method POSTs to a sysbus path or to
 * the shared ws path, with the same SAH content-type header. It serializes its body argument, if
 * any, and emits the decoded response through an RxJava Observable. Some methods share a path and
 * differ only in the body they send: the four setWLANConfig calls, enableWPS and setDeviceName,
 * and all ws calls.
 */
package nl.symevan.homengti.internal.network;

import io.reactivex.Observable;

import nl.symevan.homengti.internal.network.pairing.SAHPairingPollRequestBody;
import nl.symevan.homengti.internal.network.pairing.SAHPairingResponse;
import nl.symevan.homengti.internal.network.pairing.SAHPairingStartRequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * With Retrofit's RxJava adapter, each returned Observable sends its request only when it is
 * subscribed.
 */
@SuppressWarnings("RxJavaMissingSubscribeInspection")
public interface InternetBoxApi {
    String CONTENT_TYPE_HEADER = "Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8";

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NeMo/Intf/lan:getMIBs")
    Observable<MibsResponse> getMibs(@Body MibsRequestBody body);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/DECT:getBaseState")
    Observable<DectBaseStateResponse> dectBaseState();

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/GenLog:readLog")
    Observable<ReadLogsResponse> readLogs(@Body ReadLogsRequestBody body);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/WOL:sendWakeOnLan")
    Observable<WakeOnLanResponse> wakeDeviceOnLan(@Body WakeOnLanRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/GenLog:nextLogs")
    Observable<NextLogsResponse> nextLogs(@Body NextLogsRequestBody body);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC:getWANStatus")
    Observable<NHWANStatusResponse> getWANStatus();

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC/WWAN:getWWanMode")
    Observable<WwanModeResponse> getWwanMode(@Body WwanModeRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NetWWAN/Device/wwan:getResults")
    Observable<WwanResultsResponse> getWwanResults(@Body WwanResultsRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/APController/PowerManagement:getMode")
    Observable<ApplicationSwitchResponse> getApplicationSwitch();

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/VoiceService/VoiceApplication:listHandsets")
    Observable<HandsetsResponse> handsets();

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/VoiceService/VoiceApplication:listTrunks")
    Observable<TrunksResponse> trunks();

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC/Wifi:set")
     Observable<EmptyResponse> setCombinedWLAN(@Body SetCombinedWLANRequestBody requestBody);

    /**
     * Four methods share this path; the only difference between them is the body type they
     * serialize.
     */
    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    Observable<EmptyResponse> configure24ghz(@Body Configure24ghzRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    Observable<EmptyResponse> activate24ghz(@Body Activate24ghzRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    Observable<EmptyResponse> activate5ghz(@Body Activate5ghzRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NeMo/Intf/lan:setWLANConfig")
    Observable<EmptyResponse> unhideWifi(@Body UnhideWifiRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NeMo/Intf/data:getMIBs")
    Observable<WANSpeedResponse> wanSpeed(@Body WANSpeedRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC/Wifi:setWPSEnable")
    Observable<EmptyResponse> enableWPS(@Body WpsEnableRequestBody requestBody);

    /**
     * Uses the same path as enableWPS, so the request body alone carries what is set.
     */
    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC/Wifi:setWPSEnable")
    Observable<EmptyResponse> setDeviceName(@Body SetDeviceNameRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC/Wifi:get")
    Observable<NmcWifiGetResponse> getNmcWifiGet();

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC/Led:get")
    Observable<GetInternetBoxLEDStatusResponse> getIBLedStatus();

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/NMC/Led:set")
    Observable<SetInternetBoxLEDStatusResponse> setIBLedStatus(@Body SetInternetBoxLEDStatusRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Observable<TopologyResponse> getTopology(@Body TopologyRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Observable<NetworkLogsResponse> getNetworkLogs(@Body NetworkLogsRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Observable<DeviceTypeResponse> setDeviceType(@Body DeviceTypeRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Observable<USBDevicesResponse> usbDevices(@Body USBDevicesRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Observable<RemoveUsbResponse> removeUsbDevice(@Body RemoveUsbBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Observable<UnpairWLANBoxResponse> unpairWLANBox(@Body UnpairWLANBoxRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/Devices/Device/{macAddress}/SSW/LED/Status:set")
    Observable<SetWLANBoxBrightnessResponse> setWLANBoxBrightness(@Path("macAddress") String macAddress, @Body SetWLANBoxBrightnessRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Observable<SAHPairingResponse> startSAHPairing(@Body SAHPairingStartRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Observable<SAHPairingResponse> pollSAHPairing(@Body SAHPairingPollRequestBody requestBody);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/MultipathTCP:get")
    Observable<MultipathTcpResponse> getMultipathTcp(@Body MultipathTcpRequestBody requestBody);

    /**
     * BoosterDeviceRequestBody is itself a map, so Gson writes its entries as the top-level JSON
     * object.
     */
    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Observable<BoosterDeviceResponse> getBoosterDevice(@Body BoosterDeviceRequestBody requestBody);


}
