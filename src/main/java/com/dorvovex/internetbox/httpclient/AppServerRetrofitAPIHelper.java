/*
 * Wraps the app's NAS server API: voice assistant, push token, geofencing, recommendation,
 * analytics and firmware calls, each returned as an RxJava Single or Completable. The one instance
 * chains a reauthorizing interceptor, an authorized JSON interceptor and one that adds a request
 * id. It reads its base URL and session id from shared NAS connection state. When a response
 * counts as not authorized, the reauthorizing interceptor is given refreshSession to renew the
 * session. Most methods only wrap their arguments into request objects, and just a few apply the
 * shared status check.
 */
package com.dorvovex.internetbox.httpclient;

import android.text.TextUtils;

import com.dorvovex.internetbox.http.requests.CRMAnalyticsRequest;
import com.dorvovex.internetbox.http.requests.GeofencingHomeStatus;
import com.dorvovex.internetbox.http.requests.GeofencingHomeStatusRequest;
import com.dorvovex.internetbox.http.requests.QBeePushNotificationTokenRequest;
import com.dorvovex.internetbox.http.requests.SaveVoiceAssistantUserRequest;
import com.dorvovex.internetbox.http.requests.SetInternetBoxAdvancedSkillRequest;
import com.dorvovex.internetbox.http.responses.CheckAppVersionResponse;
import com.dorvovex.internetbox.http.responses.FirmwareUpdateResponse;
import com.dorvovex.internetbox.http.responses.GetAdvancedInternetBoxSkillResponse;
import com.dorvovex.internetbox.http.responses.InternetBoosterRecommendationsResponse;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.http.responses.TestVoiceAssistantUserCredentialsResponse;
import com.dorvovex.internetbox.httpclient.interceptors.ReauthorizingInterceptor;
import com.dorvovex.internetbox.httpclient.interfaces.AppServerRetrofitInterface;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.homeapi.BaseAPIHelper;
import com.weldenor.homeapi.observers.BaseResponseStatusCheckObserver;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class AppServerRetrofitAPIHelper extends BaseAPIHelper {
    private static AppServerRetrofitAPIHelper instance = new AppServerRetrofitAPIHelper();
    private AppServerRetrofitInterface service;

    private AppServerRetrofitAPIHelper() {
        // The reauthorizing interceptor gets two static method references, so it can refresh the
        // session and recognise failures without holding this helper.
        this.setup(
                new ReauthorizingInterceptor(AppServerRetrofitAPIHelper::refreshSession, AppServerRetrofitAPIHelper::isResponseNotAuthorized),
                new AuthorizedJSONRequestInterceptor(), new XRequestIDAddingInterceptor());
        this.service = this.getService(AppServerRetrofitInterface.class);
    }

    public static AppServerRetrofitAPIHelper getInstance() {
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return HttpConnectionData.getNasServerBaseUrl();
    }

    /**
     * The timestamp is forwarded as is, and the response passes the shared status check before it
     * reaches subscribers.
     */
    public Single<CheckAppVersionResponse> checkAppVersionWithTimestamp(final String timestamp) {
        return service.checkAppVersion(timestamp)
                .compose(new BaseResponseStatusCheckObserver<>());
    }

    public Completable setVoipPushNotificationToken(boolean add, String voipToken) {
        QBeePushNotificationTokenRequest request = new QBeePushNotificationTokenRequest(voipToken);
        // Adding goes through the status check and then drops the response via ignoreElement to
        // yield a Completable; removing returns the delete call directly, without that check.
        if (add) {
            return service.setVoipPushNotificationToken(request)
                    .compose(new BaseResponseStatusCheckObserver<>())
                    .ignoreElement();
        } else {
            return service.deleteVoipPushNotificationToken(request);
        }
    }

    public Single<List<Recommendation>> getRecommendations(int deviceId) {
        return service.getRecommendations(deviceId);
    }

    public Single<ResponseBody> getVoiceAssistantToken() {
        return service.getVoiceAssistantToken();
    }

    public Completable saveVoiceAssistantAccount(int id, String email, String code) {
        return service.saveVoiceAssistantAccount(new SaveVoiceAssistantUserRequest(id, email, code));
    }

    public Completable setInternetBoxAdvancedSkill(int deviceId, boolean isAdvancedSkill) {
        return service.setInternetBoxAdvancedSkill(new SetInternetBoxAdvancedSkillRequest(deviceId, isAdvancedSkill));
    }

    public Single<GetAdvancedInternetBoxSkillResponse> getInternetBoxAdvancedSkill(int deviceId) {
        return service.getInternetBoxAdvancedSkill(deviceId);
    }

    public Single<TestVoiceAssistantUserCredentialsResponse> testVoiceAssistantUserCredentials(int deviceId) {
        return service.testVoiceAssistantUserCredentials(deviceId);
    }

    public Completable sendActionCRMAnalytic(int deviceId, String crmActionCode) {
        return service.sendActionCRMAnalytic(new CRMAnalyticsRequest(deviceId, crmActionCode));
    }

    public Single<InternetBoosterRecommendationsResponse> getInternetBoosterRecommendations(int deviceId) {
        return service.getInternetBoosterRecommendations(deviceId);
    }

    public Completable setGeofencingHomeStatus(String userHAEId, String voipToken, int homeId, GeofencingHomeStatus homeStatus, Boolean skipEvent) {
        return service.setGeofencingHomeStatus(new GeofencingHomeStatusRequest(userHAEId, voipToken, homeId, homeStatus, skipEvent));
    }

    public Completable deleteGeofencingHomeStatus(String voipToken, int homeId) {
        // The request constructor takes five values; here the user id is empty, the status is IN
        // and skipEvent is null, so only the token and home id vary.
        return service.deleteGeofencingHomeStatus(new GeofencingHomeStatusRequest("", voipToken, homeId, GeofencingHomeStatus.IN, null));
    }

    public Single<Response<List<FirmwareUpdateResponse>>> getFirmwareVersions(int deviceId, String currentFirmwareVersion) {
        // the current firmware version is not sent to the server
        return service.getFirmwareVersions(deviceId, null);
    }

    @Override
    protected String getSessionId() {
        // Read from the NAS controller on every call rather than cached, so a refreshed session id
        // is picked up by the next request.
        return IBAppHolder.getNASController().getSessionId();
    }

    public boolean isReady() {
        // Ready means the NAS controller holds a non-empty session id; TextUtils.isEmpty treats
        // both null and "" as not ready.
        return !TextUtils.isEmpty(IBAppHolder.getNASController().getSessionId());
    }

    @Override
    public int getTimeout() {
        return 10000;
    }

    public static Completable refreshSession() {
        // Completes only after the NAS controller's refresh finishes and a further 3000 ms timer
        // elapses; if the refresh fails, the error is passed on and the timer never starts.
        return IBAppHolder.getNASController().refreshSession()
                .andThen(Completable.timer(3000, TimeUnit.MILLISECONDS));
    }

    public static boolean isResponseNotAuthorized(okhttp3.Response response) {
        // Treats HTTP 401 and also 204 No Content as a lost session, so the reauthorizing
        // interceptor sees both as not authorized.
        return BaseAPIHelper.isResponseUnauthorized(response) || BaseAPIHelper.isResponseNoContent(response);
    }
}
