/*
 * Dagger bindings for the device list screen. One builds a new DeviceLoadingInteractor over the
 * InternetBox API; the other obtains a DeviceListPresenter for the given view through
 * ViewModelUtils.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class DeviceListModule {

    @Provides
    static DeviceLoadingInteractor provideDeviceLoadingInteractor(InternetBoxApi internetBoxApi) {
        return new DeviceLoadingInteractor(internetBoxApi);
    }

    @Provides
    static DeviceListPresenter provideDeviceListPresenter(DeviceListView deviceListView, DeviceLoadingInteractor deviceLoadingInteractor) {
        // The lambda is how ViewModelUtils constructs a presenter, and it captures the interactor
        // injected into this call.
        return ViewModelUtils.provider(deviceListView, () -> new DeviceListPresenter(deviceLoadingInteractor)).get(DeviceListPresenter.class);
    }

}
