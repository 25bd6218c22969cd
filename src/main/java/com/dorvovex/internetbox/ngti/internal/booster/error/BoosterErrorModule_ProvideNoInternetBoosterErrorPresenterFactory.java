/*
 * Adapts BoosterErrorModule.provideNoInternetBoosterErrorPresenter to a Dagger Factory. Each get()
 * pulls a view from the stored provider and passes it to the module method. Nothing is cached
 * here, so every get() runs the module method again. The static proxy rejects a null result by
 * throwing a NullPointerException with the message shown.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterErrorModule_ProvideNoInternetBoosterErrorPresenterFactory implements Factory<BoosterErrorPresenter> {
  private final Provider<BoosterErrorNoInternetView> viewProvider;

  public BoosterErrorModule_ProvideNoInternetBoosterErrorPresenterFactory(
      Provider<BoosterErrorNoInternetView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BoosterErrorPresenter get() {
    return proxyProvideNoInternetBoosterErrorPresenter(viewProvider.get());
  }

  public static BoosterErrorModule_ProvideNoInternetBoosterErrorPresenterFactory create(
      Provider<BoosterErrorNoInternetView> viewProvider) {
    return new BoosterErrorModule_ProvideNoInternetBoosterErrorPresenterFactory(viewProvider);
  }

  /**
   * Callable directly with a view in hand, bypassing the provider.
   */
  public static BoosterErrorPresenter proxyProvideNoInternetBoosterErrorPresenter(
      BoosterErrorNoInternetView boosterErrorNoInternetView) {
    return Preconditions.checkNotNull(BoosterErrorModule.provideNoInternetBoosterErrorPresenter(boosterErrorNoInternetView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
