/*
 * Exposes BoosterErrorModule.provideServiceUnavailableBoosterErrorPresenter through the Dagger
 * Factory interface. Every get() asks the view provider for a BoosterErrorServiceUnavailableView
 * and runs the module method on it, so repeated calls repeat the work. The static proxy checks the
 * result, throwing a NullPointerException with the given message if the module returns null.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterErrorModule_ProvideServiceUnavailableBoosterErrorPresenterFactory implements Factory<BoosterErrorPresenter> {
  private final Provider<BoosterErrorServiceUnavailableView> viewProvider;

  public BoosterErrorModule_ProvideServiceUnavailableBoosterErrorPresenterFactory(
      Provider<BoosterErrorServiceUnavailableView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BoosterErrorPresenter get() {
    return proxyProvideServiceUnavailableBoosterErrorPresenter(viewProvider.get());
  }

  public static BoosterErrorModule_ProvideServiceUnavailableBoosterErrorPresenterFactory create(
      Provider<BoosterErrorServiceUnavailableView> viewProvider) {
    return new BoosterErrorModule_ProvideServiceUnavailableBoosterErrorPresenterFactory(viewProvider);
  }

  /**
   * Takes the view directly, so it can be used without any Provider.
   */
  public static BoosterErrorPresenter proxyProvideServiceUnavailableBoosterErrorPresenter(
      BoosterErrorServiceUnavailableView boosterErrorServiceUnavailableView) {
    return Preconditions.checkNotNull(BoosterErrorModule.provideServiceUnavailableBoosterErrorPresenter(boosterErrorServiceUnavailableView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
