/*
 * Declares one Retrofit GET to a URL supplied per call, sending ACCEPT_HEADER as the Accept value
 * and parsing the reply into EmptyStateMovieResponse.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.http.responses.EmptyStateMovieResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface EmptyStateMovieRetrofitInterface {
    String ACCEPT_HEADER = "application/json;pk=YOUR_POLICY_KEY";

    @GET
    @Headers("Accept: " + ACCEPT_HEADER)
    Single<EmptyStateMovieResponse> downloadMovieData(@Url String url);
}
