/*
 * Dagger factory for the presenter binding. It keeps providers for the view, NHClient, interactor
 * and FileInteractor, resolves all four on each get(), and passes them to the module method, which
 * goes through ViewModelUtils. The view provider matters most, because the presenter is
 * constructed with the device that view holds.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public final class FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory implements Factory<FullDetailsIconListPresenter> {
  /**
   * Supplies the view whose getTopologyNodeViewItem result becomes the presenter's starting
   * device.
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
    // All four providers are resolved in argument order before the module method runs. Their
    // objects are therefore obtained even if the module's supplier lambda is never invoked.
    return proxyProvideFullDetailsIconListPresenter(viewProvider.get(), nhClientProvider.get(), fullDetailsIconListInteractorProvider.get(), fileInteractorProvider.get());
  }

  public static FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory create(
      Provider<FullDetailsIconListView> viewProvider, Provider<NHClient> nhClientProvider,
      Provider<FullDetailsIconListInteractor> fullDetailsIconListInteractorProvider,
      Provider<FileInteractor<TopologyNodeViewItem>> fileInteractorProvider) {
    return new FullDetailsIconListModule_ProvideFullDetailsIconListPresenterFactory(viewProvider, nhClientProvider, fullDetailsIconListInteractorProvider, fileInteractorProvider);
  }

  /**
   * Static entry point that takes ready-made dependencies. It throws a NullPointerException with
   * this message if the module returns null.
   */
  public static FullDetailsIconListPresenter proxyProvideFullDetailsIconListPresenter(
      FullDetailsIconListView view, NHClient nhClient,
      FullDetailsIconListInteractor fullDetailsIconListInteractor,
      FileInteractor<TopologyNodeViewItem> fileInteractor) {
    return Preconditions.checkNotNull(FullDetailsIconListModule.provideFullDetailsIconListPresenter(view, nhClient, fullDetailsIconListInteractor, fileInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
