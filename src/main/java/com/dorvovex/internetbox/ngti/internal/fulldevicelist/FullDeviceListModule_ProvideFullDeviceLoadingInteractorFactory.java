/*
 * Dagger factory for the loading interactor. It keeps providers for InternetBoxApi and NHClient,
 * resolves both on every get call, and hands them to the module method. A null from that method
 * raises NullPointerException with the message below instead of reaching the caller.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDeviceListModule_ProvideFullDeviceLoadingInteractorFactory implements Factory<FullDeviceLoadingInteractor> {
  /**
   * Resolved only inside get, never in the constructor, so building the factory does not create an
   * API object.
   */
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  private final Provider<NHClient> nhClientProvider;

  public FullDeviceListModule_ProvideFullDeviceLoadingInteractorFactory(Provider<InternetBoxApi> internetBoxApiProvider,
      Provider<NHClient> nhClientProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public FullDeviceLoadingInteractor get() {
    // Each call constructs a new FullDeviceLoadingInteractor, because the module method uses new.
    return proxyProvideFullDeviceLoadingInteractor(internetBoxApiProvider.get(), nhClientProvider.get());
  }

  public static FullDeviceListModule_ProvideFullDeviceLoadingInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<NHClient> nhClientProvider) {
    return new FullDeviceListModule_ProvideFullDeviceLoadingInteractorFactory(internetBoxApiProvider, nhClientProvider);
  }

  /**
   * Can be used without providers when both dependencies are already at hand.
   */
  public static FullDeviceLoadingInteractor proxyProvideFullDeviceLoadingInteractor(InternetBoxApi internetBoxApi, NHClient nhClient) {
    return Preconditions.checkNotNull(FullDeviceListModule.provideFullDeviceLoadingInteractor(internetBoxApi, nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
