/*
 * Declares one Retrofit GET to whatsnew whose reply is parsed into AppUpdate; the session argument
 * is sent as ext_id.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.model.retrofit.AppUpdate;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppFollowRetrofitInterface {

    @GET("whatsnew")
    Single<AppUpdate> getAppVersion(@Query("cid") String cid, @Query("ext_id") String session, @Query("sign") String sign);
}
