/*
 * Wraps the voice assistant device, skill and history endpoints behind one shared helper whose
 * requests carry a Bearer token. The token is read from the controller's access-token stream each
 * time getSessionId is called. The reauthorizing interceptor is handed refreshTokens as its way to
 * obtain new tokens. Most methods pass their arguments straight to the service, and
 * setSkillActivated alone chooses between two endpoints.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.controller.dorvovex.VoiceAssistantController;
import com.dorvovex.internetbox.http.requests.VoiceAssistantSkillTokenRequest;
import com.dorvovex.internetbox.http.responses.VoiceAssistantDevicesResponse;
import com.dorvovex.internetbox.http.responses.VoiceAssistantHistoryResponse;
import com.dorvovex.internetbox.http.responses.VoiceAssistantSkillsResponse;
import com.dorvovex.internetbox.httpclient.interceptors.ReauthorizingInterceptor;
import com.dorvovex.internetbox.httpclient.interfaces.VoiceAssistantInterface;
import com.dorvovex.internetbox.utils.ConnectedServerChooser;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.homeapi.BaseAPIHelper;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;

public class VoiceAssistantRetrofitHelper extends BaseAPIHelper {

    private static VoiceAssistantRetrofitHelper instance = new VoiceAssistantRetrofitHelper();

    /**
     * An inner class, so that it can call the helper's overridden getSessionId each time a request
     * is prepared.
     */
    public class AuthorizedJSONRequestInterceptor extends JSONRequestInterceptor {

        @Override
        protected Request.Builder prepareRequest(Interceptor.Chain chain) {
            return super.prepareRequest(chain).addHeader("Authorization",
                    String.format("Bearer %s", getSessionId()));
        }

    }

    @Override
    public String getBaseUrl() {
        return ConnectedServerChooser.getSelectedVAServer();
    }

    private VoiceAssistantInterface service;

    public VoiceAssistantRetrofitHelper() {
        super();
        // Both interceptors are given to setup before the service is built. refreshTokens is
        // passed as a method reference, so it runs only when the reauthorizing interceptor invokes
        // it.
        setup(new ReauthorizingInterceptor(VoiceAssistantRetrofitHelper::refreshTokens), new AuthorizedJSONRequestInterceptor());
        service = getService(VoiceAssistantInterface.class);
    }

    public static VoiceAssistantRetrofitHelper getInstance() {
        return instance;
    }

    @Override
    public int getTimeout() {
        return 10000;
    }

    public Single<VoiceAssistantDevicesResponse> getDevices() {
        return service.getDevices();
    }

    public Single<VoiceAssistantSkillsResponse> getSkills(String deviceId) {
        return service.getSkills(deviceId);
    }

    public Completable updateSkillTokens(String deviceId, String skillId, VoiceAssistantSkillTokenRequest request) {
        return service.updateSkillTokens(deviceId, skillId, request);
    }

    public Completable deleteSkillTokens(String deviceId, String skillId, String tokenName) {
        return service.deleteSkillTokens(deviceId, skillId, tokenName);
    }

    public Completable setSkillActivated(String deviceId, String skillId, boolean activated) {
        // true calls the activate endpoint and false the deactivate one; either way the caller
        // gets a Completable with no value.
        return (activated)?service.activateSkill(deviceId, skillId):service.deactivateSkill(deviceId, skillId);
    }

    public Completable acceptTermsOfService(String deviceId, String skillId) {
        return service.acceptTermsOfService(deviceId, skillId);
    }

    public Single<VoiceAssistantHistoryResponse> getHistory(String deviceid, int skip, int limit) {
        return service.getHistory(deviceid, skip, limit);
    }

    public Completable deleteAllHistory(String deviceid) {
        return service.deleteAllHistory(deviceid);
    }

    public Completable deleteHistory(String deviceid, List ids) {
        return service.deleteHistory(deviceid, ids);
    }

    @Override
    protected String getSessionId() {
        IBAppHolder.getVoiceAssistantController();
        // blockingFirst waits on the calling thread until the stream emits a token, and throws if
        // the stream fails or completes without emitting.
        return VoiceAssistantController.getObservingAccessToken().blockingFirst();
    }

    public static Completable refreshTokens() {
        // Only the success or failure of fetching a token matters here; the token value itself is
        // discarded.
        return IBAppHolder.getVoiceAssistantController().getToken().ignoreElement();
    }
}
