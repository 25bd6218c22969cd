/*
 * Declares the Retrofit contract the app uses to talk to the router over HTTP. Each abstract
 * method maps to one POST, either to the generic "ws" endpoint, where the request body names the
 * call, or to a "sysbus/..." path that names the service and function directly. Retrofit builds
 * the implementation at runtime, serializes each @Body with its configured converter, and adapts
 * replies to RxJava types. Single emits the parsed body, Completable only signals success or
 * failure, and the Response and ResponseBody wrappers pass the HTTP status or the raw bytes to the
 * caller. The string constants are shared header lines and path keys; annotation values must be
 * compile-time constants, which interface fields are.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.http.requests.AddContactRequest;
import com.dorvovex.internetbox.http.requests.AddUserRequest;
import com.dorvovex.internetbox.http.requests.AppServiceInfoRequest;
import com.dorvovex.internetbox.http.requests.BehindNATRequest;
import com.dorvovex.internetbox.http.requests.ButtonPressedRequest;
import com.dorvovex.internetbox.http.requests.ClearCallListRequest;
import com.dorvovex.internetbox.http.requests.CompleteSchedulesRequest;
import com.dorvovex.internetbox.http.requests.EditContactRequest;
import com.dorvovex.internetbox.http.requests.EditDeviceRequest;
import com.dorvovex.internetbox.http.requests.EnableTetheringRequest;
import com.dorvovex.internetbox.http.requests.FindMSTRequest;
import com.dorvovex.internetbox.http.requests.GetContactRequest;
import com.dorvovex.internetbox.http.requests.GetMSTSurfTimeRequest;
import com.dorvovex.internetbox.http.requests.GuestWLANTimerRequest;
import com.dorvovex.internetbox.http.requests.NPEventsObserveRequest;
import com.dorvovex.internetbox.http.requests.ParentalControlTimeRequest;
import com.dorvovex.internetbox.http.requests.RemoveContactRequest;
import com.dorvovex.internetbox.http.requests.RemoveUserRequest;
import com.dorvovex.internetbox.http.requests.ResetTimeLimitRequest;
import com.dorvovex.internetbox.http.requests.ScheduleWlanRequest;
import com.dorvovex.internetbox.http.requests.SetHandsetRequest;
import com.dorvovex.internetbox.http.requests.SetPasswordRequest;
import com.dorvovex.internetbox.http.requests.SetViewedCallRequest;
import com.dorvovex.internetbox.http.requests.TogglePasswordRecoveryRequest;
import com.dorvovex.internetbox.http.requests.ToggleWLANRequest;
import com.dorvovex.internetbox.http.requests.WifiSettingsRequest;
import com.dorvovex.internetbox.http.requests.WlanSettingsRequest;
import com.dorvovex.internetbox.http.responses.APFirstStatusResponse;
import com.dorvovex.internetbox.http.responses.APInfoResponse;
import com.dorvovex.internetbox.http.responses.APSecondStatusResponse;
import com.dorvovex.internetbox.http.responses.APServiceInfoResponse;
import com.dorvovex.internetbox.http.responses.BooleanResponse;
import com.dorvovex.internetbox.http.responses.ButtonPressedResponse;
import com.dorvovex.internetbox.http.responses.CallListResponse;
import com.dorvovex.internetbox.http.responses.ControlSchedulesResponse;
import com.dorvovex.internetbox.http.responses.DataOnTheMovePairingResponse;
import com.dorvovex.internetbox.http.responses.EthernetDevicesResponse;
import com.dorvovex.internetbox.http.responses.GetAllAccountsResponse;
import com.dorvovex.internetbox.http.responses.GetContactResponse;
import com.dorvovex.internetbox.http.responses.GetTimeResponse;
import com.dorvovex.internetbox.http.responses.GetUsersResponse;
import com.dorvovex.internetbox.http.responses.INTFResponse;
import com.dorvovex.internetbox.http.responses.InternetBoxDeviceLocalResponse;
import com.dorvovex.internetbox.http.responses.InternetBoxOrientationResponse;
import com.dorvovex.internetbox.http.responses.LanDevicesResponse;
import com.dorvovex.internetbox.http.responses.ListGroupsResponse;
import com.dorvovex.internetbox.http.responses.LoginResponse;
import com.dorvovex.internetbox.http.responses.MitigationResponse;
import com.dorvovex.internetbox.http.responses.NMCResponse;
import com.dorvovex.internetbox.http.responses.MIBsResponse;
import com.dorvovex.internetbox.http.responses.DSLChannelStatsResponse;
import com.dorvovex.internetbox.http.responses.NPDeviceInfoResponse;
import com.dorvovex.internetbox.http.responses.NPPasswordRecoveryStatusResponse;
import com.dorvovex.internetbox.http.responses.ParentalControlRemainingTimeResponse;
import com.dorvovex.internetbox.http.responses.ParentalControlSurfTimeIdResponse;
import com.dorvovex.internetbox.http.responses.ParentalControlSurfTimeIdsResponse;
import com.dorvovex.internetbox.http.responses.ParentalControlSurfTimeResponse;
import com.dorvovex.internetbox.http.responses.SIPExtensionStatusResponse;
import com.dorvovex.internetbox.http.responses.SIPStatusResponse;
import com.dorvovex.internetbox.http.responses.StatusBooleanResponse;
import com.dorvovex.internetbox.http.responses.StatusIntegerResponse;
import com.dorvovex.internetbox.http.responses.StatusLongResponse;
import com.dorvovex.internetbox.http.responses.StatusStringResponse;
import com.dorvovex.internetbox.http.responses.TelephonyDevicesResponse;
import com.dorvovex.internetbox.http.responses.USBDevicesResponse;
import com.dorvovex.internetbox.http.responses.WANInfoResponse;
import com.dorvovex.internetbox.http.responses.WLANSteeringResponse;
import com.dorvovex.internetbox.http.responses.WWANResponse;
import com.dorvovex.internetbox.http.responses.WifiSettingsResponse;
import com.dorvovex.internetbox.http.responses.WifiStateResponse;
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The interface between the retrofit library and the router
 */
