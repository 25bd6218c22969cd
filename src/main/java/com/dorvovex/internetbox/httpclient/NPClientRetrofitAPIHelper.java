/*
 * Static gateway to the box's HTTP API, built on two Retrofit-backed helpers that differ only in
 * their interceptor chains: `instance` adds re-login and authorization handling, while
 * `unauthorizedInstance` carries only remote-access and unknown-host handling. Each public method
 * picks one helper, builds a request object or JSON body, calls `NPServerRetrofitInterface`, and
 * reshapes the reply with RxJava operators such as map, filter, first-element and collect. Both
 * helpers are created when the class loads and are then shared by every caller. The reauthorizing
 * interceptor on the authorized helper is handed `relogin`, which clears the stored session, waits
 * briefly and logs in again. Most choices, such as the JSON body, are deferred until subscription,
 * but some, such as which helper `getSIPStatus` uses, are fixed when the method is called.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.http.requests.AddContactRequest;
import com.dorvovex.internetbox.http.requests.AddUserRequest;
import com.dorvovex.internetbox.http.requests.AppServiceInfoRequest;
import com.dorvovex.internetbox.http.requests.BehindNATRequest;
import com.dorvovex.internetbox.http.requests.ClearCallListRequest;
import com.dorvovex.internetbox.http.requests.CompleteSchedulesRequest;
import com.dorvovex.internetbox.http.requests.DetailsType;
import com.dorvovex.internetbox.http.requests.EditContactRequest;
import com.dorvovex.internetbox.http.requests.EditDeviceRequest;
import com.dorvovex.internetbox.http.requests.EnableTetheringRequest;
import com.dorvovex.internetbox.http.requests.FindMSTRequest;
import com.dorvovex.internetbox.http.requests.GetContactRequest;
import com.dorvovex.internetbox.http.requests.GetMSTSurfTimeRequest;
import com.dorvovex.internetbox.http.requests.GuestWLANTimerRequest;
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
import com.dorvovex.internetbox.http.requests.WifiType;
import com.dorvovex.internetbox.http.requests.WlanSettingsRequest;
import com.dorvovex.internetbox.http.responses.APFirstStatusResponse;
import com.dorvovex.internetbox.http.responses.APInfoResponse;
import com.dorvovex.internetbox.http.responses.APSecondStatusResponse;
import com.dorvovex.internetbox.http.responses.APServiceInfoResponse;
import com.dorvovex.internetbox.http.responses.BooleanResponse;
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
import com.dorvovex.internetbox.httpclient.interceptors.NPAuthorizationInterceptor;
import com.dorvovex.internetbox.httpclient.interceptors.NPRemoteAccessInterceptor;
import com.dorvovex.internetbox.httpclient.interceptors.NPUnknownHostInterceptor;
import com.dorvovex.internetbox.httpclient.interceptors.ReauthorizingInterceptor;
import com.dorvovex.internetbox.httpclient.interfaces.NPServerRetrofitInterface;
import com.dorvovex.internetbox.json.JSONFactory;
import com.dorvovex.internetbox.model.Call;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.model.PCBUser;
import com.dorvovex.internetbox.model.Session;
import com.dorvovex.internetbox.model.SurfTimeEntry;
import com.dorvovex.internetbox.model.Trunk;
import com.dorvovex.internetbox.model.WLANScheduleState;
import com.dorvovex.internetbox.model.WLANSettings;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.homeapi.BaseAPIHelper;
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Only static methods are public, and the constructor is protected, so callers work through the
 * two shared helpers rather than creating their own.
 */
public class NPClientRetrofitAPIHelper extends BaseAPIHelper {
    /**
     * Helper for calls that need a logged-in session; it is built eagerly in the static
     * initializer, so its interceptors and service exist before any static method runs.
     */
    private static NPClientRetrofitAPIHelper instance = new NPClientRetrofitAPIHelper(true);
    /**
     * Helper for calls made before or without login, such as device info, login itself and
     * password recovery; it never triggers `relogin`.
     */
    private static NPClientRetrofitAPIHelper unauthorizedInstance = new NPClientRetrofitAPIHelper(false);


