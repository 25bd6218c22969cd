/*
 * Dagger factory for DeviceLoadingInteractor. get resolves an InternetBoxApi from its provider and
 * passes it to DeviceLoadingModule.provideDeviceListInteractor. That method builds a new
 * interactor on every call, so each get returns a fresh instance.
 */
package nl.symevan.homengti.internal.deviceloading;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class DeviceLoadingModule_ProvideDeviceListInteractorFactory implements Factory<DeviceLoadingInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public DeviceLoadingModule_ProvideDeviceListInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public DeviceLoadingInteractor get() {
    return proxyProvideDeviceListInteractor(internetBoxApiProvider.get());
  }

  /**
   * Static creator that stores the provider without resolving it. The API is fetched only when get
   * runs.
   */
  public static DeviceLoadingModule_ProvideDeviceListInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new DeviceLoadingModule_ProvideDeviceListInteractorFactory(internetBoxApiProvider);
  }

  public static DeviceLoadingInteractor proxyProvideDeviceListInteractor(
      InternetBoxApi internetBoxApi) {
    // checkNotNull makes a null from the module method fail here with a NullPointerException that
    // carries this message, instead of passing null on to the code being injected.
    return Preconditions.checkNotNull(
        DeviceLoadingModule.provideDeviceListInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
