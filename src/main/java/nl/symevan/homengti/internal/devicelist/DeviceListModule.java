/*
 * Wires the device list screen. A DeviceLoadingInteractor is built from InternetBoxApi, and the
 * presenter is obtained through ViewModelUtils.provider for the view, with a factory that hands
 * the interactor to a new DeviceListPresenter.
 */
package nl.symevan.homengti.internal.devicelist;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.internal.deviceloading.DeviceLoadingInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class DeviceListModule {

    @Provides
    static DeviceLoadingInteractor provideDeviceLoadingInteractor(InternetBoxApi internetBoxApi) {
        return new DeviceLoadingInteractor(internetBoxApi);
    }

    @Provides
    static DeviceListPresenter provideDeviceListPresenter(DeviceListView deviceListView,
                                                          DeviceLoadingInteractor deviceLoadingInteractor) {
        // The interactor is captured by the factory lambda, so it reaches a presenter only when
        // that lambda is invoked to build one.
        return ViewModelUtils.provider(deviceListView, () -> new DeviceListPresenter(deviceLoadingInteractor))
                             .get(DeviceListPresenter.class);
    }

}
