/*
 * Abstract base for helpers that talk to the QBee server. Subclasses call setup(boolean) to pick
 * authorized or anonymous interceptors, and that call also builds the shared service.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.httpclient.interceptors.ReauthorizingInterceptor;
import com.dorvovex.internetbox.httpclient.interfaces.QBeeServerRetrofitInterface;
import com.dorvovex.internetbox.model.QBeeSession;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.http.HttpStatus;
import com.weldenor.homeapi.BaseAPIHelper;

import okhttp3.Response;

public abstract class BaseQBeeRetrofitAPIHelper extends BaseAPIHelper {

    protected QBeeServerRetrofitInterface service;

    /**
     * With true, a reauthorizing interceptor using QBeeRetrofitAPIHelper's refreshSession goes
     * first, then the authorized JSON and request id interceptors. With false, only the JSON and
     * request id ones are added. service stays null until this runs.
     */
    protected void setup(boolean autorizeRequest) {
        if (autorizeRequest) {
            this.setup(
                    new ReauthorizingInterceptor(QBeeRetrofitAPIHelper::refreshSession, BaseQBeeRetrofitAPIHelper::isResponseUnauthorized),
                    new AuthorizedJSONRequestInterceptor(), new XRequestIDAddingInterceptor());
        } else {
            this.setup(new JSONRequestInterceptor(), new XRequestIDAddingInterceptor());
        }
        this.service = this.getService(QBeeServerRetrofitInterface.class);
    }

    @Override
    protected String getSessionId() {
        QBeeSession qBeeSession = IBAppHolder.getQBeeController().getQBeeSession();
        // With no session the id is an empty string, not null.
        return qBeeSession != null ? qBeeSession.getSessionId() : "";
    }

    @Override
    public int getTimeout() {
        return 10000;
    }

    public static boolean isResponseUnauthorized(Response response) {
        return response.code() == HttpStatus.UNAUTHORIZED.code() || response.code() == HttpStatus.NO_CONTENT.code();
    }
}
