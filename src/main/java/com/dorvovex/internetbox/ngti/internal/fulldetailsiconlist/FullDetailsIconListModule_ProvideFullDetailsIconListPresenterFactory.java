/*
 * Factory for the presenter. It keeps one provider for each of the four inputs that the module's
 * provideFullDetailsIconListPresenter needs. On each get() it resolves all four, then passes them
 * on in the same order as the module's parameters. A null result from the module is rejected with
 * a NullPointerException.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory implements Factory<FullDetailsIconListPresenter> {
  /**
   * Supplies the fragment whose current device seeds the presenter.
   */
  private final Provider<FullDetailsIconListView> viewProvider;

  private final Provider<NHClient> nhClientProvider;

  private final Provider<FullDetailsIconListInteractor> fullDetailsIconListInteractorProvider;

  private final Provider<FileInteractor<TopologyNodeViewItem>> fileInteractorProvider;

  public FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory(
      Provider<FullDetailsIconListView> viewProvider, Provider<NHClient> nhClientProvider,
      Provider<FullDetailsIconListInteractor> fullDetailsIconListInteractorProvider,
      Provider<FileInteractor<TopologyNodeViewItem>> fileInteractorProvider) {
    this.viewProvider = viewProvider;
    this.nhClientProvider = nhClientProvider;
    this.fullDetailsIconListInteractorProvider = fullDetailsIconListInteractorProvider;
    this.fileInteractorProvider = fileInteractorProvider;
  }

  @Override
  public FullDetailsIconListPresenter get() {
    // All four providers are resolved on every call, before the module decides whether a new
    // presenter is built.
    return proxyProvideFullDetailsIconListPresenter(viewProvider.get(), nhClientProvider.get(), fullDetailsIconListInteractorProvider.get(), fileInteractorProvider.get());
  }

  public static FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory create(
      Provider<FullDetailsIconListView> viewProvider, Provider<NHClient> nhClientProvider,
      Provider<FullDetailsIconListInteractor> fullDetailsIconListInteractorProvider,
      Provider<FileInteractor<TopologyNodeViewItem>> fileInteractorProvider) {
    // This only wraps the providers; nothing is resolved until get() is called.
    return new FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory(viewProvider, nhClientProvider, fullDetailsIconListInteractorProvider, fileInteractorProvider);
  }

  public static FullDetailsIconListPresenter proxyProvideFullDetailsIconListPresenter(
      FullDetailsIconListView view, NHClient nhClient,
      FullDetailsIconListInteractor fullDetailsIconListInteractor,
      FileInteractor<TopologyNodeViewItem> fileInteractor) {
    // The static form lets callers that already hold the four inputs skip the providers.
    return Preconditions.checkNotNull(FullDetailsIconListModule.provideFullDetailsIconListPresenter(view, nhClient, fullDetailsIconListInteractor, fileInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