    /**
     * Retrofit implementation of the API interface, assigned once in the constructor and then only
     * read by the static methods.
     */
    protected NPServerRetrofitInterface service;

    /**
     * The flag only chooses which interceptors are passed to `setup`; both branches then obtain
     * the service the same way.
     */
    protected NPClientRetrofitAPIHelper(boolean authorized) {

        if (authorized) {
            // The reauthorizing interceptor receives a method reference to `relogin`, so it can
            // start a fresh login itself, and it is listed first, ahead of the authorization,
            // remote-access and unknown-host interceptors.
            setup(new ReauthorizingInterceptor(NPClientRetrofitAPIHelper::relogin), new NPAuthorizationInterceptor(), new NPRemoteAccessInterceptor(), new NPUnknownHostInterceptor());
        } else {
            // The unauthorized chain drops the reauthorizing and authorization interceptors but
            // keeps the remote-access and unknown-host ones, so both helpers share that handling.
            setup(new NPRemoteAccessInterceptor(), new NPUnknownHostInterceptor());
        }

        // In both branches the service is requested only after `setup` has received the
        // interceptors.
        this.service = getService(NPServerRetrofitInterface.class);
    }

    @Override
    public String getBaseUrl() {
        // Rebuilt on every call from `HttpConnectionData`, so the URL reflects whatever address
        // that class returns at that moment; the scheme is always plain http.
        return String.format("http://%s", HttpConnectionData.getNpDomainAddress());
    }

    /**
     * Returns Retrofit's `Response` wrapper rather than the bare body, so callers can inspect the
     * HTTP status and headers of this unauthenticated probe.
     */
    public static Single<Response<NPDeviceInfoResponse>> getDeviceInfo() {
        return unauthorizedInstance.service.getDeviceInfo();
    }

    public static Single<APServiceInfoResponse> getAPServiceInfo() {
        return unauthorizedInstance.service.getAppServiceInfo(new AppServiceInfoRequest());
    }

    /**
     * Sent through the unauthorized helper, because an expired session would otherwise make the
     * reauthorizing interceptor call `relogin` from inside a login; the raw `Response` lets the
     * caller examine the status.
     */
    public static Single<Response<LoginResponse>> login(String username, String password) {
        // `fromCallable` delays building the credentials JSON until subscription, so a failure
        // there reaches the subscriber as `onError` instead of being thrown to the caller; the
        // JSON is then wrapped as a request body and posted.
        return Single.fromCallable(() -> JSONFactory.createLoginJSON(username, password))
                .map(JSONFactory::getBodyWithJSONObject)
                .flatMap(body -> unauthorizedInstance.service.login(body));
    }

    public static Single<WANInfoResponse> getConnectionType() {
        return unauthorizedInstance.service.getConnectionType();
    }

    public static Single<WWANResponse> getWWAN() {
        return unauthorizedInstance.service.getWWAN();
    }

    public static Single<NMCResponse> getNMC() {
        return unauthorizedInstance.service.getNMC();
    }

    /**
     * Reduces the response to its enabled flag, so subscribers receive a plain `Boolean`.
     */
    public static Single<Boolean> getSIPExtensionsStatus() {
        return unauthorizedInstance.service.getSIPExtensionsStatus()
                .map(SIPExtensionStatusResponse::isEnabled);
    }

    public static Single<MitigationResponse> getMitigation() {
        return unauthorizedInstance.service.getMitigation();
    }

    /**
     * Along with the recovery start, stop and status calls below, this goes through the
     * unauthorized helper, so it works without a session.
     */
    public static Completable setPassword(String password) {
        return unauthorizedInstance.service.setPassword(new SetPasswordRequest(password));
    }

    public static Completable startRecoveryPassword() {
        return unauthorizedInstance.service.startRecoveryPassword();
    }

