/*
 * Dagger factory for the presenter. Each get() reads the current loading view and interactor from
 * their providers and hands them to the module's provides method, which looks the presenter up as
 * a ViewModel of that view.
 */
package nl.symevan.homengti.internal.fulldeviceloading;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDeviceLoadingModule_ProvideFullDeviceLoadingPresenterFactory implements Factory<FullDeviceLoadingPresenter> {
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
    // The view is read on every call, so the presenter returned belongs to whichever view instance
    // the provider gives at that moment.
    return proxyProvideFullDeviceLoadingPresenter(viewProvider.get(), fullDeviceLoadingInteractorProvider.get());
  }

  public static FullDeviceLoadingModule_ProvideFullDeviceLoadingPresenterFactory create(
      Provider<FullDeviceLoadingView> viewProvider,
      Provider<FullDeviceLoadingInteractor> fullDeviceLoadingInteractorProvider) {
    return new FullDeviceLoadingModule_ProvideFullDeviceLoadingPresenterFactory(viewProvider, fullDeviceLoadingInteractorProvider);
  }

  public static FullDeviceLoadingPresenter proxyProvideFullDeviceLoadingPresenter(
      FullDeviceLoadingView view, FullDeviceLoadingInteractor fullDeviceLoadingInteractor) {
    // Throws with this message if the module returns null.
    return Preconditions.checkNotNull(FullDeviceLoadingModule.provideFullDeviceLoadingPresenter(view, fullDeviceLoadingInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
