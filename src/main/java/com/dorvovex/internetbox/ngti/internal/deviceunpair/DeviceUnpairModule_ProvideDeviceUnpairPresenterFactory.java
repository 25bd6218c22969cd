/*
 * Dagger factory for DeviceUnpairPresenter: get() resolves the view and the interactor from their
 * providers and hands both to DeviceUnpairModule.provideDeviceUnpairPresenter, while create()
 * wires the two providers in. The view matters because the module looks the presenter up through
 * it.
 */
package com.dorvovex.internetbox.ngti.internal.deviceunpair;

import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceUnpairModule_ProvideDeviceUnpairPresenterFactory implements Factory<DeviceUnpairPresenter> {
  private final Provider<DeviceUnpairView> viewProvider;

  private final Provider<DeviceDetailsInteractor> deviceDetailsInteractorProvider;

  public DeviceUnpairModule_ProvideDeviceUnpairPresenterFactory(
      Provider<DeviceUnpairView> viewProvider,
      Provider<DeviceDetailsInteractor> deviceDetailsInteractorProvider) {
    this.viewProvider = viewProvider;
    this.deviceDetailsInteractorProvider = deviceDetailsInteractorProvider;
  }

  @Override
  public DeviceUnpairPresenter get() {
    return proxyProvideDeviceUnpairPresenter(viewProvider.get(), deviceDetailsInteractorProvider.get());
  }

  public static DeviceUnpairModule_ProvideDeviceUnpairPresenterFactory create(
      Provider<DeviceUnpairView> viewProvider,
      Provider<DeviceDetailsInteractor> deviceDetailsInteractorProvider) {
    return new DeviceUnpairModule_ProvideDeviceUnpairPresenterFactory(viewProvider, deviceDetailsInteractorProvider);
  }

  /**
   * Fails with a NullPointerException carrying the given message if the module returns null.
   */
  public static DeviceUnpairPresenter proxyProvideDeviceUnpairPresenter(
      DeviceUnpairView view, DeviceDetailsInteractor deviceDetailsInteractor) {
    return Preconditions.checkNotNull(
        DeviceUnpairModule.provideDeviceUnpairPresenter(view, deviceDetailsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