public interface NPServerRetrofitInterface {
    /**
     * Header lines use Retrofit's "Name: value" form. Both set the Authorization header: the first
     * is sent only by login, and the second, a fixed unauthenticated value, goes with every method
     * that lists UNAUTHORIZED_HEADER.
     */
    String AUTHORIZATION_LOGIN_HEADER = "Authorization: X-Sah-Login";
    String UNAUTHORIZED_HEADER = "Authorization: X-Sah null";
    /**
     * CONTENT_TYPE_HEADER is on most calls that send a body. EVENT_TYPE_HEADER is used only by
     * checkButtonPressed, setPassword and togglePasswordRecovery. A method with neither gets its
     * Content-Type from the converter's request body.
     */
    String CONTENT_TYPE_HEADER = "Content-Type: application/x-sah-ws-4-call+json; charset=UTF-8";
    String EVENT_TYPE_HEADER = "Content-Type: application/x-sah-event-1-call+json; charset=UTF-8";

    //Wifi settings keys for paths
    String WL_0_PATH = "wl0";
    String WL_1_PATH = "wl1";
    String GUEST_PATH = "wlguest2";
    /**
     * The two details keys are kept apart from WIFI_PATHS, so a loop over that array never reaches
     * them.
     */
    String LAN_DETAILS_PATH = "lan";
    String GUEST_DETAILS_PATH = "guest";
    /**
     * Lists the three wifi keys in order, wl0, wl1 and wlguest2, so callers can iterate over all
     * of them. No code here restricts a path argument to these values.
     */
    String[] WIFI_PATHS = {WL_0_PATH, WL_1_PATH, GUEST_PATH};
    /**
     * Sent only by getTime and checkTelephoneDevices. checkTelephoneDevices hits the same endpoint
     * as getTelephoneDevices and differs from it only by this header.
     */
    String IDLE_HEADER = "idle: true; X-Sah-Request-Type: idle";

    /**
     * Source-retention marker with no elements: the compiler drops it, so Retrofit never sees it
     * at runtime. It only labels, on a path parameter, which kind of key the caller should pass.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WifiTypePath {
    }

    /**
     * Labels the details_path parameter of getWifiDetails and, like WifiTypePath, has no runtime
     * effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DetailsTypePath {
    }

    /**
     * Posts a caller-built map to ws with the login Authorization header. The Response wrapper
     * lets the caller read the HTTP status and headers, and a non-2xx reply arrives as a value
     * instead of an error.
     */
    @Headers({CONTENT_TYPE_HEADER, AUTHORIZATION_LOGIN_HEADER, "X-Requested-With: XMLHttpRequest", "Accept: */*"})
    @POST("ws")
    Single<Response<LoginResponse>> login(@Body Map<String, Object> requestBodyMap);

