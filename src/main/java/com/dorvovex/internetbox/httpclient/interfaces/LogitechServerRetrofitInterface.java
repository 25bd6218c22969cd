/*
 * Holds the OAuth constants and Retrofit calls for an account whose accessories have live streams,
 * recorded activities and day-brief summaries. AUTH_URL uses response_type=code, so authorization
 * returns a code to REDIRECT_URI. getToken exchanges that code and refreshToken later trades a
 * refresh token, both yielding LogitechGetTokenResponse. The other calls take accessory, activity
 * or summary IDs as path values.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.http.params.LogitechDayBriefCreationRequest;
import com.dorvovex.internetbox.http.params.LogitechGetActivitiesParams;
import com.dorvovex.internetbox.http.requests.LogitechActivityDeleteRequest;
import com.dorvovex.internetbox.http.responses.LogitechEventListsPageResponse;
import com.dorvovex.internetbox.http.responses.LogitechGetStreamingUriResponse;
import com.dorvovex.internetbox.http.responses.LogitechGetTokenResponse;
import com.dorvovex.internetbox.http.responses.LogitechSummariesListResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LogitechServerRetrofitInterface {
    /**
     * Inserted unencoded into AUTH_URL as the redirect_uri value.
     */
    String REDIRECT_URI = "internetbox://logitech";
    /**
     * Eight scopes, sent in this order.
     */
    String SCOPE = "circle:activities_basic," +
            "+circle:activities," +
            "+circle:accessories," +
            "+circle:accessories_ro," +
            "+circle:live," +
            "+circle:live_image," +
            "+circle:notifications," +
            "+circle:summaries";
    /**
     * client_id and state must be filled in with String.format, the state a new one for each
     * request. The scope entries are joined with ",+", which must stay as it is inside the query.
     */
    String AUTH_URL = "https://accounts.logi.com/identity/oauth2/authorize?" +
            "client_id=%s" +            // client_Id
            "&response_type=code" +
            "&state=%s" +               // state
            "&redirect_uri=" + REDIRECT_URI +
            "&duration=permanent" +
            "&scope=" + SCOPE;

    /**
     * The raw wrapped response lets the caller check the status of the creation; checkForDayBriefs
     * reads the same path with GET.
     */
    @POST("api/accessories/{accessoryId}/summary")
    Single<Response<ResponseBody>> createDayBrief(@Path("accessoryId") String accesoryId,
                                                  @Body LogitechDayBriefCreationRequest requestBody);

    @GET("api/accessories/{accessoryId}/summary")
    Single<LogitechSummariesListResponse> checkForDayBriefs(@Path("accessoryId") String accesoryId);

    @POST("api/accessories/{accessoryId}/activities")
    Single<LogitechEventListsPageResponse> getRecordings(@Path("accessoryId") String accesoryId,
                                                         @Body LogitechGetActivitiesParams activitiesParams);

    @HTTP(method = "DELETE", path = "api/accessories/{accessoryId}/activities", hasBody = true)
    Completable deleteActivities(@Path("accessoryId") String accesoryId,
                                 @Body LogitechActivityDeleteRequest deleteRequest);

    /**
     * The code query is appended after the fixed grant_type and redirect_uri; the parameter named
     * token holds that code.
     */
    @POST("identity/oauth2/token?grant_type=authorization_code&redirect_uri=internetbox:////logitech")
    Single<LogitechGetTokenResponse> getToken(@Query("code") String token);

    @POST("identity/oauth2/token?grant_type=refresh_token")
    Single<LogitechGetTokenResponse> refreshToken(@Query("refresh_token") String token);

    @GET("api/accessories/{accessoryId}/live/rtsp")
    Single<LogitechGetStreamingUriResponse> getStreamingUri(@Path("accessoryId") String accessoryId);

    /**
     * Accept asks for mp4, and the wrapped response gives the caller status and headers as well as
     * the body; the summary download below works the same way.
     */
    @Headers("Accept: video/mp4")
    @GET("api/accessories/{accessoryId}/activities/{activityId}/mp4")
    Single<Response<ResponseBody>> getCircleEventMp4DownloadURL(@Path("accessoryId") String accessoryId,
                                                                @Path("activityId") String activityId);

    @Headers("Accept: video/mp4")
    @GET("api/summary/{summaryId}/mp4")
    Single<Response<ResponseBody>> getCircleEventsSummaryMp4DownloadURL(@Path("summaryId") String summaryId);
}
