/*
 * Dagger factory for DevicePlacementPresenter: get takes a view from the provider and passes it to
 * the module's static provide method through proxyProvideDevicePlacementPresenter.
 */
package nl.symevan.homengti.internal.deviceplacement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePlacementModule_ProvideDevicePlacementPresenterFactory implements Factory<DevicePlacementPresenter> {
  private final Provider<DevicePlacementView> viewProvider;

  public DevicePlacementModule_ProvideDevicePlacementPresenterFactory(
      Provider<DevicePlacementView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DevicePlacementPresenter get() {
    return proxyProvideDevicePlacementPresenter(viewProvider.get());
  }

  public static DevicePlacementModule_ProvideDevicePlacementPresenterFactory create(
      Provider<DevicePlacementView> viewProvider) {
    return new DevicePlacementModule_ProvideDevicePlacementPresenterFactory(viewProvider);
  }

  public static DevicePlacementPresenter proxyProvideDevicePlacementPresenter(DevicePlacementView view) {
    return Preconditions.checkNotNull(DevicePlacementModule.provideDevicePlacementPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