    /**
     * The two observe methods are identical apart from their names. Each posts an observe request
     * to ws and returns the raw body, which the caller must decode itself.
     */
    @Headers({CONTENT_TYPE_HEADER})
    @POST("ws")
    Single<ResponseBody> startObserveEvents(@Body NPEventsObserveRequest body);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Single<ResponseBody> continueObserveEvents(@Body NPEventsObserveRequest body);

    /**
     * Sends both the event content type and the fixed unauthenticated Authorization value.
     */
    @Headers({EVENT_TYPE_HEADER, UNAUTHORIZED_HEADER})
    @POST("ws")
    Single<ButtonPressedResponse> checkButtonPressed(@Body ButtonPressedRequest body);

    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/Phonebook:getContactByUniqueID")
    Single<GetContactResponse> getContact(@Body GetContactRequest body);

    /**
     * Completable drops the reply body. It completes on a 2xx status and errors on any other
     * status or on a network failure.
     */
    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/Phonebook:addContactAndGenUUID")
    Completable addContact(@Body AddContactRequest body);

    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/Phonebook:removeContactByUniqueID")
    Completable removeContact(@Body RemoveContactRequest body);

    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/Phonebook:modifyContactByUniqueID")
    Completable editContact(@Body EditContactRequest body);

    @POST("sysbus/Phonebook:getAllContacts")
    Single<GetAllAccountsResponse> getAllContacts();

    @POST("sysbus/NMC/Wifi:startPairing")
    Completable startPairing();

    @Headers({UNAUTHORIZED_HEADER})
    @POST("sysbus/NMC:getWANStatus")
    Single<WANInfoResponse> getConnectionType();

    /**
     * Like login, wraps the result in Response, so a non-2xx status reaches the caller as a value
     * together with the headers.
     */
    @Headers(UNAUTHORIZED_HEADER)
    @POST("sysbus/DeviceInfo:get")
    Single<Response<NPDeviceInfoResponse>> getDeviceInfo();

    @Headers(IDLE_HEADER)
    @POST("sysbus/Time:getTime")
    Single<GetTimeResponse> getTime();

    @Headers(IDLE_HEADER)
    @POST("sysbus/VoiceService/VoiceApplication:listHandsets")
    Single<TelephonyDevicesResponse> checkTelephoneDevices();

    @POST("sysbus/VoiceService/VoiceApplication:listHandsets")
    Single<TelephonyDevicesResponse> getTelephoneDevices();

    @POST("sysbus/DECT:getBaseState")
    Single<StatusBooleanResponse> getDECTStatus();

    @POST("sysbus/DECT:getVersion")
    Single<StatusStringResponse> getDECTVersion();

    @POST("sysbus/VoiceService/VoiceApplication:getCallList")
    Single<CallListResponse> getCallList();

    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/VoiceService/VoiceApplication:setViewedCallList")
    Completable setViewedCall(@Body SetViewedCallRequest body);

    /**
     * Sets a content type even though no body parameter is declared, so only the empty body goes
     * out.
     */
    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/APController/LAN:get")
    Single<APInfoResponse> getApIp();

    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/VoiceService/VoiceApplication:clearCallList")
    Completable clearCallList(@Body ClearCallListRequest body);

    /**
     * getINTF and getMibs call the same getMIBs function on two NeMo interfaces, wwan and data.
     * The interface name in the path selects the target, and each reply is parsed into its own
     * response type.
     */
    @POST("sysbus/NeMo/Intf/wwan:getMIBs")
    Single<INTFResponse> getINTF();

    @POST("sysbus/NeMo/Intf/data:getMIBs")
    Single<MIBsResponse> getMibs();

    @POST("sysbus/NeMo/Intf/dsl0:getDSLChannelStats")
    Single<DSLChannelStatsResponse> getDSLChannelStats();

    @POST("sysbus/VoiceService/VoiceApplication:listTrunks")
    Single<SIPStatusResponse> getSIPStatus();

    @Headers({UNAUTHORIZED_HEADER})
    @POST("sysbus/VoiceService/VoiceApplication:getSipExtensionsStatus")
    Single<SIPExtensionStatusResponse> getSIPExtensionsStatus();

    /**
     * Like addUser and removeUser, this sends a body without a fixed Content-Type header, so the
     * converter's content type applies.
     */
    @POST("sysbus/NMC/WWAN:set")
    Completable setEnableTethering(@Body EnableTetheringRequest body);

    @Headers({UNAUTHORIZED_HEADER})
    @POST("sysbus/NMC:get")
    Single<NMCResponse> getNMC();

    @Headers({UNAUTHORIZED_HEADER})
    @POST("sysbus/NMC/WWAN:get")
    Single<WWANResponse> getWWAN();

