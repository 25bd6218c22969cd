/*
 * Rewrites requests to go through a local tunnel when the application allows it, and otherwise
 * sends them unchanged with a warning log. The choice is made per request from application state,
 * so enabling or disabling the tunnel affects the next call.
 */
package com.dorvovex.internetbox.httpclient.interceptors;

import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NPRemoteAccessInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl originalHttpUrl = originalRequest.url();

        if (IBAppHolder.getApp().canUseNASTunnelForNPCommunication()) {
            Request.Builder builder = originalRequest.newBuilder();
            HttpUrl remoteUrl = originalHttpUrl.newBuilder()
                    .host("127.0.0.1")
                    .port(IBAppHolder.getNASController().getDevicePort())
                    .addQueryParameter("SERVICE", "WEBIF")
                    .build();
            Log.d(this, "original url", originalRequest.url(), "changed to remote access", remoteUrl);
            builder.url(remoteUrl);
            originalRequest = builder.build();
        } else {
            Log.w(this,"NP Request sended directly", originalHttpUrl);
        }

        return chain.proceed(originalRequest);

    }

}
