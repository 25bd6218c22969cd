/*
 * Dagger module that binds one presenter type under two qualifiers, "local" and "internet", one
 * for each error fragment. Each method asks ViewModelUtils.provider, keyed on that fragment, for a
 * FullDeviceListErrorPresenter. The no-argument constructor serves as the creation function, so
 * the two fragments get their presenters through separate calls.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceerror;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class FullDeviceListErrorModule {

    @Provides
    @Named("local")
    static FullDeviceListErrorPresenter provideFullDeviceListErrorNoLocalNetworkPresenter(final FullDeviceListErrorNoLocalNetworkView fragment) {
        return ViewModelUtils.provider(fragment, FullDeviceListErrorPresenter::new).get(FullDeviceListErrorPresenter.class);
    }

    @Provides
    @Named("internet")
    static FullDeviceListErrorPresenter provideFullDeviceListErrorNoInternetPresenter(final FullDeviceListErrorNoInternetView fragment) {
        return ViewModelUtils.provider(fragment, FullDeviceListErrorPresenter::new).get(FullDeviceListErrorPresenter.class);
    }
}