    public static Completable stopRecoveryPassword() {
        return unauthorizedInstance.service.stopRecoveryPassword();
    }

    public static Single<NPPasswordRecoveryStatusResponse> getPasswordRecoveryStatus() {
        return unauthorizedInstance.service.getRecoveryPasswordStatus();
    }

    /**
     * Unlike the recovery start, stop and status calls, switching recovery on or off uses the
     * authorized helper.
     */
    public static Completable togglePasswordRecovery(boolean enable) {
        return instance.service.togglePasswordRecovery(new TogglePasswordRecoveryRequest(enable));
    }

    public static Single<StatusBooleanResponse> isBehindNAT() {
        return instance.service.isBehindNAT(new BehindNATRequest());
    }

    public static Single<APInfoResponse> getApIp() {
        return instance.service.getApIp();
    }

    public static Completable startPairing() {
        return instance.service.startPairing();
    }

    /**
     * Sends the SSID, password and encryption of one network chosen by `wifiType`; the network's
     * own path is used both as a URL segment and inside the request body.
     */
    public static Completable setWifiSettings(WifiType wifiType, WLANSettings model) {
        String ssid;
        String pass;
        String wifiTypePath;
        String encryption;
        WiFiDetails wifiDetails;

        // `SPEED_5_GHZ` selects the 5 GHz details and `GUEST` selects the guest details. Any other
        // enum value falls through to the 2.4 GHz details; switching on a null `wifiType` throws
        // `NullPointerException`.
        switch(wifiType) {
            case SPEED_5_GHZ:
                wifiDetails = model.getFrequency5GHz();
                break;
            case GUEST:
                wifiDetails = model.getGuestWiFiDetails();
                break;
            default:
                wifiDetails = model.getFrequency2GHz();
                break;
        }

        ssid = wifiDetails.getSSID();
        pass = wifiDetails.getPassword();
        wifiTypePath = wifiDetails.getWifiTypePath();
        // Encryption is sent as the enum's `toString` text, so renaming an encryption constant
        // changes what the box receives.
        encryption = wifiDetails.getEncryption().toString();

        WifiSettingsRequest wifiSettingsRequest = new WifiSettingsRequest(ssid, pass, encryption, wifiType, wifiTypePath);

        // The same path read from the details goes in as the first argument, so the endpoint and
        // the body always refer to the same network.
        return instance.service.setWifiSettings(wifiTypePath, wifiSettingsRequest);
    }


    public static Single<StatusBooleanResponse> getWlanStatus(String wifiTypePath) {
        return instance.service.getWlanStatus(wifiTypePath);
    }

    /**
     * `ToggleWLANRequest` builds the request from both flags; the raw `ResponseBody` is passed
     * back unparsed.
     */
    public static Single<ResponseBody> toggleWLAN(boolean wlanCombined, boolean enable) {
        return instance.service.toggleWLAN(ToggleWLANRequest.getToggleRequest(wlanCombined, enable));
    }

    public static Single<ResponseBody> toggleGuestWLAN(boolean enable) {
        return instance.service.toggleGuestWLAN(ToggleWLANRequest.getGuestToggleRequest(enable));
    }

    /**
     * `mapToDetailsTypePath` turns the enum into the URL segment; for example, `GUEST` becomes
     * "guest" and every other value becomes "lan".
     */
    public static Single<WifiSettingsResponse> getWifiDetails(DetailsType detailsType) {
        return instance.service.getWifiDetails(mapToDetailsTypePath(detailsType), new WlanSettingsRequest());
    }

    public static Single<WifiStateResponse> getWifiState() {
        return instance.service.getWifiState();
    }

    public static Single<ResponseBody> setGuestWLANTimer(GuestWLANTimer guestWLANTimer) {
        return instance.service.setGuestWLANTimer(new GuestWLANTimerRequest(guestWLANTimer.toString()));
    }

