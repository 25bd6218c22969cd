/*
 * Fetches the app's latest update information from a version-tracking service as a
 * Single<AppUpdate>. The shared instance sets up an authorized JSON interceptor and builds the
 * Retrofit service. sendRequest calls that service with the fixed client id, package name and
 * signature constants, then runs the result through the common response status check.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.httpclient.interfaces.AppFollowRetrofitInterface;
import com.dorvovex.internetbox.model.retrofit.AppUpdate;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.homeapi.BaseAPIHelper;
import com.weldenor.homeapi.observers.BaseResponseStatusCheckObserver;

import io.reactivex.Single;

public class AppFollowRetrofitAPIHelper extends BaseAPIHelper {

    public static final String SIGNATURE = "YOUR_APPFOLLOW_SIGNATURE";
    public static final String INTERNETBOX_EXTENSION = "com.dorvovex.internetbox";
    public static final String CLIENT_ID = "YOUR_APPFOLLOW_CLIENT_ID";
    private static AppFollowRetrofitAPIHelper instance = new AppFollowRetrofitAPIHelper();

    private AppFollowRetrofitInterface service;

    /**
     * The constructor is public, so code can build more instances besides the shared one, each
     * with its own service.
     */
    public AppFollowRetrofitAPIHelper() {
        this.setup(new AuthorizedJSONRequestInterceptor());
        this.service = this.getService(AppFollowRetrofitInterface.class);
    }

    public static AppFollowRetrofitAPIHelper getInstance() {
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return AppHolder.getString(R.string.app_follow_uri);
    }

    @Override
    public int getTimeout() {
        return 10000;
    }

    public Single<AppUpdate> sendRequest() {
        return service.getAppVersion(CLIENT_ID, INTERNETBOX_EXTENSION, SIGNATURE)
                .compose(new BaseResponseStatusCheckObserver<>());
    }
}
