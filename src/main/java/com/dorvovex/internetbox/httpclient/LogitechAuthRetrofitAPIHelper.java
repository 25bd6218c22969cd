/*
 * Handles Logitech token exchange: getToken trades an auth code, and refreshToken trades the first
 * stored refresh token. Both pass through GetTokenCallback, which either saves the token pair
 * through the HA engine controller or clears the controller's credentials-save-in-progress flag.
 * Requests from this helper carry an Authorization header built from the stored username and
 * password.
 */
package com.dorvovex.internetbox.httpclient;

import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.camera.LogitechController;
import com.dorvovex.internetbox.http.responses.LogitechGetTokenResponse;
import com.dorvovex.internetbox.httpclient.interceptors.ReauthorizingInterceptor;
import com.dorvovex.internetbox.httpclient.interfaces.LogitechServerRetrofitInterface;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Retrofit helper for all Logitech Authentication endpoint calls.
 */
public class LogitechAuthRetrofitAPIHelper extends BaseLogitechRetrofitAPIHelper {

    // region Life cycle methods

    private static LogitechAuthRetrofitAPIHelper instance = new LogitechAuthRetrofitAPIHelper();

    private LogitechAuthRetrofitAPIHelper() {
        // Like the API helper, it also refreshes tokens through refreshToken on reauthorization.
        super.setup(
                new ReauthorizingInterceptor(LogitechAuthRetrofitAPIHelper::refreshToken),
                new UserPasswordAuthorizationJSONRequestInterceptor());
        service = getService(LogitechServerRetrofitInterface.class);
    }

    @Override
    public String getBaseUrl() {
        // Auth calls use their own base URL resource, separate from the API helper's.
        return AppHolder.getString(R.string.logitech_auth_uri);
    }


    /**
     * @return the instance of the LogitechAuthRetrofitAPIHelper
     */
    public static LogitechAuthRetrofitAPIHelper getInstance() {
        return instance;
    }

    // endregion

    // region Public methods

    /**
     * Get auth token
     *
     * @param authCode
     * @return the token response
     */
    public static Single<LogitechGetTokenResponse> getToken(String authCode) {
        // The flag is set as soon as getToken is called, before the request is subscribed;
        // GetTokenCallback clears it on empty tokens or on error.
        IBAppHolder.getLogitechController().setCredentialsSaveInProgress(true);

        return getInstance().service.getToken(authCode)
                .compose(new GetTokenCallback());
    }

    /**
     * Refresh auth tokens using the first available refresh token and store the new pair.
     */
    public static Completable refreshToken() {
        // firstOrError takes only the first emitted refresh token; if the stream completes empty,
        // this fails with NoSuchElementException. ignoreElement then discards the response, so
        // callers only see completion.
        return IBAppHolder.getLogitechController().getObservingRefreshToken()
                .firstOrError()
                .flatMapCompletable(refreshToken -> getInstance().service.refreshToken(refreshToken)
                        .compose(new GetTokenCallback())
                        .ignoreElement());
    }

    // endregion

    // region Inner types

    public static class GetTokenCallback implements SingleTransformer<LogitechGetTokenResponse, LogitechGetTokenResponse> {

        @Override
        public SingleSource<LogitechGetTokenResponse> apply(Single<LogitechGetTokenResponse> upstream) {
            return upstream.doOnSuccess(response -> {
                String accessToken = response.getAccessToken();
                String refreshToken = response.getRefreshToken();
                // If either token is empty, nothing is saved and only the in-progress flag is
                // cleared.
                if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(refreshToken)) {
                    IBAppHolder.getLogitechController().setCredentialsSaveInProgress(false);
                } else {
                    IBAppHolder.getHAEngineController().saveLogitechCredentials(accessToken, refreshToken);
                }
            }).doOnError((error) -> {
                // doOnError only logs and clears the flag; the error still reaches the subscriber.
                Log.e(this, "getTokenCallback", error.getMessage());
                IBAppHolder.getLogitechController().setCredentialsSaveInProgress(false);
            });
        }
    }

    public class UserPasswordAuthorizationJSONRequestInterceptor extends JSONRequestInterceptor {
        @Override
        protected Request.Builder prepareRequest(Interceptor.Chain chain) {
            LogitechController logitechController = IBAppHolder.getLogitechController();
            // blockingFirst holds the request thread until the username, and then the password,
            // have been emitted, and this is repeated for each request.
            String username = logitechController.getObservingUsername().blockingFirst();
            String password = logitechController.getObservingPassword().blockingFirst();
            // The header value comes from getEncodedCredentials, inherited from the base helper.
            return super.prepareRequest(chain)
                    .addHeader("Authorization",
                            LogitechAuthRetrofitAPIHelper.this.getEncodedCredentials(username, password));
        }
    }

    // endregion
}