    public static Single<StatusLongResponse> getGuestWLANTimer() {
        // Reading the timer reuses the request type used for setting it, with a null value in
        // place of a timer string.
        return instance.service.getGuestWLANTimer(new GuestWLANTimerRequest(null));
    }

    /**
     * WLAN scheduling and the parental-control schedule below share the `scheduleWLAN` endpoint
     * and differ only in the `ScheduleWlanRequest` factory used.
     */
    public static Completable setWLANSchedule(WLANScheduleState scheduleState) {
        return instance.service.scheduleWLAN(ScheduleWlanRequest.createScheduleWlan(scheduleState));
    }

    public static Completable setParentalControlSchedule(String deviceMac, WLANScheduleState scheduleModel) {
        return instance.service.scheduleWLAN(ScheduleWlanRequest.createParentialControlSchedule(deviceMac, scheduleModel));
    }

    /**
     * The surf-time entry and the scheduler flag are packed into a single request.
     */
    public static Completable setParentalControlAllowedSurfTime(SurfTimeEntry surfTimeEntry, boolean isSchedulerEnabled) {
        ParentalControlTimeRequest request = new ParentalControlTimeRequest(surfTimeEntry, isSchedulerEnabled);
        return instance.service.scheduleAllowedParentalControlTime(request);
    }

    public static Completable resetTimeLimit(String deviceId) {
        ResetTimeLimitRequest request = new ResetTimeLimitRequest(deviceId);
        return instance.service.resetTimeLimit(request);
    }

    public static Single<GetTimeResponse> getTime() {
        return instance.service.getTime();
    }



    public static Single<ResponseBody> getEditDevice(String deviceMac, String deviceName, String deviceType) {
        return instance.service.getEditDevice(new EditDeviceRequest(deviceMac, deviceName, deviceType));
    }

    public static Single<StatusBooleanResponse> getDECTStatus() {
        return instance.service.getDECTStatus();
    }

    public static Single<StatusStringResponse> getDECTVersion() {
        return instance.service.getDECTVersion();
    }

    public static Completable addPCBUser(PCBUser user) {
        return instance.service.addUser(new AddUserRequest(user.getName(), user.getPassword(), user.getFriendlyName(), user.getGroups()));
    }

    public static Completable removePCBUser(String username) {
        return instance.service.removeUser(new RemoveUserRequest(username));
    }

    /**
     * Fetches every user, flattens the list into single items and collects the survivors into a
     * new `ArrayList`. With `smartVoiceOnly` false the filter passes every user; with it true,
     * only users whose `isSmartvoice` is true are kept. An empty user list yields an empty list,
     * not an error.
     */
    public static Single<List<PCBUser>> getPCBUsers(boolean smartVoiceOnly) {

        return instance.service.getUsers()
                .map(GetUsersResponse::getUsers)
                .flatMapObservable(Observable::fromIterable)
                .filter(user -> !smartVoiceOnly || user.isSmartvoice())
                .collectInto(new ArrayList<>(), List::add);
    }

    /**
     * Emits the first user flagged as voice assistant in the order the box lists them, or
     * completes empty when none is flagged.
     */
    public static Maybe<PCBUser> getVoiceAssistantUser() {

        return instance.service.getUsers()
                .map(GetUsersResponse::getUsers)
                .flatMapObservable(Observable::fromIterable)
                .filter(PCBUser::isVoiceAssistant)
                .firstElement();
    }

    /**
     * Emits the filtered user list only while its size is below the limit. For example, with a
     * limit of 3, two users emit the list and three users complete empty, so an empty `Maybe`
     * means no slot is free.
     */
    public static Maybe<List<PCBUser>> checkIsFreePCBUser(boolean smartVoiceOnly, int maxSmartvoicUsers) {
        return getPCBUsers(smartVoiceOnly)
//Check is max users for smartvoice available
                .filter(users -> users.size() < maxSmartvoicUsers);
    }

    public static Single<List<Call>> getCalls() {
        return instance.service.getCallList()
                .map(CallListResponse::getCallList);
    }

