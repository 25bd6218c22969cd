/*
 * Dagger module for the device details screen. Both interactors are built new over the injected
 * InternetBoxApi, and the presenter comes from ViewModelUtils for the given view.
 */
package nl.symevan.homengti.internal.devicedetails;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.devicename.DeviceSetNameInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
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
        // The lambda is only the factory handed to ViewModelUtils.provider; the presenter returned
        // is whatever that provider's get yields for DeviceDetailsPresenter.class.
        return ViewModelUtils.provider(view, () -> new DeviceDetailsPresenter(nhClient, deviceDetailsInteractor)).get(DeviceDetailsPresenter.class);
    }
}
