/*
 * Dagger factory for the "internet" presenter binding. The constructor and create only store the
 * view provider. Each get pulls a view from it and passes it to the static proxy, which calls the
 * module method. The factory caches nothing, so every get repeats the lookup through the module.
 */
package nl.symevan.homengti.internal.fulldeviceerror;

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
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(FullDeviceListErrorModule.provideFullDeviceListErrorNoInternetPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
