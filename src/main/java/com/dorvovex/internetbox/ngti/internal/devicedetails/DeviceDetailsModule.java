/*
 * Dagger module that supplies the device details dependencies. Both interactors are built new from
 * the shared InternetBoxApi, and the presenter is fetched by its class through ViewModelUtils for
 * the view.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.devicename.DeviceSetNameInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class DeviceDetailsModule {

    @Provides
    static DeviceSetNameInteractor provideDeviceSetNameInteractor(InternetBoxApi internetBoxApi) {
        return new DeviceSetNameInteractor(internetBoxApi);
    }

    @Provides
    static DeviceDetailsInteractor provideDeviceDetialsInteractor(InternetBoxApi internetBoxApi) {
        return new DeviceDetailsInteractor(internetBoxApi);
    }

    @Provides
    static DeviceDetailsPresenter provideDeviceDetailsPresenter(DeviceDetailsView view, NHClient nhClient, DeviceDetailsInteractor deviceDetailsInteractor) {
        // Construction is passed as a lambda to ViewModelUtils.provider for this view, and
        // get(DeviceDetailsPresenter.class) selects the presenter type to return.
        return ViewModelUtils.provider(view, () -> new DeviceDetailsPresenter(nhClient, deviceDetailsInteractor))
                .get(DeviceDetailsPresenter.class);
    }
}
