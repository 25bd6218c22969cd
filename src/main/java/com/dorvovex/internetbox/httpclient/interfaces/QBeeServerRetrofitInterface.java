package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.http.requests.QBeeAuthenthicationRequest;
import com.dorvovex.internetbox.http.requests.QBeeDeleteEventsRequest;
import com.dorvovex.internetbox.http.requests.QBeePushNotificationTokenRequest;
import com.dorvovex.internetbox.http.requests.QBeeRegisterRequest;
import com.dorvovex.internetbox.http.requests.QBeeUpdateCameraLocalConfigRequest;
import com.dorvovex.internetbox.http.responses.CameraConfigResponse;
import com.dorvovex.internetbox.http.responses.CameraResponse;
import com.dorvovex.internetbox.http.responses.CameraSettingsResponse;
import com.dorvovex.internetbox.http.responses.EventsResponse;
import com.dorvovex.internetbox.http.responses.QBeeAuthenthicationResponse;
import com.dorvovex.internetbox.http.responses.QBeeEventListsPageResponse;
import com.dorvovex.internetbox.http.responses.RecordingStatusResponse;
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for QBee Server
 */
public interface QBeeServerRetrofitInterface {

    /**
     *  QBee registration
     */
    @POST("app/hm/user/register")
    Single<BaseResponse> register(@Body QBeeRegisterRequest request);

    /**
     * QBee authentication
     */
    @POST("app/hm/user/authenticate")
    Single<QBeeAuthenthicationResponse> authenthicate(@Body QBeeAuthenthicationRequest request);


    /**
     * Reset QBee password
     */
    @GET("app/hm/user/forgotPassword")
    Single<BaseResponse> resetPassword(@Query("email") String email, @Query("username") String token);

    /**
     *  QBee Camera list
     */
    @GET("app/hm/ld?class=camera")
    Single<CameraResponse> getCameras();


    /**
     * QBee events list paginated
     */
    @GET("app/hm/eventPage")
    Single<QBeeEventListsPageResponse> getEventPage(@Query("page") int page,
                                                    @Query("size") int size,
                                                    @Query("eventTrigger") String qbeeEventTriggerSurveillanceEventValue,
                                                    @Query("dateFrom") String dateFrom,
                                                    @Query("dateTo") String dateTo,
                                                    @Query("lanDeviceId") List<String> cameraIds);

    /**
     * QBee eventList
     */
    @GET("app/hm/event")
    Single<EventsResponse> getEvents();

    /**
     * QBee delete events
     */
    @HTTP(method = "DELETE", path = "app/hm/event", hasBody = true)
    Single<BaseResponse> deleteEvents( @Body QBeeDeleteEventsRequest request);

    /**
     *  QBee camera config setting
     */
    @GET("config/get?service=webdis")
    Single<CameraConfigResponse> getCameraLocalConfig();


    /**
     * QBee get Camera setting
     */
    @GET("app/hm/ld/{id}/settings")
    Single<CameraSettingsResponse> getCameraSettings(@Path("id") int id, @Query("appleDeviceId") String deviceToken);

    /**
     *  QBee camera config setting
     */
    @POST("config/set?service=webdis")
    Completable updateCameraLocalConfig(@Body QBeeUpdateCameraLocalConfigRequest request);

    /**
     * update recording status
     */
    @GET("app/hm/ld/{id}/recording")
    Single<BaseResponse> updateCameraRecording(@Path("id") int id, @Query("isRecording") boolean isActive);


    /**
     * get recording status
     */
    @GET("app/hm/ld/recordingStatus")
    Single<RecordingStatusResponse> getRecordingStatus();


    /**
     * get camera last image
     */
    @GET("app/snapshot/last")
    Single<ResponseBody> getCameraLastImage(@Query("lanDeviceId") int id);


    /**
     * Take camera Snapshot
     */
    @GET("app/hm/ld/{id}/snapshot")
    Completable cameraSnapshot(@Path("id") int id);

    /////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////
    ////////////// Push Notification QBee Server notifications API///////////
    /////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////

    /**
     * Register for push for a camera
     */
    @POST("app/hm/ld/{id}/notification")
    Completable setPushForCamera(@Path("id") int id,
                                                        @Body QBeePushNotificationTokenRequest request);

    /**
     * Unregister for push for a camera
     */
    @HTTP(method = "DELETE", path = "app/hm/ld/{id}/notification", hasBody = true)
    Completable removePushForCamera(@Path("id") int id,
                                                        @Body QBeePushNotificationTokenRequest request);

}
