/*
 * Downloads configuration data for the empty-state videos on the scene and rule screens, from a
 * base URL held in a string resource. The shared instance registers a JSON interceptor and builds
 * the service. The two download methods differ only in which resource URL they pass to the same
 * call.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.EmptyStateMovieResponse;
import com.dorvovex.internetbox.httpclient.interfaces.EmptyStateMovieRetrofitInterface;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.homeapi.BaseAPIHelper;

import io.reactivex.Single;

public class EmptyStateMovieRetrofitAPIHelper extends BaseAPIHelper {
    private static EmptyStateMovieRetrofitAPIHelper instance = new EmptyStateMovieRetrofitAPIHelper();
    private EmptyStateMovieRetrofitInterface service;

    /**
     * Package-private, so classes in this package can build instances besides the shared one.
     */
    EmptyStateMovieRetrofitAPIHelper() {
        this.setup(new JSONRequestInterceptor());
        this.service = this.getService(EmptyStateMovieRetrofitInterface.class);
    }

    public static EmptyStateMovieRetrofitAPIHelper getInstance() {
        return instance;
    }

    @Override
    public int getTimeout() {
        return 10000;
    }

    @Override
    public String getBaseUrl() {
        return AppHolder.getString(R.string.brightcove_uri);
    }

    public Single<EmptyStateMovieResponse> downloadScenesMovieData() {
        return service.downloadMovieData(AppHolder.getString(R.string.EmptyScenesViewVideoConfigurationUrl));
    }

    public Single<EmptyStateMovieResponse> downloadRulesMovieData() {
        return service.downloadMovieData(AppHolder.getString(R.string.EmptyRulesViewVideoConfigurationUrl));
    }


}
