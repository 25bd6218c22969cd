/*
 * Dagger factory that turns an InternetBoxApi provider into DeviceSetNameInteractor instances by
 * delegating to the module's static provider method.
 */
package nl.symevan.homengti.internal.installationcomplete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.devicename.DeviceSetNameInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class InstallationCompleteModule_ProvideDeviceSetNameInteractorFactory implements Factory<DeviceSetNameInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public InstallationCompleteModule_ProvideDeviceSetNameInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public DeviceSetNameInteractor get() {
    // Nothing is cached here: each get fetches the API from its provider and has the module build
    // a new interactor.
    return proxyProvideDeviceSetNameInteractor(internetBoxApiProvider.get());
  }

  public static InstallationCompleteModule_ProvideDeviceSetNameInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new InstallationCompleteModule_ProvideDeviceSetNameInteractorFactory(internetBoxApiProvider);
  }

  public static DeviceSetNameInteractor proxyProvideDeviceSetNameInteractor(
      InternetBoxApi internetBoxApi) {
    // If the module method returns null, this line throws a NullPointerException with this message
    // instead of passing the null to the caller.
    return Preconditions.checkNotNull(InstallationCompleteModule.provideDeviceSetNameInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
