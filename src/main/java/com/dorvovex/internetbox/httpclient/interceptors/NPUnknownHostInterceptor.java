/*
 * Retries a request once against a fallback host when name resolution fails. The retry keeps
 * everything but the host, which comes from HttpConnectionData.getNpUrl(). An error from the
 * retry, including another UnknownHostException, reaches the caller.
 */
package com.dorvovex.internetbox.httpclient.interceptors;

import com.dorvovex.internetbox.httpclient.HttpConnectionData;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NPUnknownHostInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (UnknownHostException e) {
            Log.d(this, "UnknownHostException for request:", request.url().toString());
            // Sets a shared HttpConnectionData flag before the retry; this class never clears it.
            HttpConnectionData.setUseDnsFallback(true);
            Request dnsFallbackIPRequest = getDnsFallbackRequest(request);
            return chain.proceed(dnsFallbackIPRequest);
        }
    }

    private Request getDnsFallbackRequest(Request request) {
        Request.Builder newRequestBuilder = request.newBuilder();
        HttpUrl newUrl = request.url().newBuilder()
                .host(HttpConnectionData.getNpUrl())
                .build();
        newRequestBuilder.url(newUrl);
        return newRequestBuilder.build();
    }

}
