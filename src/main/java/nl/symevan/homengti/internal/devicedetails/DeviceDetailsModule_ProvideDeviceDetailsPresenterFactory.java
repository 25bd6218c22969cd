/*
 * Dagger factory for the presenter binding. It keeps providers for the view, the client and the
 * interactor, resolves all three on each get, and delegates to the module's static provider
 * method. A null result from that method is rejected by checkNotNull with the fixed message.
 */
package nl.symevan.homengti.internal.devicedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

public final class DeviceDetailsModule_ProvideDeviceDetailsPresenterFactory
    implements Factory<DeviceDetailsPresenter> {
  private final Provider<DeviceDetailsView> viewProvider;

  private final Provider<NHClient> nhClientProvider;

  private final Provider<DeviceDetailsInteractor> deviceDetailsInteractorProvider;

  public DeviceDetailsModule_ProvideDeviceDetailsPresenterFactory(
      Provider<DeviceDetailsView> viewProvider,
      Provider<NHClient> nhClientProvider,
      Provider<DeviceDetailsInteractor> deviceDetailsInteractorProvider) {
    this.viewProvider = viewProvider;
    this.nhClientProvider = nhClientProvider;
    this.deviceDetailsInteractorProvider = deviceDetailsInteractorProvider;
  }

  @Override
  public DeviceDetailsPresenter get() {
    // Each get asks all three providers again; whether instances are reused depends on those
    // providers and on ViewModelUtils, not on this class.
    return proxyProvideDeviceDetailsPresenter(
        viewProvider.get(), nhClientProvider.get(), deviceDetailsInteractorProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static DeviceDetailsModule_ProvideDeviceDetailsPresenterFactory create(
      Provider<DeviceDetailsView> viewProvider,
      Provider<NHClient> nhClientProvider,
      Provider<DeviceDetailsInteractor> deviceDetailsInteractorProvider) {
    return new DeviceDetailsModule_ProvideDeviceDetailsPresenterFactory(
        viewProvider, nhClientProvider, deviceDetailsInteractorProvider);
  }

  /**
   * Lets the module method be called with already resolved arguments, without a factory instance.
   */
  public static DeviceDetailsPresenter proxyProvideDeviceDetailsPresenter(
      DeviceDetailsView view, NHClient nhClient, DeviceDetailsInteractor deviceDetailsInteractor) {
    return Preconditions.checkNotNull(
        DeviceDetailsModule.provideDeviceDetailsPresenter(
            view, nhClient, deviceDetailsInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
