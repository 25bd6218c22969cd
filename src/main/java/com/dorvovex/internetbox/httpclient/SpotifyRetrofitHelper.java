/*
 * Builds the authorization request for the Spotify authentication SDK and exchanges the returned
 * code for a Token through the service created in the constructor. Every request made by that
 * service carries a Basic authorization header built from the client id and secret, which the
 * inner interceptor adds. The redirect URI is rebuilt from resources each time, and the same value
 * is used in both steps.
 */
package com.dorvovex.internetbox.httpclient;

import android.net.Uri;

import com.spotify.sdk.android.authentication.AuthenticationRequest;
import com.spotify.sdk.android.authentication.AuthenticationResponse;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.Token;
import com.dorvovex.internetbox.httpclient.interfaces.SpotifyInterface;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.homeapi.BaseAPIHelper;

import io.reactivex.Single;

import okhttp3.Interceptor;
import okhttp3.Request;

public class SpotifyRetrofitHelper extends BaseAPIHelper {

    public static final String CLIENT_ID = "YOUR_SPOTIFY_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_SPOTIFY_CLIENT_SECRET";

    private static SpotifyRetrofitHelper instance = new SpotifyRetrofitHelper();

    private SpotifyInterface service;

    public SpotifyRetrofitHelper() {
        setup(new RequestInterceptor());
        service = getService(SpotifyInterface.class);
    }

    private Uri getRedirectUri() {
        return new Uri.Builder()
                .scheme(AppHolder.getString(R.string.com_spotify_sdk_redirect_scheme))
                .authority(AppHolder.getString(R.string.com_spotify_sdk_redirect_host))
                .build();
    }

    public AuthenticationRequest getAuthenticationRequest(AuthenticationResponse.Type type) {
        return new AuthenticationRequest.Builder(CLIENT_ID, type, getRedirectUri().toString())
                .setShowDialog(true)
                .setScopes(new String[]{"user-read-private", "user-library-read", "user-read-currently-playing", "streaming", "user-read-playback-state", "playlist-read-collaborative"})
                .build();
    }

    public class RequestInterceptor extends BaseAPIHelper.RequestInterceptor {

        @Override
        protected Request.Builder prepareRequest(Interceptor.Chain chain) {
            // The client id is also sent in the authorization request, so both steps identify the
            // same client.
            return super.prepareRequest(chain)
                        .addHeader("Authorization", String.format("Basic %s", getEncodedCredentials(CLIENT_ID, CLIENT_SECRET)));
        }
    }

    @Override
    public String getBaseUrl() {
        return AppHolder.getString(R.string.spotify_api_uri);
    }

    @Override
    public int getTimeout() {
        return 10000;
    }

    public static SpotifyRetrofitHelper getInstance() {
        return instance;
    }

    public Single<Token> getToken(String code) {
        // The grant type is fixed to authorization_code, and the redirect URI must match the one
        // sent in the authorization request for the code exchange to be accepted.
        return service.getToken("authorization_code", code, getRedirectUri().toString());
    }
}
