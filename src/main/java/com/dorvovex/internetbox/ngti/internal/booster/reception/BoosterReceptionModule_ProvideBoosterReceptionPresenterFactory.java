/*
 * Supplies reception presenters to Dagger by taking the screen and the interactor from their
 * providers on each get and passing them to the module method. The static proxy can also be called
 * directly with both values.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterReceptionModule_ProvideBoosterReceptionPresenterFactory implements Factory<BoosterReceptionPresenter> {
  private final Provider<BoosterReceptionExistingBoosterView> viewProvider;

  private final Provider<BoosterReceptionInteractor> boosterReceptionInteractorProvider;

  public BoosterReceptionModule_ProvideBoosterReceptionPresenterFactory(
      Provider<BoosterReceptionExistingBoosterView> viewProvider,
      Provider<BoosterReceptionInteractor> boosterReceptionInteractorProvider) {
    this.viewProvider = viewProvider;
    this.boosterReceptionInteractorProvider = boosterReceptionInteractorProvider;
  }

  @Override
  public BoosterReceptionPresenter get() {
    // The view is requested before the interactor, and both come fresh from their providers on
    // every call. Whether the same presenter comes back depends on the module's ViewModelUtils
    // lookup.
    return proxyProvideBoosterReceptionPresenter(viewProvider.get(), boosterReceptionInteractorProvider.get());
  }

  public static BoosterReceptionModule_ProvideBoosterReceptionPresenterFactory create(
      Provider<BoosterReceptionExistingBoosterView> viewProvider,
      Provider<BoosterReceptionInteractor> boosterReceptionInteractorProvider) {
    return new BoosterReceptionModule_ProvideBoosterReceptionPresenterFactory(viewProvider, boosterReceptionInteractorProvider);
  }

  public static BoosterReceptionPresenter proxyProvideBoosterReceptionPresenter(
      BoosterReceptionExistingBoosterView view, BoosterReceptionInteractor boosterReceptionInteractor) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(BoosterReceptionModule.provideBoosterReceptionPresenter(view, boosterReceptionInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
