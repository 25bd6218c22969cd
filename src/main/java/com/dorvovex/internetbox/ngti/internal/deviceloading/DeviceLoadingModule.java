/*
 * Dagger module that supplies the interactor and the presenter for the loading screen from the
 * API, the view fragment and the NHClient.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class DeviceLoadingModule {

    @Provides
    static DeviceLoadingInteractor provideDeviceListInteractor(InternetBoxApi internetBoxApi) {
        return new DeviceLoadingInteractor(internetBoxApi);
    }

    @Provides
    static DeviceLoadingPresenter provideDeviceLoadingPresenter(DeviceLoadingView fragment, DeviceLoadingInteractor interactor, NHClient nhClient) {
        // The presenter is obtained through ViewModelUtils with the fragment as owner; the lambda
        // reads the fragment's resources, so the fragment must be attached when it runs.
        return ViewModelUtils.provider(fragment, () -> new DeviceLoadingPresenter(interactor, fragment.getResources(), nhClient)).get(DeviceLoadingPresenter.class);
    }
}
