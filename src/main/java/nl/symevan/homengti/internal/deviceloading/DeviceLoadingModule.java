/*
 * Dagger module for the device-loading screen. It builds the interactor from the InternetBoxApi,
 * and builds the presenter from the view, the interactor and the NHClient.
 */
package nl.symevan.homengti.internal.deviceloading;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class DeviceLoadingModule {

    @Provides
    static DeviceLoadingInteractor provideDeviceListInteractor(InternetBoxApi internetBoxApi) {
        return new DeviceLoadingInteractor(internetBoxApi);
    }

    @Provides
    static DeviceLoadingPresenter provideDeviceLoadingPresenter(DeviceLoadingView view, DeviceLoadingInteractor interactor, NHClient nhClient) {
        // The presenter is looked up by class through ViewModelUtils.provider, scoped to the view.
        // The lambda only says how to build one, using the view's resources for the default item
        // name.
        return ViewModelUtils.provider(view, () -> new DeviceLoadingPresenter(interactor, view.getResources(), nhClient))
                .get(DeviceLoadingPresenter.class);
    }
}
