/*
 * Assembles a FullDetailsListPresenter for Dagger from four dependencies: the list view, an
 * NHClient, a FullDetailsListInteractor and a FileInteractor typed to FullDetailsItem. Each get()
 * resolves all four providers and hands the results to
 * FullDetailsListModule.provideFullDetailsListPresenter via the static proxy, which throws if the
 * module returns null. The create method binds the providers once, so later get() calls reuse
 * them.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDetailsListModule_ProvideFullDetailsListPresenterFactory implements Factory<FullDetailsListPresenter> {
  private final Provider<FullDetailsListView> viewProvider;

  private final Provider<NHClient> nhClientProvider;

  private final Provider<FullDetailsListInteractor> fullDetailsListInteractorProvider;

  /**
   * The generic type ties file handling to FullDetailsItem, so the provider bound here must
   * produce an interactor for that same item type.
   */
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
    // Providers resolve in the order view, client, list interactor, file interactor. Every call
    // resolves them again, so the presenter receives whatever each provider returns at that
    // moment.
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
    return Preconditions.checkNotNull(FullDetailsListModule.provideFullDetailsListPresenter(view, nhClient, fullDetailsListInteractor, fileInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
