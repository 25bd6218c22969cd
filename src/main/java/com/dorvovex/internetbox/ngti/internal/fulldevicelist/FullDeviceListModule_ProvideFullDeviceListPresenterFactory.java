/*
 * Dagger factory that builds the presenter from four providers: the view, the loading interactor,
 * the file interactor and NHClient. get resolves each provider and passes the results to the
 * module's provider method. It fails with NullPointerException if that method returns null. create
 * and the constructor are two equivalent ways to wire in the providers.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDeviceListModule_ProvideFullDeviceListPresenterFactory implements Factory<FullDeviceListPresenter> {
  /**
   * Providers are kept rather than their values, so each get call asks them again and may receive
   * new instances, depending on how they are scoped.
   */
  private final Provider<FullDeviceListView> viewProvider;

  private final Provider<FullDeviceLoadingInteractor> deviceLoadingInteractorProvider;

  private final Provider<FileInteractor<FullDeviceListViewItem>> fileInteractorProvider;

  private final Provider<NHClient> nhClientProvider;

  public FullDeviceListModule_ProvideFullDeviceListPresenterFactory(Provider<FullDeviceListView> viewProvider,
      Provider<FullDeviceLoadingInteractor> deviceLoadingInteractorProvider,
      Provider<FileInteractor<FullDeviceListViewItem>> fileInteractorProvider, Provider<NHClient> nhClientProvider) {
    this.viewProvider = viewProvider;
    this.deviceLoadingInteractorProvider = deviceLoadingInteractorProvider;
    this.fileInteractorProvider = fileInteractorProvider;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public FullDeviceListPresenter get() {
    // Java evaluates arguments from left to right, so the view provider is asked first and
    // nhClientProvider last.
    return proxyProvideFullDeviceListPresenter(viewProvider.get(), deviceLoadingInteractorProvider.get(),
        fileInteractorProvider.get(), nhClientProvider.get());
  }

  public static FullDeviceListModule_ProvideFullDeviceListPresenterFactory create(Provider<FullDeviceListView> viewProvider,
      Provider<FullDeviceLoadingInteractor> deviceLoadingInteractorProvider,
      Provider<FileInteractor<FullDeviceListViewItem>> fileInteractorProvider, Provider<NHClient> nhClientProvider) {
    return new FullDeviceListModule_ProvideFullDeviceListPresenterFactory(viewProvider, deviceLoadingInteractorProvider,
        fileInteractorProvider, nhClientProvider);
  }

  public static FullDeviceListPresenter proxyProvideFullDeviceListPresenter(FullDeviceListView view,
      FullDeviceLoadingInteractor deviceLoadingInteractor, FileInteractor<FullDeviceListViewItem> fileInteractor, NHClient nhClient) {
    // Static entry for callers that already hold all four dependencies, so it bypasses the
    // providers. The null check still applies.
    return Preconditions.checkNotNull(FullDeviceListModule.provideFullDeviceListPresenter(view, deviceLoadingInteractor, fileInteractor, nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
