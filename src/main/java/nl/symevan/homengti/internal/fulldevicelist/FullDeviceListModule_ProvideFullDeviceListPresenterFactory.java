/*
 * Dagger factory that turns four providers into a FullDeviceListPresenter by passing their values
 * to the module's provider method. The constructor only stores the providers, and nothing is
 * resolved until get. On each call, get asks every provider for a value in parameter order, so any
 * unscoped dependency is built anew for each presenter request. The static proxy method lets
 * generated component code call the module directly with values it already has.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingInteractor;

public final class FullDeviceListModule_ProvideFullDeviceListPresenterFactory
    implements Factory<FullDeviceListPresenter> {
  private final Provider<FullDeviceListView> viewProvider;

  private final Provider<FullDeviceLoadingInteractor> deviceLoadingInteractorProvider;

  private final Provider<FileInteractor<FullDeviceListViewItem>> fileInteractorProvider;

  private final Provider<NHClient> nhClientProvider;

  public FullDeviceListModule_ProvideFullDeviceListPresenterFactory(
      Provider<FullDeviceListView> viewProvider,
      Provider<FullDeviceLoadingInteractor> deviceLoadingInteractorProvider,
      Provider<FileInteractor<FullDeviceListViewItem>> fileInteractorProvider,
      Provider<NHClient> nhClientProvider) {
    this.viewProvider = viewProvider;
    this.deviceLoadingInteractorProvider = deviceLoadingInteractorProvider;
    this.fileInteractorProvider = fileInteractorProvider;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public FullDeviceListPresenter get() {
    // Providers are read in the order view, loading interactor, file interactor, client, matching
    // the module method's parameters.
    return proxyProvideFullDeviceListPresenter(
        viewProvider.get(),
        deviceLoadingInteractorProvider.get(),
        fileInteractorProvider.get(),
        nhClientProvider.get());
  }

  /**
   * Static create mirrors the constructor so generated component code can build the factory
   * without calling new directly.
   */
  public static FullDeviceListModule_ProvideFullDeviceListPresenterFactory create(
      Provider<FullDeviceListView> viewProvider,
      Provider<FullDeviceLoadingInteractor> deviceLoadingInteractorProvider,
      Provider<FileInteractor<FullDeviceListViewItem>> fileInteractorProvider,
      Provider<NHClient> nhClientProvider) {
    return new FullDeviceListModule_ProvideFullDeviceListPresenterFactory(viewProvider,
        deviceLoadingInteractorProvider,
        fileInteractorProvider,
        nhClientProvider);
  }

  public static FullDeviceListPresenter proxyProvideFullDeviceListPresenter(
      FullDeviceListView view,
      FullDeviceLoadingInteractor deviceLoadingInteractor,
      FileInteractor<FullDeviceListViewItem> fileInteractor,
      NHClient nhClient) {
    // A null presenter from the module fails here with a NullPointerException instead of reaching
    // injected fields.
    return Preconditions.checkNotNull(
        FullDeviceListModule.provideFullDeviceListPresenter(view,
            deviceLoadingInteractor,
            fileInteractor,
            nhClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
