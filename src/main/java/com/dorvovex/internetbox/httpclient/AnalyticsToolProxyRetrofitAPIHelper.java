/*
 * Sends analytics events to a proxy and returns the call as an RxJava Completable. The proxy's
 * base URL comes from a string resource. A single eagerly created instance registers a JSON
 * request interceptor with the base helper, then builds the Retrofit service that sendAnalytics
 * forwards to.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.httpclient.interfaces.AnalyticsToolProxyRetrofitInterface;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.homeapi.BaseAPIHelper;

import io.reactivex.Completable;

public class AnalyticsToolProxyRetrofitAPIHelper extends BaseAPIHelper {
    private static AnalyticsToolProxyRetrofitAPIHelper instance = new AnalyticsToolProxyRetrofitAPIHelper();
    private AnalyticsToolProxyRetrofitInterface service;

    private AnalyticsToolProxyRetrofitAPIHelper() {
        this.setup(new JSONRequestInterceptor());
        this.service = this.getService(AnalyticsToolProxyRetrofitInterface.class);
    }

    public static AnalyticsToolProxyRetrofitAPIHelper getInstance() {
        return instance;
    }

    @Override
    public int getTimeout() {
        return 10000;
    }

    @Override
    public String getBaseUrl() {
        return AppHolder.getString(R.string.analytics_tool_proxy_uri);
    }

    public Completable sendAnalytics(String clientId, String eventCategory, String eventLabel) {
        // Client id, category and label pass through unchanged, with no check here for null or
        // empty values.
        return service.sendAnalytics(clientId, eventCategory, eventLabel);

    }

}
