/*
 * Wraps FullDetailsListModule.provideDeviceSetNameInteractor as a dagger Factory. create stores an
 * InternetBoxApi provider, and each get pulls the api from it and routes it through the static
 * proxy, which rejects a null result.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.devicename.DeviceSetNameInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class FullDetailsListModule_ProvideDeviceSetNameInteractorFactory implements Factory<DeviceSetNameInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public FullDetailsListModule_ProvideDeviceSetNameInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public DeviceSetNameInteractor get() {
    // Nothing caches the result, so every get builds a new DeviceSetNameInteractor and asks the
    // provider for the api again.
    return proxyProvideDeviceSetNameInteractor(internetBoxApiProvider.get());
  }

  public static FullDetailsListModule_ProvideDeviceSetNameInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new FullDetailsListModule_ProvideDeviceSetNameInteractorFactory(internetBoxApiProvider);
  }

  public static DeviceSetNameInteractor proxyProvideDeviceSetNameInteractor(
      InternetBoxApi internetBoxApi) {
    // checkNotNull throws a NullPointerException carrying this message if the module method ever
    // returns null.
    return Preconditions.checkNotNull(
        FullDetailsListModule.provideDeviceSetNameInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
