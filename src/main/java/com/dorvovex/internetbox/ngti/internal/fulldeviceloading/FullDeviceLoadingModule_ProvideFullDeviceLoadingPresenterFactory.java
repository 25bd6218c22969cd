/*
 * Supplies a FullDeviceLoadingPresenter for Dagger. Each get() asks both providers for a fresh
 * view and interactor and hands them to FullDeviceLoadingModule.provideFullDeviceLoadingPresenter.
 * It rejects a null result, so any scoping of the presenter comes from the providers and the
 * module.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceloading;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDeviceLoadingModule_ProvideFullDeviceLoadingPresenterFactory implements Factory<FullDeviceLoadingPresenter> {
  /**
   * Supplies the view argument that the module method receives.
   */
  private final Provider<FullDeviceLoadingView> viewProvider;

  private final Provider<FullDeviceLoadingInteractor> fullDeviceLoadingInteractorProvider;

  public FullDeviceLoadingModule_ProvideFullDeviceLoadingPresenterFactory(
      Provider<FullDeviceLoadingView> viewProvider,
      Provider<FullDeviceLoadingInteractor> fullDeviceLoadingInteractorProvider) {
    this.viewProvider = viewProvider;
    this.fullDeviceLoadingInteractorProvider = fullDeviceLoadingInteractorProvider;
  }

  @Override
  public FullDeviceLoadingPresenter get() {
    // The view is resolved first, then the interactor, on every call; nothing is cached here.
    return proxyProvideFullDeviceLoadingPresenter(viewProvider.get(), fullDeviceLoadingInteractorProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without resolving either one.
   */
  public static FullDeviceLoadingModule_ProvideFullDeviceLoadingPresenterFactory create(
      Provider<FullDeviceLoadingView> viewProvider,
      Provider<FullDeviceLoadingInteractor> fullDeviceLoadingInteractorProvider) {
    return new FullDeviceLoadingModule_ProvideFullDeviceLoadingPresenterFactory(viewProvider, fullDeviceLoadingInteractorProvider);
  }

  public static FullDeviceLoadingPresenter proxyProvideFullDeviceLoadingPresenter(
      FullDeviceLoadingView view, FullDeviceLoadingInteractor fullDeviceLoadingInteractor) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(FullDeviceLoadingModule.provideFullDeviceLoadingPresenter(view, fullDeviceLoadingInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
