/*
 * Retrofit declarations for a voice assistant backend: listing companion devices, managing a
 * device's skills, reading and deleting interaction history, and exchanging an authorization code.
 * Each call returns an RxJava Single or Completable. The Completable calls report only success or
 * failure and drop any response body. The identifier path segment selects whose skills or history
 * a call addresses.
 */
package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.http.requests.VoiceAssistantSkillTokenRequest;
import com.dorvovex.internetbox.http.responses.VoiceAssistantAuthorizationResponse;
import com.dorvovex.internetbox.http.responses.VoiceAssistantDevicesResponse;
import com.dorvovex.internetbox.http.responses.VoiceAssistantHistoryResponse;
import com.dorvovex.internetbox.http.responses.VoiceAssistantSkillsResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Voice assistant interface
 */
public interface VoiceAssistantInterface {

    @GET("storage/companion/devices")
    Single<VoiceAssistantDevicesResponse> getDevices();

    @GET("storage/companion/{identifier}/skills")
    Single<VoiceAssistantSkillsResponse> getSkills(@Path("identifier") String identifier);

    /**
     * grant_type and redirect_uri are fixed in the URL, and the code is added as one more query
     * parameter, so the POST has no body.
     */
    @POST("auth/token?grant_type=authorization_code&redirect_uri=homeapptoken")
    Single<VoiceAssistantAuthorizationResponse> authorize(@Query("code") String code);

    /**
     * skip and limit are sent as query parameters, which lets callers request the history in
     * pages.
     */
    @GET("interaction/history/{identifier}")
    Single<VoiceAssistantHistoryResponse> getHistory(@Path("identifier") String identifier, @Query("skip") int skip,
                                                     @Query("limit") int limit);

    /**
     * Removes only the listed entries, with the list serialised as the request body by the
     * configured converter.
     */
    @POST("interaction/history/{identifier}/delete")
    Completable deleteHistory(@Path("identifier") String identifier, @Body List historyId);

    /**
     * Takes no body and targets the identifier's whole history resource, in contrast to
     * deleteHistory.
     */
    @DELETE("interaction/history/{identifier}")
    Completable deleteAllHistory(@Path("identifier") String identifier);

    /**
     * Terms acceptance, activation and deactivation are bodiless PUTs that differ only in the
     * final path segment.
     */
    @PUT("storage/companion/{identifier}/skills/{skillId}/tosaccept")
    Completable acceptTermsOfService(@Path("identifier") String identifier, @Path("skillId") String internalSkillId);

    @PUT("storage/companion/{identifier}/skills/{skillId}/activate")
    Completable activateSkill(@Path("identifier") String identifier, @Path("skillId") String internalSkillId);

    @PUT("storage/companion/{identifier}/skills/{skillId}/deactivate")
    Completable deactivateSkill(@Path("identifier") String identifier, @Path("skillId") String internalSkillId);

    /**
     * Tokens are written together as one body, but deleteSkillTokens removes them one at a time by
     * name in the path.
     */
    @PUT("storage/companion/{identifier}/skills/{skillId}/tokens")
    Completable updateSkillTokens(@Path("identifier") String identifier, @Path("skillId") String internalSkillId,
                                  @Body VoiceAssistantSkillTokenRequest request);

    @DELETE("storage/companion/{identifier}/skills/{skillId}/tokens/{name}")
    Completable deleteSkillTokens(@Path("identifier") String identifier, @Path("skillId") String internalSkillId,
                                  @Path("name") String name);

}
