/*
 * Declares one Retrofit GET to a proxy script that sends the analytics id, type and path as query
 * values and completes without reading a body.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import io.reactivex.Completable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AnalyticsToolProxyRetrofitInterface {

    @GET("analytics/proxy.php")
    Completable sendAnalytics(@Query("id") String analyticsId,
                              @Query("type") String type,
                              @Query("path") String path);
}
