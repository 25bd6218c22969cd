/*
 * Sends one asynchronous HTTP request through the connected Redis client's OkHttpClient and hands
 * the outcome to a subclass. Subclasses pick the verb in getRequestMethod and receive the status
 * code and body text in parseResponse, which runs on OkHttp's callback thread. On a transport
 * failure parseResponse gets two nulls, with the exception field set just before. The url and
 * requestBodyStr fields keep the last request so subclasses can report them.
 */
package com.weldenor.redisconnectionlibrary.redis.executor;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.redis.RedisConnection;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class BaseRequestSender {

    protected String url;
    protected String requestBodyStr;
    /**
     * Set by onFailure here; subclasses read it in parseResponse to tell a failure from a success.
     */
    protected Exception exception;

    protected abstract void parseResponse(final Integer responseCode, final String responseStr);

    protected abstract HttpMethod getRequestMethod();

    /**
     * Stores url and body before the connection check. With no connected Redis instance it returns
     * without calling parseResponse, so the caller hears nothing.
     */
    protected void sendRequest(String url, String requestBodyStr) {
        this.url = url;
        this.requestBodyStr = requestBodyStr;
        final RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if (redis == null) {
            Log.w(this, "Redis disconnected, request canceled", url);
            return;
        }
        OkHttpClient okHttpClient = redis.getOkHttpClient();
        Request.Builder requestBuilder = new Request.Builder().url(url);
        HttpMethod requestMethod = getRequestMethod();
        // GET requests, and any request with a null body, get no body, and Request.Builder keeps
        // its default GET.
        if (!HttpMethod.GET.equals(requestMethod) && requestBodyStr != null) {
            final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
            RequestBody body = RequestBody.create(JSON, requestBodyStr);
            if (HttpMethod.POST.equals(requestMethod)) {
                requestBuilder.post(body);
            } else if (HttpMethod.PUT.equals(requestMethod)) {
                requestBuilder.put(body);
            }
        }
        final Request request = requestBuilder.build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read before the success check, so parseResponse also gets the
                // body for error codes.
                final String responseStr = response.body().string();
                int responseCode = response.code();
                if (response.isSuccessful()) {
                    Log.d(this, "RedisHttp Request success", url);
                } else {
                    Log.w(this, "RedisHttp Invalid request", url, responseCode);
                    AppHolder.getConnectionProvider().detectSiltCertProblem(call.request(), null);
                }
                parseResponse(responseCode, responseStr);
            }


            @Override
            public void onFailure(final Call call, final IOException e) {
                Log.w(this, "RedisHttp onFailure: " + url, e);
                exception = e;
                AppHolder.getConnectionProvider().detectSiltCertProblem(call.request(), e);
                parseResponse(null, null);
            }

        });
    }

    protected enum HttpMethod {GET, POST, PUT}

}
