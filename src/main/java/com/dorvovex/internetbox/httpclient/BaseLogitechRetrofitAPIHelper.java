/*
 * Abstract base for helpers of a vendor server API. It sets the timeout to 10000 and provides a
 * JSON interceptor that adds User-Agent and Content-Type headers on top of the base request.
 * Subclasses must assign service themselves, because it stays null here.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.httpclient.interfaces.LogitechServerRetrofitInterface;
import com.weldenor.homeapi.BaseAPIHelper;
import com.weldenor.homeapi.providers.HomeUserAgentProvider;

import okhttp3.Interceptor;
import okhttp3.Request;

public abstract class BaseLogitechRetrofitAPIHelper extends BaseAPIHelper {

    protected LogitechServerRetrofitInterface service;

    @Override
    public int getTimeout() {
        return 10000;
    }

    public static class JSONRequestInterceptor extends RequestInterceptor {
        @Override
        protected Request.Builder prepareRequest(Interceptor.Chain chain) {
            return super.prepareRequest(chain)
                    .addHeader("User-Agent", HomeUserAgentProvider.getInstance().getUserAgentHeader())
                    .addHeader("Content-Type", "application/json;charset=UTF-8");
        }
    }

}
