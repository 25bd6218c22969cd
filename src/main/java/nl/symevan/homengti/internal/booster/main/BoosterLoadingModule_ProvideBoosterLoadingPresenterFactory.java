/*
 * Factory that creates BoosterLoadingPresenter instances by resolving the view, interactor and
 * client from their providers and passing them to BoosterLoadingModule's provides method. Each
 * call to get asks every provider again, so no instance is kept between calls.
 */
package nl.symevan.homengti.internal.booster.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;

public final class BoosterLoadingModule_ProvideBoosterLoadingPresenterFactory implements Factory<BoosterLoadingPresenter> {
  private final Provider<BoosterLoadingView> viewProvider;

  private final Provider<BoosterInteractor> interactorProvider;

  private final Provider<NHClient> nhClientProvider;

  public BoosterLoadingModule_ProvideBoosterLoadingPresenterFactory(
      Provider<BoosterLoadingView> viewProvider, Provider<BoosterInteractor> interactorProvider,
      Provider<NHClient> nhClientProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public BoosterLoadingPresenter get() {
    return proxyProvideBoosterLoadingPresenter(viewProvider.get(), interactorProvider.get(), nhClientProvider.get());
  }

  public static BoosterLoadingModule_ProvideBoosterLoadingPresenterFactory create(
      Provider<BoosterLoadingView> viewProvider, Provider<BoosterInteractor> interactorProvider,
      Provider<NHClient> nhClientProvider) {
    return new BoosterLoadingModule_ProvideBoosterLoadingPresenterFactory(viewProvider, interactorProvider, nhClientProvider);
  }

  /**
   * Wraps the module method in Preconditions.checkNotNull. If the module returns null, this throws
   * a NullPointerException with the given message instead of handing null to the caller.
   */
  public static BoosterLoadingPresenter proxyProvideBoosterLoadingPresenter(
      BoosterLoadingView view, BoosterInteractor interactor, NHClient nhClient) {
    return Preconditions.checkNotNull(BoosterLoadingModule.provideBoosterLoadingPresenter(view, interactor, nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