    public static Completable removeCall(Call call) {
        return instance.service.clearCallList(new ClearCallListRequest(call.getId()));
    }

    public static Completable setViewedCallList(Call call) {
        return instance.service.setViewedCall(new SetViewedCallRequest(call.getId(), call.isViewed()));
    }

    /**
     * The helper is chosen when this method is called, not when the `Single` is subscribed, so a
     * `Single` built before login keeps using the unauthorized helper.
     */
    public static Single<SIPStatusResponse> getSIPStatus() {
        NPClientRetrofitAPIHelper client;
        if(IBAppHolder.getApp().isAuthorized()) {
            client = instance;
        } else {
            client = unauthorizedInstance;
        }
        return client.service.getSIPStatus();
    }

    /**
     * Inherits `getSIPStatus`'s choice of helper and keeps only the trunk list.
     */
    public static Single<List<Trunk>> listTrunks() {
        return getSIPStatus()
                .map(SIPStatusResponse::getTrunks);
    }

    public static Single<List<ListGroupsResponse.Group>> listGroups() {
        return instance.service
                .getGroups()
                .map(ListGroupsResponse::getGroups);
    }

    public static Single<List<Handset>> listHandsets() {
        return getTelephoneDevices()
                .map(TelephonyDevicesResponse::getResponseDevices);
    }

    /**
     * Returns the first handset whose line equals `line`; when none matches, `firstOrError` fails
     * the `Single` with `NoSuchElementException`.
     */
    public static Single<Handset> getHandset(String line) {
        return getTelephoneDevices()
                .map(TelephonyDevicesResponse::getResponseDevices)
                .flatMapObservable(Observable::fromIterable)
                .filter(handset -> handset.getLine().equals(line))
                .firstOrError();
    }
    /**
     * Compares `mobileId` against each handset's auth user name, so a handset without one never
     * matches; the result completes empty when nothing matches.
     */
    public static Maybe<Handset> getMobileHandset(String mobileId) {
        return getTelephoneDevices()
                .map(TelephonyDevicesResponse::getResponseDevices)
                .flatMapObservable(Observable::fromIterable)
                .filter(handset -> mobileId.equals(handset.getAuthUserName()))
                .firstElement();
    }
    /**
     * `elementAt` counts from zero in the order the box returns handsets. For example, position 2
     * with only two handsets completes empty, while a negative position raises
     * `IndexOutOfBoundsException`.
     */
    public static Maybe<Handset> getMobileHandset(int position) {
        return getTelephoneDevices()
                .map(TelephonyDevicesResponse::getResponseDevices)
                .flatMapObservable(Observable::fromIterable)
                .elementAt(position);
    }

    public static Single<TelephonyDevicesResponse> getTelephoneDevices() {
        return instance.service.getTelephoneDevices();
    }

    /**
     * Same matching as `getHandset`, but it reads from the separate `checkTelephoneDevices`
     * endpoint.
     */
    public static Single<Handset> checkHandset(String line) {
        return instance.service
                .checkTelephoneDevices()
                .map(TelephonyDevicesResponse::getResponseDevices)
                .flatMapObservable(Observable::fromIterable)
                .filter(handset -> handset.getLine().equals(line))
                .firstOrError();
    }

    public static Completable setHandset(Handset handset) {
        return instance.service.setHandset(new SetHandsetRequest(handset));
    }

    /**
     * One endpoint serves both lists; the flag only decides which JSON body is built, WLAN devices
     * when true and Ethernet devices otherwise.
     */
    public static Single<EthernetDevicesResponse> getEthernetDevices(boolean wlan) {
        // The body is built lazily inside `fromCallable`, as in the other JSON-based methods
        // below, so any error from `JSONFactory` surfaces through the `Single`.
        return Single.fromCallable(() -> wlan ? JSONFactory.createGetWLANDevicesJSON() : JSONFactory.createGetEthDevicesJSON())
                .map(JSONFactory::getBodyWithJSONObject)
                .flatMap(body -> instance.service.getEthernetDevices(body));
    }

