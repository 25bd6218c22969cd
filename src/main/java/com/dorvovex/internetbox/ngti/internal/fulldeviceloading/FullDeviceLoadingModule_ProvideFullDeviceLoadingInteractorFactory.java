/*
 * Factory that builds the interactor by pulling an API and a client from their providers and
 * passing them to the module's provide method.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceloading;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDeviceLoadingModule_ProvideFullDeviceLoadingInteractorFactory implements Factory<FullDeviceLoadingInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  private final Provider<NHClient> nhClientProvider;

  public FullDeviceLoadingModule_ProvideFullDeviceLoadingInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<NHClient> nhClientProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public FullDeviceLoadingInteractor get() {
    return proxyProvideFullDeviceLoadingInteractor(internetBoxApiProvider.get(), nhClientProvider.get());
  }

  /**
   * Static creation helper that does the same as calling the constructor.
   */
  public static FullDeviceLoadingModule_ProvideFullDeviceLoadingInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<NHClient> nhClientProvider) {
    return new FullDeviceLoadingModule_ProvideFullDeviceLoadingInteractorFactory(internetBoxApiProvider, nhClientProvider);
  }

  public static FullDeviceLoadingInteractor proxyProvideFullDeviceLoadingInteractor(
      InternetBoxApi internetBoxApi, NHClient nhClient) {
    // Calls the module method directly and throws with the given message if it returns null,
    // because the provide method is not marked nullable.
    return Preconditions.checkNotNull(FullDeviceLoadingModule.provideFullDeviceLoadingInteractor(internetBoxApi, nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
