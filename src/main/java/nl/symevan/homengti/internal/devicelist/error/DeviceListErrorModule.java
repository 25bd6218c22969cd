/*
 * Dagger module that gives each error view its own presenter, told apart by the names "local" and
 * "internet". Both methods get a DeviceListErrorPresenter through ViewModelUtils, with the view as
 * owner and the no-argument constructor as factory.
 */
package nl.symevan.homengti.internal.devicelist.error;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class DeviceListErrorModule {

    /**
     * Takes the local network view and supplies the "local" presenter.
     */
    @Provides
    @Named("local")
    static DeviceListErrorPresenter provideDeviceListErrorNoLocalNetworkPresenter(DeviceListErrorNoLocalNetworkView view) {
        return ViewModelUtils.provider(view, DeviceListErrorPresenter::new).get(DeviceListErrorPresenter.class);
    }

    @Provides
    @Named("internet")
    static DeviceListErrorPresenter provideDeviceListErrorPresenter1(DeviceListErrorNoInternetView view) {
        // The owner is the no-internet view, so this presenter is separate from the "local" one.
        return ViewModelUtils.provider(view, DeviceListErrorPresenter::new).get(DeviceListErrorPresenter.class);
    }

}
