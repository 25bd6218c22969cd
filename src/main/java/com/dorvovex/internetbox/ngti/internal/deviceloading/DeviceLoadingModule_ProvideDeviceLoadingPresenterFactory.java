/*
 * Builds DeviceLoadingPresenter for Dagger from three providers: the view, the interactor and the
 * NHClient. The constructor and create only store the providers. get resolves each provider once
 * per call, in the order view, interactor, client, and passes the values to
 * proxyProvideDeviceLoadingPresenter. That method delegates to
 * DeviceLoadingModule.provideDeviceLoadingPresenter and refuses a null result.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory
    implements Factory<DeviceLoadingPresenter> {
  private final Provider<DeviceLoadingView> viewProvider;

  private final Provider<DeviceLoadingInteractor> interactorProvider;

  private final Provider<NHClient> nhClientProvider;

  public DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory(
      Provider<DeviceLoadingView> viewProvider,
      Provider<DeviceLoadingInteractor> interactorProvider,
      Provider<NHClient> nhClientProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public DeviceLoadingPresenter get() {
    // Every get call resolves all three providers again, so whatever scoping they carry decides
    // whether the same instances come back.
    return proxyProvideDeviceLoadingPresenter(
        viewProvider.get(), interactorProvider.get(), nhClientProvider.get());
  }

  public static DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory create(
      Provider<DeviceLoadingView> viewProvider,
      Provider<DeviceLoadingInteractor> interactorProvider,
      Provider<NHClient> nhClientProvider) {
    return new DeviceLoadingModule_ProvideDeviceLoadingPresenterFactory(
        viewProvider, interactorProvider, nhClientProvider);
  }

  public static DeviceLoadingPresenter proxyProvideDeviceLoadingPresenter(
      DeviceLoadingView view, DeviceLoadingInteractor interactor, NHClient nhClient) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        DeviceLoadingModule.provideDeviceLoadingPresenter(view, interactor, nhClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
