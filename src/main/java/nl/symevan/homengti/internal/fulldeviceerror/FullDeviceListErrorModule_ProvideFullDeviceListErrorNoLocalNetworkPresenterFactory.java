/*
 * Dagger factory for the "local" presenter binding. The constructor and create only store the view
 * provider. Each get asks that provider for a view and passes it to the static proxy, which calls
 * the module method and rejects a null result. The factory keeps nothing between calls, so
 * repeated gets repeat the module lookup.
 */
package nl.symevan.homengti.internal.fulldeviceerror;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDeviceListErrorModule_ProvideFullDeviceListErrorNoLocalNetworkPresenterFactory implements Factory<FullDeviceListErrorPresenter> {
  private final Provider<FullDeviceListErrorNoLocalNetworkView> viewProvider;

  public FullDeviceListErrorModule_ProvideFullDeviceListErrorNoLocalNetworkPresenterFactory(
      Provider<FullDeviceListErrorNoLocalNetworkView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FullDeviceListErrorPresenter get() {
    return proxyProvideFullDeviceListErrorNoLocalNetworkPresenter(viewProvider.get());
  }

  public static FullDeviceListErrorModule_ProvideFullDeviceListErrorNoLocalNetworkPresenterFactory create(
      Provider<FullDeviceListErrorNoLocalNetworkView> viewProvider) {
    return new FullDeviceListErrorModule_ProvideFullDeviceListErrorNoLocalNetworkPresenterFactory(viewProvider);
  }

  public static FullDeviceListErrorPresenter proxyProvideFullDeviceListErrorNoLocalNetworkPresenter(
      FullDeviceListErrorNoLocalNetworkView view) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(FullDeviceListErrorModule.provideFullDeviceListErrorNoLocalNetworkPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
