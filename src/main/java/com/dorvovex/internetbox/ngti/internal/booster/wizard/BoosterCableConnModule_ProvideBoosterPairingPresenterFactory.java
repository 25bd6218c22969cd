/*
 * Builds a BoosterPairingPresenter for dependency injection. Each get call pulls one view and one
 * interactor from their providers and passes them to
 * BoosterCableConnModule.provideBoosterPairingPresenter through the static proxy, which rejects a
 * null result.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterCableConnModule_ProvideBoosterPairingPresenterFactory
    implements Factory<BoosterPairingPresenter> {
  private final Provider<BoosterCableConnView> viewProvider;

  private final Provider<BoosterInteractor> interactorProvider;

  public BoosterCableConnModule_ProvideBoosterPairingPresenterFactory(
      Provider<BoosterCableConnView> viewProvider,
      Provider<BoosterInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BoosterPairingPresenter get() {
    // Both providers are asked again on every call, so whether the view and interactor are shared
    // depends on how those providers are scoped.
    return proxyProvideBoosterPairingPresenter(viewProvider.get(), interactorProvider.get());
  }

  public static BoosterCableConnModule_ProvideBoosterPairingPresenterFactory create(
      Provider<BoosterCableConnView> viewProvider,
      Provider<BoosterInteractor> interactorProvider) {
    return new BoosterCableConnModule_ProvideBoosterPairingPresenterFactory(viewProvider, interactorProvider);
  }

  public static BoosterPairingPresenter proxyProvideBoosterPairingPresenter(
      BoosterCableConnView view, BoosterInteractor interactor) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so it never reaches the injected view.
    return Preconditions.checkNotNull(
        BoosterCableConnModule.provideBoosterPairingPresenter(view, interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
