/*
 * Wraps one measures endpoint behind a helper. Its constructor installs a JSON request interceptor
 * before building the service from it. Callers pass the scale as one of the SCALE constants and
 * get back a Single of chart data.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.NetatmoChartsResponse;
import com.dorvovex.internetbox.httpclient.interfaces.NetatmoInterface;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.homeapi.BaseAPIHelper;

import io.reactivex.Single;

public class NetatmoRetrofitHelper extends BaseAPIHelper {

    private NetatmoInterface service;

    /**
     * These are the accepted values for the scale argument of getMeasures, and each is sent as the
     * literal string shown.
     */
    public static final String SCALE_THIRTY_MINUTES = "30min",
                               SCALE_ONE_HOUR = "1hour",
                               SCALE_THREE_HOURS = "3hours",
                               SCALE_ONE_DAY = "1day",
                               SCALE_ONE_WEEK = "1week";

    public NetatmoRetrofitHelper() {
        super();
        setup(new JSONRequestInterceptor());
        service = getService(NetatmoInterface.class);
    }

    @Override
    public String getBaseUrl() {
        return AppHolder.getString(R.string.netatmo_api_uri);
    }

    @Override
    public int getTimeout() {
        return 10000;
    }

    public Single<NetatmoChartsResponse> getMeasures(String token, String moduleId, String parentId, long date, String scale, String type) {
        // The arguments are reordered to match the interface signature, and the two boolean flags
        // are fixed to true and false on every call.
        return service.getMeasures(true, moduleId, date, parentId, type, token, false, scale);
    }
}
