/*
 * Factory that builds the icon-list interactor. Each get() resolves the InternetBoxApi from its
 * provider and passes it to the module's provideFullDetailsIconListInteractor, which rejects a
 * null result.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory implements Factory<FullDetailsIconListInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public FullDetailsIconListInteractor get() {
    // The API is fetched from the provider on every call, so its scope decides whether instances
    // are shared.
    return proxyProvideFullDetailsIconListInteractor(internetBoxApiProvider.get());
  }

  public static FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory(internetBoxApiProvider);
  }

  public static FullDetailsIconListInteractor proxyProvideFullDetailsIconListInteractor(
      InternetBoxApi internetBoxApi) {
    // A null return from the module becomes a NullPointerException carrying this message rather
    // than a null interactor.
    return Preconditions.checkNotNull(FullDetailsIconListModule.provideFullDetailsIconListInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