    public static Single<USBDevicesResponse> getUSBDevices() {
        return Single.fromCallable(JSONFactory::createGetUSBDevicesJSON)
                .map(JSONFactory::getBodyWithJSONObject)
                .flatMap(body -> instance.service.getUSBDevices(body));
    }

    public static Single<LanDevicesResponse> getLanDevices() {
        return Single.fromCallable(JSONFactory::createGetLanDevicesJSON)
                .map(JSONFactory::getBodyWithJSONObject)
                .flatMap(body -> instance.service.getLanDevices(body));
    }

    public static Single<InternetBoxDeviceLocalResponse> getInternetBoxDeviceLocalIP() {
        return instance.service.getInternetBoxDeviceLocalIP();
    }

    public static Single<InternetBoxOrientationResponse> getInternetBoxOrientation() {
        return instance.service.getInternetBoxOrientation();
    }

    /**
     * The flag is captured by the lambda and written into the JSON only when the `Single` is
     * subscribed.
     */
    public static Single<BaseResponse> toggleAP(boolean on) {
        return Single.fromCallable(() -> JSONFactory.createToggleAPStatusJSON(on))
                .map(JSONFactory::getBodyWithJSONObject)
                .flatMap(body -> instance.service.toggleAP(body));
    }

    public static Single<APFirstStatusResponse> getFirstAPStatus() {
        return instance.service.getFirstAPStatus();
    }

    /**
     * Shares its endpoint and response type with `getAPVersion`; only the JSON body built by
     * `JSONFactory` differs.
     */
    public static Single<APSecondStatusResponse> getSecondAPStatus() {
        return Single.fromCallable(JSONFactory::createGetAPStatusJSON)
                .map(JSONFactory::getBodyWithJSONObject)
                .flatMap(body -> instance.service.getSecondAPStatus(body));
    }

    public static Single<MIBsResponse> getMibs() {
        return instance.service.getMibs();
    }

    public static Single<DSLChannelStatsResponse> getDSLChannelStats() {
        return instance.service.getDSLChannelStats();
    }

    /**
     * Reuses the second-status endpoint with a version-specific JSON body, so the result is read
     * through `APSecondStatusResponse`.
     */
    public static Single<APSecondStatusResponse> getAPVersion() {
        return Single.fromCallable(JSONFactory::createGetAPVersionJSON)
                .map(JSONFactory::getBodyWithJSONObject)
                .flatMap(body -> instance.service.getSecondAPStatus(body));
    }

    /**
     * Follows the same lazy JSON pattern as `toggleAP`, with the on/off flag written into the body
     * at subscription.
     */
    public static Single<BaseResponse> toggleDataOnTheMove(boolean on) {
        return Single.fromCallable(() -> JSONFactory.createToggleDataOnTheMoveJSON(on))
                .map(JSONFactory::getBodyWithJSONObject)
                .flatMap(body -> instance.service.toggleDataOnTheMove(body));
    }

    public static Single<BooleanResponse> getDataOnTheMoveEnabled() {
        return Single.fromCallable(JSONFactory::createGetDataOnTheMoveEnabledJSON)
                .map(JSONFactory::getBodyWithJSONObject)
                .flatMap(body -> instance.service.getDataOnTheMoveEnabled(body));
    }

    public static Single<DataOnTheMovePairingResponse> getDataOnTheMovePairing() {
        return Single.fromCallable(JSONFactory::createGetDataOnTheMovePairingJSON)
                .map(JSONFactory::getBodyWithJSONObject)
                .flatMap(body -> instance.service.getDataOnTheMovePairingd(body));
    }

    public static Single<WLANSteeringResponse> getWLANSteeringStatus() {
        return instance.service.getWLANSteeringStatus();
    }

    /**
     * The WLAN and parental-control schedule reads share one endpoint; the
     * `CompleteSchedulesRequest` type decides which schedule comes back.
     */
    public static Single<ControlSchedulesResponse> getWlanControlSchedule() {
        return instance.service.getCompleteSchedules(new CompleteSchedulesRequest(CompleteSchedulesRequest.Type.WLAN));
    }

