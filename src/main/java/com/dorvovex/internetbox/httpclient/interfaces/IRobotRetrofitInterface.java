/*
 * Declares Retrofit calls to a robot service: listing the user's robots, reading one robot's maps
 * and posting a command to it.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.http.requests.IRobotCommandRequest;
import com.dorvovex.internetbox.http.responses.IRobotMapsListResponse;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IRobotRetrofitInterface {

    /**
     * activeDetails=1 is fixed in the query.
     */
    @GET("robots/{device_meta_address}/smart_maps?activeDetails=1")
    Single<IRobotMapsListResponse> getMaps(@Path("device_meta_address") String deviceMetaAddress);

    /**
     * getRobots and sendCommand return the raw wrapped response, so callers read status and body
     * themselves instead of getting a parsed type.
     */
    @GET("user/robots")
    Single<Response<ResponseBody>> getRobots();

    @POST("robots/{device_meta_address}/commands")
    Single<Response<ResponseBody>> sendCommand(@Path("device_meta_address") String deviceMetaAddress,
                                               @Body IRobotCommandRequest commandRequest);
}
