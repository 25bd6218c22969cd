/*
 * A factory that creates a BoosterStatusProvider from the interactor yielded by
 * boosterInteractorProvider, calling the module's instance method provideBoosterStatusProvider.
 */
package com.dorvovex.internetbox.ngti.internal.booster;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterModule_ProvideBoosterStatusProviderFactory implements Factory<BoosterStatusProvider> {
  private final BoosterModule module;

  private final Provider<BoosterInteractor> boosterInteractorProvider;

  public BoosterModule_ProvideBoosterStatusProviderFactory(BoosterModule module,
      Provider<BoosterInteractor> boosterInteractorProvider) {
    this.module = module;
    this.boosterInteractorProvider = boosterInteractorProvider;
  }

  @Override
  public BoosterStatusProvider get() {
    // The interactor is requested from its provider on every get. The status provider therefore
    // shares an interactor with other users only if that provider returns a cached one.
    return proxyProvideBoosterStatusProvider(module, boosterInteractorProvider.get());
  }

  public static BoosterModule_ProvideBoosterStatusProviderFactory create(BoosterModule module,
      Provider<BoosterInteractor> boosterInteractorProvider) {
    return new BoosterModule_ProvideBoosterStatusProviderFactory(module, boosterInteractorProvider);
  }

  public static BoosterStatusProvider proxyProvideBoosterStatusProvider(BoosterModule instance,
      BoosterInteractor boosterInteractor) {
    // A null status provider from the module is not passed on; checkNotNull throws a
    // NullPointerException with this message instead.
    return Preconditions.checkNotNull(instance.provideBoosterStatusProvider(boosterInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
