/*
 * Dagger module for the unpair screen: it builds a DeviceDetailsInteractor from the shared
 * InternetBoxApi and a DeviceUnpairPresenter for the given view.
 */
package com.dorvovex.internetbox.ngti.internal.deviceunpair;

import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class DeviceUnpairModule {

    @Provides
    static DeviceDetailsInteractor provideDeviceDetialsInteractor(InternetBoxApi internetBoxApi){
        return new DeviceDetailsInteractor(internetBoxApi);
    }

    @Provides
    static DeviceUnpairPresenter provideDeviceUnpairPresenter(DeviceUnpairView view, DeviceDetailsInteractor interactor){
        // The lambda supplies the interactor because DeviceUnpairPresenter has no no-argument
        // constructor; the instance is then requested by class from the provider tied to the view.
        return ViewModelUtils.provider(view, () -> new DeviceUnpairPresenter(interactor)).get(DeviceUnpairPresenter.class);
    }
}
