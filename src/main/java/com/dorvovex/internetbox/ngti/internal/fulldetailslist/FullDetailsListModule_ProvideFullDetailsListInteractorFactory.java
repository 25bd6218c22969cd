/*
 * Builds a FullDetailsListInteractor for Dagger from two dependencies, an InternetBoxApi and an
 * NHClient, each fetched from its own provider when get() runs. The work goes to
 * FullDetailsListModule.provideFullDetailsListInteractor through a static proxy that turns a null
 * return into a NullPointerException. The create method gives a component a factory bound to the
 * two providers.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDetailsListModule_ProvideFullDetailsListInteractorFactory implements Factory<FullDetailsListInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  private final Provider<NHClient> nhClientProvider;

  public FullDetailsListModule_ProvideFullDetailsListInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<NHClient> nhClientProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public FullDetailsListInteractor get() {
    // Both providers are queried on every call, API first, and nothing is kept between calls.
    return proxyProvideFullDetailsListInteractor(internetBoxApiProvider.get(), nhClientProvider.get());
  }

  public static FullDetailsListModule_ProvideFullDetailsListInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<NHClient> nhClientProvider) {
    return new FullDetailsListModule_ProvideFullDetailsListInteractorFactory(internetBoxApiProvider, nhClientProvider);
  }

  public static FullDetailsListInteractor proxyProvideFullDetailsListInteractor(
      InternetBoxApi internetBoxApi, NHClient nhClient) {
    return Preconditions.checkNotNull(FullDetailsListModule.provideFullDetailsListInteractor(internetBoxApi, nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
