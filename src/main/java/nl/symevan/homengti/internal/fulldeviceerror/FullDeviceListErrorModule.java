/*
 * Dagger module that supplies two FullDeviceListErrorPresenter bindings, told apart by the
 * qualifiers "local" and "internet", one for each error fragment. Both fetch the presenter through
 * ViewModelUtils.provider for the given fragment, with FullDeviceListErrorPresenter::new as the
 * factory, and look it up by the presenter class.
 */
package nl.symevan.homengti.internal.fulldeviceerror;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class FullDeviceListErrorModule {
    @Provides
    @Named("local")
    static FullDeviceListErrorPresenter provideFullDeviceListErrorNoLocalNetworkPresenter(
            FullDeviceListErrorNoLocalNetworkView fragment) {
        return ViewModelUtils.provider(fragment, FullDeviceListErrorPresenter::new).get(FullDeviceListErrorPresenter.class);
    }

    @Provides
    @Named("internet")
    static FullDeviceListErrorPresenter provideFullDeviceListErrorNoInternetPresenter(
            FullDeviceListErrorNoInternetView fragment) {
        return ViewModelUtils.provider(fragment, FullDeviceListErrorPresenter::new).get(FullDeviceListErrorPresenter.class);
    }

}