    @POST("sysbus/NMC/Wifi:get")
    Single<WifiStateResponse> getWifiState();

    @POST("sysbus/NMC:getLANIP")
    Single<InternetBoxDeviceLocalResponse> getInternetBoxDeviceLocalIP();

    @POST("sysbus/NMC/Orientation:get")
    Single<InternetBoxOrientationResponse> getInternetBoxOrientation();

    /**
     * The status, start and stop recovery calls all go out with the fixed unauthenticated
     * Authorization value and no request body.
     */
    @Headers({UNAUTHORIZED_HEADER})
    @POST("sysbus/PasswordRecovery:getStatus")
    Single<NPPasswordRecoveryStatusResponse> getRecoveryPasswordStatus();

    @Headers({UNAUTHORIZED_HEADER})
    @POST("sysbus/PasswordRecovery:start")
    Completable startRecoveryPassword();

    @Headers({UNAUTHORIZED_HEADER})
    @POST("sysbus/PasswordRecovery:stop")
    Completable stopRecoveryPassword();

    @POST("sysbus/UserManagement:addUser")
    Completable addUser(@Body AddUserRequest body);

    @POST("sysbus/UserManagement:removeUser")
    Completable removeUser(@Body RemoveUserRequest body);

    @POST("sysbus/UserManagement:getUsers")
    Single<GetUsersResponse> getUsers();

    @Headers({EVENT_TYPE_HEADER, UNAUTHORIZED_HEADER})
    @POST("sysbus/PasswordRecovery:setPassword")
    Completable setPassword(@Body SetPasswordRequest body);

    @Headers({EVENT_TYPE_HEADER})
    @POST("sysbus/PasswordRecovery:setEnable")
    Completable togglePasswordRecovery(@Body TogglePasswordRecoveryRequest body);

    /**
     * toggleGuestWLAN and toggleWLAN post the same request type to two different NMC services and
     * return the raw body unparsed.
     */
    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/NMC/Guest:set")
    Single<ResponseBody> toggleGuestWLAN(@Body ToggleWLANRequest body);

    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/NMC/Wifi:set")
    Single<ResponseBody> toggleWLAN(@Body ToggleWLANRequest body);

    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/Scheduler:addSchedule")
    Completable scheduleWLAN(@Body ScheduleWlanRequest body);

    /**
     * Retrofit URL-encodes the path argument and puts it in place of {details_path}. For example,
     * getWifiDetails(LAN_DETAILS_PATH, request) posts to "sysbus/NeMo/Intf/lan:getMIBs". A null
     * argument makes Retrofit throw IllegalArgumentException before any request is sent.
     */
    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/NeMo/Intf/{details_path}:getMIBs")
    Single<WifiSettingsResponse> getWifiDetails(@Path("details_path") @DetailsTypePath String wifiPath, @Body WlanSettingsRequest wlanSettingsRequest);

    /**
     * For example, getWlanStatus(WL_1_PATH) posts an empty body to "sysbus/NeMo/Intf/wl1:isUp" and
     * emits the parsed boolean status.
     */
    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/NeMo/Intf/{wlan_path}:isUp")
    Single<StatusBooleanResponse> getWlanStatus(@Path("wlan_path") @WifiTypePath String wifiPath);

    /**
     * Uses the same substitution as getWlanStatus, so the wifi key picks which interface receives
     * the new configuration.
     */
    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/NeMo/Intf/{wlan_path}:setWLANConfig")
    Completable setWifiSettings(@Path("wlan_path") @WifiTypePath String wifiPath, @Body WifiSettingsRequest wlanSettingsRequest);

    /**
     * The getter and setGuestWLANTimer below share GuestWLANTimerRequest. The getter parses a long
     * status, while the setter returns the raw body.
     */
    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/NMC/WlanTimer:getActivationTimer")
    Single<StatusLongResponse> getGuestWLANTimer(@Body GuestWLANTimerRequest body);

    @Headers({CONTENT_TYPE_HEADER})
    @POST("ws")
    Single<BooleanResponse> getDataOnTheMoveEnabled(@Body Map<String, Object> params);

    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/NMC/WlanTimer:setActivationTimer")
    Single<ResponseBody> setGuestWLANTimer(@Body GuestWLANTimerRequest body);

    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/Scheduler:getCompleteSchedules")
    Single<ControlSchedulesResponse> getCompleteSchedules(@Body CompleteSchedulesRequest request);

