/*
 * Supplies a FullDetailsIconListInteractor to Dagger. Each get() pulls an InternetBoxApi from its
 * provider and passes it to FullDetailsListModule.provideFullDetailsIconListInteractor. The static
 * create method builds the factory, and the static proxy lets callers invoke the module method
 * directly; the proxy throws a NullPointerException if the module returns null.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDetailsListModule_ProvideFullDetailsIconListInteractorFactory implements Factory<FullDetailsIconListInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public FullDetailsListModule_ProvideFullDetailsIconListInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public FullDetailsIconListInteractor get() {
    // No instance is cached in this class, so every get() asks the API provider again and calls
    // the module method anew.
    return proxyProvideFullDetailsIconListInteractor(internetBoxApiProvider.get());
  }

  public static FullDetailsListModule_ProvideFullDetailsIconListInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new FullDetailsListModule_ProvideFullDetailsIconListInteractorFactory(internetBoxApiProvider);
  }

  public static FullDetailsIconListInteractor proxyProvideFullDetailsIconListInteractor(
      InternetBoxApi internetBoxApi) {
    return Preconditions.checkNotNull(FullDetailsListModule.provideFullDetailsIconListInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
