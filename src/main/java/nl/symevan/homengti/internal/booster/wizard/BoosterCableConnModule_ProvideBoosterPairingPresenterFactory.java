/*
 * Dagger factory for BoosterCableConnModule's presenter binding: get pulls the view and interactor
 * from their providers and forwards them to the module's static provides method. The proxy adds a
 * null check, so a null presenter fails at once with an exception instead of reaching an injected
 * field.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;

public final class BoosterCableConnModule_ProvideBoosterPairingPresenterFactory implements Factory<BoosterPairingPresenter> {
  private final Provider<BoosterCableConnView> viewProvider;

  private final Provider<BoosterInteractor> interactorProvider;

  public BoosterCableConnModule_ProvideBoosterPairingPresenterFactory(
      Provider<BoosterCableConnView> viewProvider,
      Provider<BoosterInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Nothing is cached here: each call fetches both dependencies and calls the module method again.
   */
  @Override
  public BoosterPairingPresenter get() {
    return proxyProvideBoosterPairingPresenter(viewProvider.get(), interactorProvider.get());
  }

  public static BoosterCableConnModule_ProvideBoosterPairingPresenterFactory create(
      Provider<BoosterCableConnView> viewProvider,
      Provider<BoosterInteractor> interactorProvider) {
    return new BoosterCableConnModule_ProvideBoosterPairingPresenterFactory(viewProvider, interactorProvider);
  }

  public static BoosterPairingPresenter proxyProvideBoosterPairingPresenter(
      BoosterCableConnView view, BoosterInteractor interactor) {
    return Preconditions.checkNotNull(BoosterCableConnModule.provideBoosterPairingPresenter(view, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
