/*
 * A factory that creates a BoosterInteractor by passing the API from internetBoxApiProvider to
 * provideBoosterInteractor. It keeps the module because that provider method belongs to the
 * instance.
 */
package com.dorvovex.internetbox.ngti.internal.booster;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterModule_ProvideBoosterInteractorFactory implements Factory<BoosterInteractor> {
  private final BoosterModule module;

  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public BoosterModule_ProvideBoosterInteractorFactory(BoosterModule module,
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.module = module;
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public BoosterInteractor get() {
    // Each call reads the API provider and builds a new interactor. The single shared instance
    // that @Singleton asks for depends on the component caching this factory, not on anything
    // here.
    return proxyProvideBoosterInteractor(module, internetBoxApiProvider.get());
  }

  public static BoosterModule_ProvideBoosterInteractorFactory create(BoosterModule module,
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new BoosterModule_ProvideBoosterInteractorFactory(module, internetBoxApiProvider);
  }

  public static BoosterInteractor proxyProvideBoosterInteractor(BoosterModule instance,
      InternetBoxApi internetBoxApi) {
    // checkNotNull turns a null interactor into a NullPointerException with the message below, so
    // get never returns null.
    return Preconditions.checkNotNull(instance.provideBoosterInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