    public static Single<ControlSchedulesResponse> getParentalControlSchedule() {
        return instance.service.getCompleteSchedules(new CompleteSchedulesRequest(CompleteSchedulesRequest.Type.PARENTAL));
    }

    public static Single<ParentalControlSurfTimeIdsResponse> getParentalControlSurfTimeIds() {
        return instance.service.getParentalControlSurfTimeIds();
    }

    /**
     * Looks up the surf-time entry by device MAC address, whereas the two methods below take the
     * id directly.
     */
    public static Single<ParentalControlSurfTimeIdResponse> getParentalControlSurfTimeId(String macAddress) {
        return instance.service.getParentalControlSurfTimeId(new FindMSTRequest(macAddress));
    }

    /**
     * Unlike the other calls here, this one never signals an error: any failure is replaced by a
     * response built from the requested id alone.
     */
    public static Single<ParentalControlSurfTimeResponse> getParentalControlSurfTime(String id) {
        // Because of `onErrorReturn`, a network or parsing failure is indistinguishable from a
        // reply created locally, so subscribers only ever see a value.
        return instance.service.getParentalControlSurfTime(new GetMSTSurfTimeRequest(id))
                .onErrorReturn(error -> new ParentalControlSurfTimeResponse(id));
    }

    public static Single<ParentalControlRemainingTimeResponse> getParentalControlRemainingTime(String id) {
        return instance.service.getParentalControlRemainingTime(new GetMSTSurfTimeRequest(id));
    }

    public static Single<StatusIntegerResponse> getMaxNumberOfContacts() {
        return instance.service.getMaxNumberOfContacts();
    }
    public static Single<GetAllAccountsResponse> getAllAccounts() {
        return instance.service.getAllContacts();
    }

    public static Completable addContact(Contact contact) {
        return instance.service.addContact(new AddContactRequest(contact));
    }

    public static Completable editContact(Contact contact) {
        return instance.service.editContact(new EditContactRequest(contact));
    }

    public static Single<GetContactResponse> getContact(String uniqueId) {
        return instance.service.getContact(new GetContactRequest(uniqueId));
    }
    public static Completable removeContact(String uniqueId) {
        return instance.service.removeContact(new RemoveContactRequest(uniqueId));
    }

    /**
     * Called by the reauthorizing interceptor, and usable directly, to replace a stale session. It
     * clears the current session if one exists, waits 100 ms on the computation scheduler, then
     * runs the settings controller's login.
     */
    public static Completable relogin() {
        // `fromRunnable` defers reading and clearing the session until subscription; when no
        // session exists this step simply completes.
        return Completable.fromRunnable(() -> {
            Session session = IBAppHolder.getApp().getAuthorizedSession();
            if (session != null) {
                session.clearSession();
            }
        })
        .andThen(Completable.timer(100, TimeUnit.MILLISECONDS, Schedulers.computation()))
        .andThen(IBAppHolder.getSettingsController().loginAsVoipImediatelly());
    }

    /**
     * Goes through the unauthorized helper like the other pre-login status reads near the top.
     */
    public static Single<INTFResponse> getINTF() {
        return unauthorizedInstance.service.getINTF();
    }

    public static Completable setEnableTethering(boolean enable) {
        return instance.service.setEnableTethering(new EnableTetheringRequest(enable));
    }

    /**
     * Maps `GUEST` to "guest" and every other value to "lan"; a null argument throws
     * `NullPointerException` at the switch.
     */
    private static String mapToDetailsTypePath(DetailsType detailsType) {
        switch (detailsType) {
            case GUEST:
                return "guest";
            default:
                return "lan";
        }
    }

    /**
     * Overrides the base class timeout value; both helpers are instances of this class, so they
     * share it.
     */
    @Override
    public int getTimeout() {
        return 5000;
    }
}
