/*
 * Dagger factory for DeviceLoadingPresenter. get resolves the view, the interactor and the
 * NHClient from their providers, then calls DeviceLoadingModule.provideDeviceLoadingPresenter.
 * That method looks the presenter up through ViewModelUtils, so whether it returns an existing
 * instance depends on that lookup and not on this factory.
 */
package nl.symevan.homengti.internal.deviceloading;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

public final class DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory implements Factory<DeviceLoadingPresenter> {
  private final Provider<DeviceLoadingView> viewProvider;

  private final Provider<DeviceLoadingInteractor> interactorProvider;

  private final Provider<NHClient> nhClientProvider;

  public DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory(
      Provider<DeviceLoadingView> viewProvider, Provider<DeviceLoadingInteractor> interactorProvider,
      Provider<NHClient> nhClientProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public DeviceLoadingPresenter get() {
    // All three providers are resolved on every get, in the order view, interactor, client. A new
    // interactor is resolved even when the lookup returns an existing presenter.
    return proxyProvideDeviceLoadingPresenter(viewProvider.get(), interactorProvider.get(), nhClientProvider.get());
  }

  public static DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory create(
      Provider<DeviceLoadingView> viewProvider, Provider<DeviceLoadingInteractor> interactorProvider,
      Provider<NHClient> nhClientProvider) {
    return new DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory(viewProvider, interactorProvider, nhClientProvider);
  }

  public static DeviceLoadingPresenter proxyProvideDeviceLoadingPresenter(DeviceLoadingView view,
      DeviceLoadingInteractor interactor, NHClient nhClient) {
    // A null result from the module method fails here with this message rather than reaching the
    // injected field.
    return Preconditions.checkNotNull(
        DeviceLoadingModule.provideDeviceLoadingPresenter(view, interactor, nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
