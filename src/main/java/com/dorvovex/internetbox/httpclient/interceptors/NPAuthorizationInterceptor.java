/*
 * Adds session credentials to each outgoing OkHttp request, or cancels it when the application
 * holds no authorized session. The session is read from the application on every call, so a new
 * login applies to the next request. A request that already carries Authorization passes on
 * unchanged, or throws in dev mode.
 */
package com.dorvovex.internetbox.httpclient.interceptors;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.model.Session;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.homeapi.interceptors.URLInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NPAuthorizationInterceptor implements Interceptor {
    private static final String XCONTENT_HEADER = "X-Context";
    private static final String X_SAH_AUTHORIZATION = "X-Sah %s";
    /**
     * ReauthorizingInterceptor skips reauthorizing requests whose Authorization header equals this
     * value.
     */
    public static final String AUTHORIZATION_HEADER_LOGIN = "X-Sah-Login";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String originalRequestURL = originalRequest.url().toString();

        InternetBoxApplication app = IBAppHolder.getApp();
        if (originalRequest.header("Authorization") != null) {
            String message = "Request " + originalRequestURL + " already has auth header: " + originalRequest.header("Authorization");
            if (app.isDevMode()) {
                throw new RuntimeException(message);
            }
            Log.w(this, message);
            return chain.proceed(originalRequest);
        }
        Session session = app.getAuthorizedSession();
        Request.Builder builder = originalRequest.newBuilder();

        // A null session and an unauthorized one both go to the cancel branch. For example,
        // contextID abc gives 'Authorization: X-Sah abc' and 'X-Context: abc'.
        if (session != null && session.isAuthorized()) {
            String contextID = session.getContextID();
            String cookieValue = session.getCookieHeader().getValue();

            // addHeader appends, so a header already present under the cookie's name stays next to
            // the new one.
            builder.addHeader(session.getCookieHeader().getName(), cookieValue);
            builder.addHeader("Authorization", String.format(X_SAH_AUTHORIZATION, contextID));
            builder.addHeader(XCONTENT_HEADER, contextID);

            Request newRequest = builder.build();
            return chain.proceed(newRequest);
        }
        else {
            Log.d(this, "Request url:", originalRequestURL, "canceled because no authorized session");
            return URLInterceptor.cancelRequestAndReturnFakeResponse(chain);
        }
    }
}
