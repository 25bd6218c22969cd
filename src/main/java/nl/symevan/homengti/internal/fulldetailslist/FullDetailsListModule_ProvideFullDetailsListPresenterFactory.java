/*
 * Wraps FullDetailsListModule.provideFullDetailsListPresenter as a dagger Factory. Four providers,
 * for the view, NHClient, the list interactor and the FullDetailsItem file interactor, are
 * captured by create. On each get they are resolved and handed to the module, which obtains the
 * presenter through ViewModelUtils.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.FileInteractor;

public final class FullDetailsListModule_ProvideFullDetailsListPresenterFactory implements Factory<FullDetailsListPresenter> {
  private final Provider<FullDetailsListView> viewProvider;

  private final Provider<NHClient> nhClientProvider;

  private final Provider<FullDetailsListInteractor> fullDetailsListInteractorProvider;

  private final Provider<FileInteractor<FullDetailsItem>> fileInteractorProvider;

  public FullDetailsListModule_ProvideFullDetailsListPresenterFactory(
      Provider<FullDetailsListView> viewProvider, Provider<NHClient> nhClientProvider,
      Provider<FullDetailsListInteractor> fullDetailsListInteractorProvider,
      Provider<FileInteractor<FullDetailsItem>> fileInteractorProvider) {
    this.viewProvider = viewProvider;
    this.nhClientProvider = nhClientProvider;
    this.fullDetailsListInteractorProvider = fullDetailsListInteractorProvider;
    this.fileInteractorProvider = fileInteractorProvider;
  }

  @Override
  public FullDetailsListPresenter get() {
    // All four providers are resolved on every get before the module is called. As the interactor
    // and file-interactor bindings are unscoped, new instances are built even when the module ends
    // up returning an existing presenter.
    return proxyProvideFullDetailsListPresenter(viewProvider.get(), nhClientProvider.get(), fullDetailsListInteractorProvider.get(), fileInteractorProvider.get());
  }

  public static FullDetailsListModule_ProvideFullDetailsListPresenterFactory create(
      Provider<FullDetailsListView> viewProvider, Provider<NHClient> nhClientProvider,
      Provider<FullDetailsListInteractor> fullDetailsListInteractorProvider,
      Provider<FileInteractor<FullDetailsItem>> fileInteractorProvider) {
    return new FullDetailsListModule_ProvideFullDetailsListPresenterFactory(viewProvider, nhClientProvider, fullDetailsListInteractorProvider, fileInteractorProvider);
  }

  public static FullDetailsListPresenter proxyProvideFullDetailsListPresenter(
      FullDetailsListView view, NHClient nhClient,
      FullDetailsListInteractor fullDetailsListInteractor,
      FileInteractor<FullDetailsItem> fileInteractor) {
    // A null presenter from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        FullDetailsListModule.provideFullDetailsListPresenter(view, nhClient, fullDetailsListInteractor, fileInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
