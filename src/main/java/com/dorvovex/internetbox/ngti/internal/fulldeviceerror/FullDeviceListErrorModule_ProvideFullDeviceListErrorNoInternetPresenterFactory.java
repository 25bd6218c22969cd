/*
 * Dagger Factory for the "internet" presenter. get() takes the no-internet view from its provider
 * on each call and passes it to the module's static method. create() and the static proxy let a
 * component wire the binding without holding a module instance. The proxy throws a
 * NullPointerException with the given message if the module returns null, because the provider
 * method is not marked Nullable.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceerror;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDeviceListErrorModule_ProvideFullDeviceListErrorNoInternetPresenterFactory implements Factory<FullDeviceListErrorPresenter> {
  private final Provider<FullDeviceListErrorNoInternetView> viewProvider;

  public FullDeviceListErrorModule_ProvideFullDeviceListErrorNoInternetPresenterFactory(
      Provider<FullDeviceListErrorNoInternetView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FullDeviceListErrorPresenter get() {
    return proxyProvideFullDeviceListErrorNoInternetPresenter(viewProvider.get());
  }

  public static FullDeviceListErrorModule_ProvideFullDeviceListErrorNoInternetPresenterFactory create(
      Provider<FullDeviceListErrorNoInternetView> viewProvider) {
    return new FullDeviceListErrorModule_ProvideFullDeviceListErrorNoInternetPresenterFactory(viewProvider);
  }

  public static FullDeviceListErrorPresenter proxyProvideFullDeviceListErrorNoInternetPresenter(
      FullDeviceListErrorNoInternetView view) {
    return Preconditions.checkNotNull(FullDeviceListErrorModule.provideFullDeviceListErrorNoInternetPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
