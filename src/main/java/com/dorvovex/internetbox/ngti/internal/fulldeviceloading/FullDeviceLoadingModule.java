/*
 * Dagger module that builds the interactor from the API and the client. It obtains the presenter
 * through ViewModelUtils.provider for the view, keyed by the presenter's class, with the lambda
 * creating a presenter when that provider needs one.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceloading;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class FullDeviceLoadingModule {

    @Provides
    static FullDeviceLoadingInteractor provideFullDeviceLoadingInteractor(
            InternetBoxApi internetBoxApi,
            NHClient nhClient) {
        return new FullDeviceLoadingInteractor(internetBoxApi, nhClient);
    }

    @Provides
    static FullDeviceLoadingPresenter provideFullDeviceLoadingPresenter(
            FullDeviceLoadingView view,
            FullDeviceLoadingInteractor fullDeviceLoadingInteractor) {
        // The lambda captures the injected interactor, so any presenter it creates uses that
        // instance.
        return ViewModelUtils.provider(view, () -> new FullDeviceLoadingPresenter(fullDeviceLoadingInteractor)).get(FullDeviceLoadingPresenter.class);
    }
}
