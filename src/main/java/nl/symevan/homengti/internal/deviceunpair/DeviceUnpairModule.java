/*
 * Dagger bindings for the unpair screen: a DeviceDetailsInteractor built on the box API, and a
 * DeviceUnpairPresenter obtained from a ViewModel provider tied to the view.
 */
package nl.symevan.homengti.internal.deviceunpair;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.internal.devicedetails.DeviceDetailsInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public abstract class DeviceUnpairModule {

    @Provides
    static DeviceDetailsInteractor provideDeviceDetialsInteractor(InternetBoxApi internetBoxApi) {
        return new DeviceDetailsInteractor(internetBoxApi);
    }

    @Provides
    static DeviceUnpairPresenter provideDeviceUnpairPresenter(DeviceUnpairView view,
                                                              DeviceDetailsInteractor deviceDetailsInteractor) {
        // The lambda captures the interactor resolved for this call, so a presenter it creates
        // receives that instance.
        return ViewModelUtils.provider(view, () -> new DeviceUnpairPresenter(deviceDetailsInteractor)).get(DeviceUnpairPresenter.class);
    }

}
