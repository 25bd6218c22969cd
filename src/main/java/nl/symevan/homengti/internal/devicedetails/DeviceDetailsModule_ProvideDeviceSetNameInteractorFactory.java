/*
 * Dagger factory for DeviceSetNameInteractor, built the same way as the details interactor
 * factory. Each get resolves InternetBoxApi and calls the module method, which constructs a new
 * DeviceSetNameInteractor every time. The binding sits in the device details module although the
 * type lives in the devicename package.
 */
package nl.symevan.homengti.internal.devicedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.devicename.DeviceSetNameInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class DeviceDetailsModule_ProvideDeviceSetNameInteractorFactory
    implements Factory<DeviceSetNameInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public DeviceDetailsModule_ProvideDeviceSetNameInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public DeviceSetNameInteractor get() {
    return proxyProvideDeviceSetNameInteractor(internetBoxApiProvider.get());
  }

  public static DeviceDetailsModule_ProvideDeviceSetNameInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new DeviceDetailsModule_ProvideDeviceSetNameInteractorFactory(internetBoxApiProvider);
  }

  public static DeviceSetNameInteractor proxyProvideDeviceSetNameInteractor(
      InternetBoxApi internetBoxApi) {
    // The module method always constructs an object, so this check only enforces the non-null
    // @Provides contract.
    return Preconditions.checkNotNull(
        DeviceDetailsModule.provideDeviceSetNameInteractor(internetBoxApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
