/*
 * Builds a BoosterInfoPresenter on each get() by pulling a view and an interactor from its two
 * providers and passing them to BoosterInfoModule.provideBoosterInfoPresenter. The static proxy
 * lets callers that already hold both objects skip the providers.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterInfoModule_ProvideBoosterInfoPresenterFactory implements Factory<BoosterInfoPresenter> {
  private final Provider<BoosterInfoView> viewProvider;

  private final Provider<BoosterInteractor> interactorProvider;

  public BoosterInfoModule_ProvideBoosterInfoPresenterFactory(Provider<BoosterInfoView> viewProvider,
      Provider<BoosterInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BoosterInfoPresenter get() {
    // Both providers are queried on every call, and nothing is cached here.
    return proxyProvideBoosterInfoPresenter(viewProvider.get(), interactorProvider.get());
  }

  public static BoosterInfoModule_ProvideBoosterInfoPresenterFactory create(
      Provider<BoosterInfoView> viewProvider, Provider<BoosterInteractor> interactorProvider) {
    return new BoosterInfoModule_ProvideBoosterInfoPresenterFactory(viewProvider, interactorProvider);
  }

  public static BoosterInfoPresenter proxyProvideBoosterInfoPresenter(BoosterInfoView view,
      BoosterInteractor interactor) {
    // If the module method returns null, this throws a NullPointerException with this message
    // instead of handing null to the injected field.
    return Preconditions.checkNotNull(BoosterInfoModule.provideBoosterInfoPresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
