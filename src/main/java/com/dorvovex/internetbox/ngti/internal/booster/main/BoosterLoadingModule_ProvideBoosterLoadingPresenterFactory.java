/*
 * Builds BoosterLoadingPresenter from three providers by delegating to
 * BoosterLoadingModule.provideBoosterLoadingPresenter. get reads each provider on every call and
 * passes the values to the static proxy, which rejects a null result.
 */
package com.dorvovex.internetbox.ngti.internal.booster.main;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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
    // Each call asks the three providers again, so this factory holds no presenter instance of its
    // own.
    return proxyProvideBoosterLoadingPresenter(viewProvider.get(), interactorProvider.get(), nhClientProvider.get());
  }

  public static BoosterLoadingModule_ProvideBoosterLoadingPresenterFactory create(
      Provider<BoosterLoadingView> viewProvider, Provider<BoosterInteractor> interactorProvider,
      Provider<NHClient> nhClientProvider) {
    // Same as calling the constructor with the three providers.
    return new BoosterLoadingModule_ProvideBoosterLoadingPresenterFactory(viewProvider, interactorProvider, nhClientProvider);
  }

  public static BoosterLoadingPresenter proxyProvideBoosterLoadingPresenter(
      BoosterLoadingView boosterLoadingView, BoosterInteractor boosterInteractor, NHClient nhClient) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(BoosterLoadingModule.provideBoosterLoadingPresenter(boosterLoadingView, boosterInteractor, nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
