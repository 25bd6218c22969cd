/*
 * Retrofit contract for a single GET that fetches chart measurements from the Netatmo getmeasure
 * endpoint, passing every input in the query string.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.http.responses.NetatmoChartsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NetatmoInterface {

    /**
     * Each argument becomes a query parameter: booleans as "true" or "false" and the long as
     * decimal digits. A null String argument is left out of the URL.
     */
    @GET("api/getmeasure")
    Single<NetatmoChartsResponse> getMeasures(@Query("real_time") boolean realTime,
                                              @Query("module_id") String module_id,
                                              @Query("date_begin") long date_begin,
                                              @Query("device_id") String device_id,
                                              @Query("type") String type,
                                              @Query("access_token") String access_token,
                                              @Query("optimize") boolean optimize,
                                              @Query("scale") String scale);
}
