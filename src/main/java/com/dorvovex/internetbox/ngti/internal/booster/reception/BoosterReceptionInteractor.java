/*
 * Fetches internet booster recommendations for one LAN device from the app server helper. It
 * returns them as a Single that subscribes on the RxJava io scheduler, so the request runs off the
 * calling thread.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import com.dorvovex.internetbox.http.responses.InternetBoosterRecommendationsResponse;
import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class BoosterReceptionInteractor {
    private final AppServerRetrofitAPIHelper appServerRetrofitAPIHelper;

    public BoosterReceptionInteractor(AppServerRetrofitAPIHelper appServerRetrofitAPIHelper) {
        this.appServerRetrofitAPIHelper = appServerRetrofitAPIHelper;
    }

    public Single<InternetBoosterRecommendationsResponse> getBoosterReceptionRecommedations(final int lanDeviceId) {
        return appServerRetrofitAPIHelper.getInternetBoosterRecommendations(lanDeviceId)
                .subscribeOn(Schedulers.io());
    }
}
