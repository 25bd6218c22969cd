/*
 * Supplies DeviceSetNameInteractor objects. Each get() reads an InternetBoxApi from the stored
 * provider and passes it to FullDetailsListModule.provideDeviceSetNameInteractor.
 * Preconditions.checkNotNull turns a null result into an exception carrying the given message.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.dorvovex.internetbox.ngti.internal.devicename.DeviceSetNameInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDetailsListModule_ProvideDeviceSetNameInteractorFactory implements Factory<DeviceSetNameInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public FullDetailsListModule_ProvideDeviceSetNameInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public DeviceSetNameInteractor get() {
    // The provider is asked again on every call. Whether the API object is shared depends on that
    // provider's binding.
    return proxyProvideDeviceSetNameInteractor(internetBoxApiProvider.get());
  }

  public static FullDetailsListModule_ProvideDeviceSetNameInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new FullDetailsListModule_ProvideDeviceSetNameInteractorFactory(internetBoxApiProvider);
  }

  public static DeviceSetNameInteractor proxyProvideDeviceSetNameInteractor(
      InternetBoxApi internetBoxApi) {
    return Preconditions.checkNotNull(FullDetailsListModule.provideDeviceSetNameInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
