/*
 * Retrofit declaration for sending a token request to a switch on the local network and getting
 * back its raw reply.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.http.requests.DorvovexSwitchTokenRequest;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Dorvovex Switch interface
 */
public interface DorvovexSwitchInterface {

    /**
     * The absolute URL replaces the client's base URL, so each call targets the switch address
     * passed in as the host.
     */
    @POST("http://{ipAddress}/api/v1/settings")
    Single<ResponseBody> setToken(@Path("ipAddress")String dorvovexSwitchAddress, @Body DorvovexSwitchTokenRequest request);

}
