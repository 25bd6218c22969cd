/*
 * Supplies the pairing presenter for injection: each get fetches the view and the interactor from
 * their providers and hands them to BoosterPairingModule's provider method. A null result from
 * that method fails with an exception instead of being injected.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;

public final class BoosterPairingModule_ProvideBoosterPairingPresenterFactory implements Factory<BoosterPairingPresenter> {
  private final Provider<BoosterPairingView> viewProvider;

  private final Provider<BoosterInteractor> interactorProvider;

  public BoosterPairingModule_ProvideBoosterPairingPresenterFactory(Provider<BoosterPairingView> viewProvider,
      Provider<BoosterInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BoosterPairingPresenter get() {
    // Nothing is cached here; each call goes through the module again.
    return proxyProvideBoosterPairingPresenter(viewProvider.get(), interactorProvider.get());
  }

  public static BoosterPairingModule_ProvideBoosterPairingPresenterFactory create(
      Provider<BoosterPairingView> viewProvider, Provider<BoosterInteractor> interactorProvider) {
    return new BoosterPairingModule_ProvideBoosterPairingPresenterFactory(viewProvider, interactorProvider);
  }

  /**
   * Static entry point for callers that already hold the view and interactor, with the same null
   * check.
   */
  public static BoosterPairingPresenter proxyProvideBoosterPairingPresenter(
      BoosterPairingView view, BoosterInteractor interactor) {
    return Preconditions.checkNotNull(BoosterPairingModule.provideBoosterPairingPresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
