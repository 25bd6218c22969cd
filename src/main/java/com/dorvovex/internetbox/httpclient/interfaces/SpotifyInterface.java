/*
 * Retrofit declaration that exchanges an OAuth authorization code for a token.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.http.Token;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Spotify integration API
 */
public interface SpotifyInterface {

    /**
     * The three fields are sent form-encoded in the POST body, and the caller supplies grant_type.
     */
    @FormUrlEncoded
    @POST("api/token")
    Single<Token> getToken(@Field("grant_type") String grantType,
                           @Field("code") String code,
                           @Field("redirect_uri") String redirect_uri);

}