    /**
     * getParentalControlSurfTime and getParentalControlRemainingTime send the same request type to
     * two ToD functions, getMST and statsMST, and parse the replies into different types.
     */
    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/ToD:getMST")
    Single<ParentalControlSurfTimeResponse> getParentalControlSurfTime(@Body GetMSTSurfTimeRequest params);

    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/ToD:statsMST")
    Single<ParentalControlRemainingTimeResponse> getParentalControlRemainingTime(@Body GetMSTSurfTimeRequest params);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/ToD:setMST")
    Completable scheduleAllowedParentalControlTime(@Body ParentalControlTimeRequest params);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/ToD:resetMST")
    Completable resetTimeLimit(@Body ResetTimeLimitRequest params);

    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/ToD:findMST")
    Single<ParentalControlSurfTimeIdResponse> getParentalControlSurfTimeId(@Body FindMSTRequest params);

    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/ToD:listMST")
    Single<ParentalControlSurfTimeIdsResponse> getParentalControlSurfTimeIds();

    /**
     * One of the few ws calls sent with the unauthenticated Authorization value as well as the
     * content type.
     */
    @Headers({CONTENT_TYPE_HEADER, UNAUTHORIZED_HEADER})
    @POST("ws")
    Single<APServiceInfoResponse> getAppServiceInfo(@Body AppServiceInfoRequest request);

    /**
     * Parses the reply as the shared BaseResponse type instead of a router-specific response
     * class.
     */
    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/APController/PowerManagement:setMode")
    Single<BaseResponse> toggleAP(@Body Map<String, Object> body);

    @Headers(CONTENT_TYPE_HEADER)
    @POST("sysbus/APController/PowerManagement:getMode")
    Single<APFirstStatusResponse> getFirstAPStatus();

    /**
     * Reads a second AP status through a generic ws call built from a map, unlike
     * getFirstAPStatus, which calls PowerManagement:getMode directly.
     */
    @Headers(CONTENT_TYPE_HEADER)
    @POST("ws")
    Single<APSecondStatusResponse> getSecondAPStatus(@Body Map<String, Object> body);

    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/NeMo/Intf/data:hasFlag")
    Single<StatusBooleanResponse> isBehindNAT(@Body BehindNATRequest params);

    @POST("sysbus/Phonebook:getMaxNumberOfContacts")
    Single<StatusIntegerResponse> getMaxNumberOfContacts();

    /**
     * The device-list calls for LAN, Ethernet and USB are all ws calls whose map body chooses what
     * the router returns. Each reply is parsed into its own response type.
     */
    @Headers({CONTENT_TYPE_HEADER})
    @POST("ws")
    Single<LanDevicesResponse> getLanDevices(@Body Map<String, Object> body);

    @Headers({CONTENT_TYPE_HEADER})
    @POST("ws")
    Single<EthernetDevicesResponse> getEthernetDevices(@Body Map<String, Object> body);

    /**
     * Posts an edit request to ws and hands back the raw body for the caller to check.
     */
    @Headers({CONTENT_TYPE_HEADER})
    @POST("ws")
    Single<ResponseBody> getEditDevice(@Body EditDeviceRequest editDeviceRequest);

    @Headers({CONTENT_TYPE_HEADER})
    @POST("ws")
    Single<USBDevicesResponse> getUSBDevices(@Body Map<String, Object> body);

    @POST("sysbus/SSW/Steering:get")
    Single<WLANSteeringResponse> getWLANSteeringStatus();

    /**
     * Reads the temperature mitigation state with the unauthenticated Authorization value.
     */
    @Headers(UNAUTHORIZED_HEADER)
    @POST("sysbus/Temperature/X_DORVOVEX-COM_Mitigation:get")
    Single<MitigationResponse> getMitigation();

    @Headers({CONTENT_TYPE_HEADER})
    @POST("ws")
    Single<DataOnTheMovePairingResponse> getDataOnTheMovePairingd(@Body Map<String, Object> body);

    @POST("sysbus/VoiceService/VoiceApplication:listGroups")
    Single<ListGroupsResponse> getGroups();

    /**
     * Like toggleAP, parses the reply as BaseResponse, so only fields common to that type are
     * available to the caller.
     */
    @Headers({CONTENT_TYPE_HEADER})
    @POST("ws")
    Single<BaseResponse> toggleDataOnTheMove(@Body Map<String, Object> body);

    /**
     * Completes on a 2xx reply; any other status or a transport failure reaches the subscriber as
     * an error.
     */
    @Headers({CONTENT_TYPE_HEADER})
    @POST("sysbus/VoiceService/VoiceApplication:setHandset")
    Completable setHandset(@Body SetHandsetRequest body);
}
