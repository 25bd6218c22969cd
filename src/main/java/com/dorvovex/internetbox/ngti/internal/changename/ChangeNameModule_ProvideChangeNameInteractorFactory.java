/*
 * Dagger factory that turns an InternetBoxApi provider into ChangeNameInteractor instances. get
 * fetches the API and calls the module method through the static proxy, which throws
 * NullPointerException with a fixed message if the module returns null. Each get builds a new
 * interactor, because the module constructs one on every call.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeNameModule_ProvideChangeNameInteractorFactory
    implements Factory<ChangeNameInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public ChangeNameModule_ProvideChangeNameInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public ChangeNameInteractor get() {
    return proxyProvideChangeNameInteractor(internetBoxApiProvider.get());
  }

  /**
   * Only wraps the provider; the API is not fetched until get runs.
   */
  public static ChangeNameModule_ProvideChangeNameInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new ChangeNameModule_ProvideChangeNameInteractorFactory(internetBoxApiProvider);
  }

  public static ChangeNameInteractor proxyProvideChangeNameInteractor(
      InternetBoxApi internetBoxApi) {
    return Preconditions.checkNotNull(
        ChangeNameModule.provideChangeNameInteractor(internetBoxApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
