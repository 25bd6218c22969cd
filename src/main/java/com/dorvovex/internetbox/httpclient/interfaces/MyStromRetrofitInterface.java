/*
 * Declares the myStrom endpoints as Retrofit methods returning RxJava Singles. Every call passes
 * authToken as a query parameter. All calls are GETs except setSchedule, which is a POST with a
 * Map body.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.http.responses.GetMystromDevicesResponse;
import com.dorvovex.internetbox.http.responses.GetMystromScenesResponse;
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MyStromRetrofitInterface {

    /**
     * The "schedule" flag is part of the fixed path, and Retrofit appends authToken after it as a
     * further query parameter.
     */
    @GET("api/devices?schedule")
    Single<GetMystromDevicesResponse> getDevicesWithSchedule(@Query("authToken") String authToken);

    @GET("api/scene")
    Single<GetMystromScenesResponse> getScenes(@Query("authToken") String authToken);

    @POST("api/setSchedule")
    Single<BaseResponse> deleteDeviceSchedule(@Body Map body, @Query("authToken") String authToken);

    @GET("api/scene/delete")
    Single<BaseResponse> deleteScene(@Query("sceneId") String sceneId, @Query("authToken") String authToken);

    /**
     * All three values travel in the URL query, so a long schedule JSON makes the URL long.
     */
    @GET("api/scene/update")
    Single<BaseResponse> updateScene(@Query("schedules") String scheduleToUpdate, @Query("sceneId") String sceneId, @Query("authToken") String authToken);
}
