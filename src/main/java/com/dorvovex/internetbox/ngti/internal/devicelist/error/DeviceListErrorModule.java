/*
 * Supplies Dagger with two DeviceListErrorPresenter bindings, told apart by @Named qualifiers, one
 * for each error view. Each presenter comes from ViewModelUtils.provider, built from the target
 * view with DeviceListErrorPresenter::new as its factory.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist.error;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class DeviceListErrorModule {


    @Provides
    @Named("local")
    static DeviceListErrorPresenter provideDeviceListErrorNoLocalNetworkPresenter(DeviceListErrorNoLocalNetworkView target) {
        return ViewModelUtils.provider(target, DeviceListErrorPresenter::new).get(DeviceListErrorPresenter.class);
    }

    /**
     * The generated factory calls this method by its exact name, provideDeviceListErrorPresenter1,
     * so renaming it also means changing that factory.
     */
    @Provides
    @Named("internet")
    static DeviceListErrorPresenter provideDeviceListErrorPresenter1(DeviceListErrorNoInternetView target) {
        return ViewModelUtils.provider(target, DeviceListErrorPresenter::new).get(DeviceListErrorPresenter.class);
    }
}
