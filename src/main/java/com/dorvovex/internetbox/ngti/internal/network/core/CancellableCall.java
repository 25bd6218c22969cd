/*
 * Wraps an OkHttp Call so that cancelling it first tells the token interceptor to stop retrying
 * that call, and then cancels the wrapped call. Every other method except clone forwards to the
 * wrapped call unchanged. The wrapper and the interceptor are linked only through the wrapped Call
 * instance passed to cancelCurrentRetry.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

/**
 * A call whose cancel also stops the token interceptor's retry loop, so a cancelled request is
 * not sent again after the next pause.
 */
class CancellableCall implements Call {
    private final Call call;
    private final NHGatewayConnector.TokenInterceptor tokenInterceptor;

    CancellableCall(Call call, NHGatewayConnector.TokenInterceptor tokenInterceptor) {
        this.call = call;
        this.tokenInterceptor = tokenInterceptor;
    }

    @Override
    public Request request() {
        return call.request();
    }

    @Override
    public Response execute() throws IOException {
        return call.execute();
    }

    @Override
    public void enqueue(Callback responseCallback) {
        call.enqueue(responseCallback);
    }

    @Override
    public void cancel() {
        // The wrapped call, not this wrapper, is handed to the interceptor, and this happens
        // before the call itself is cancelled.
        tokenInterceptor.cancelCurrentRetry(call);
        call.cancel();
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }

    @Override
    public Call clone() {
        // The copy is wrapped again with the same interceptor, so cancelling the clone also stops
        // its retries.
        return new CancellableCall(call.clone(), tokenInterceptor);
    }
}
