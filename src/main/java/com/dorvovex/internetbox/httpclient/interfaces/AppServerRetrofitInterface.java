/*
 * Declares the Retrofit calls to the application's server: app and firmware version checks,
 * booster and CRM recommendations, CRM analytics, voice assistant account and token, and VoIP push
 * token and geofencing registration. All paths are relative to the client's base URL. Most reads
 * pass ldId as a query. Writes send a request object as the body through the configured converter,
 * mostly returning Completable so only success or failure is seen.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.http.requests.CRMAnalyticsRequest;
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
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AppServerRetrofitInterface {

    /**
     * The app version goes as query v on a fixed file path.
     */
    @GET("files/RemoteNASVersion.json")
    Single<CheckAppVersionResponse> checkAppVersion(@Query("v") String appVersion);

    /**
     * Wrapped in retrofit2.Response, the Single emits for any HTTP status, so callers check the
     * code themselves; the UILNumber argument is sent as version.
     */
    @GET("app/hm/firmware")
    Single<Response<List<FirmwareUpdateResponse>>> getFirmwareVersions(@Query("ldId") int ldId, @Query("version") String UILNumber);

    @GET("app/hm/bonding/transmitters")
    Single<InternetBoosterRecommendationsResponse> getInternetBoosterRecommendations(@Query("ldId") int ldId);

    @GET("app/hm/crm/recommendations")
    Single<List<Recommendation>> getRecommendations(@Query("ldId") int ldId);

    @POST("app/hm/crm/analytics")
    Completable sendActionCRMAnalytic(@Body CRMAnalyticsRequest body);

    @GET("app/hm/voiceAssistant/account/testCredentials")
    Single<TestVoiceAssistantUserCredentialsResponse> testVoiceAssistantUserCredentials(@Query("ldId") int ldId);

    @GET("app/hm/voiceAssistant/account/advanced")
    Single<GetAdvancedInternetBoxSkillResponse> getInternetBoxAdvancedSkill(@Query("ldId") int ldId);

    @POST("app/hm/voiceAssistant/account/advanced")
    Completable setInternetBoxAdvancedSkill(@Body SetInternetBoxAdvancedSkillRequest body);

    @POST("app/hm/voiceAssistant/account")
    Completable saveVoiceAssistantAccount(@Body SaveVoiceAssistantUserRequest body);

    /**
     * A raw ResponseBody leaves the token text unparsed for the caller.
     */
    @GET("app/hm/tvb/token")
    @Headers("Content-Type: text/plain")
    Single<ResponseBody> getVoiceAssistantToken();

    /**
     * Unlike the other writes here, the reply is parsed into BaseResponse.
     */
    @POST("app/hm/stardevice/voip/token")
    Single<BaseResponse> setVoipPushNotificationToken(@Body QBeePushNotificationTokenRequest body);

    @HTTP(method = "DELETE", path = "app/hm/stardevice/voip/token", hasBody = true)
    Completable deleteVoipPushNotificationToken(@Body QBeePushNotificationTokenRequest body);

    @PUT("app/hm/stardevice/geofencing")
    Completable setGeofencingHomeStatus(@Body GeofencingHomeStatusRequest body);

    /**
     * Same path and body type as the PUT above; only the method differs.
     */
    @HTTP(method = "DELETE", path = "app/hm/stardevice/geofencing", hasBody = true)
    Completable deleteGeofencingHomeStatus(@Body GeofencingHomeStatusRequest body);
}
