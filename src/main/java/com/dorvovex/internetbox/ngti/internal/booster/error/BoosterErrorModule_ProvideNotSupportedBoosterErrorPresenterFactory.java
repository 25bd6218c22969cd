/*
 * Wraps BoosterErrorModule.provideNotSupportedBoosterErrorPresenter as a Dagger Factory. get()
 * fetches a BoosterErrorNotSupportedView from its provider on every call and forwards it, with no
 * caching. A null from the module method is turned into a NullPointerException by
 * Preconditions.checkNotNull before it can reach an injected field.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterErrorModule_ProvideNotSupportedBoosterErrorPresenterFactory implements Factory<BoosterErrorPresenter> {
  private final Provider<BoosterErrorNotSupportedView> viewProvider;

  public BoosterErrorModule_ProvideNotSupportedBoosterErrorPresenterFactory(
      Provider<BoosterErrorNotSupportedView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BoosterErrorPresenter get() {
    return proxyProvideNotSupportedBoosterErrorPresenter(viewProvider.get());
  }

  /**
   * Static entry point doing the same as the public constructor.
   */
  public static BoosterErrorModule_ProvideNotSupportedBoosterErrorPresenterFactory create(
      Provider<BoosterErrorNotSupportedView> viewProvider) {
    return new BoosterErrorModule_ProvideNotSupportedBoosterErrorPresenterFactory(viewProvider);
  }

  public static BoosterErrorPresenter proxyProvideNotSupportedBoosterErrorPresenter(
      BoosterErrorNotSupportedView boosterErrorNotSupportedView) {
    return Preconditions.checkNotNull(BoosterErrorModule.provideNotSupportedBoosterErrorPresenter(boosterErrorNotSupportedView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
