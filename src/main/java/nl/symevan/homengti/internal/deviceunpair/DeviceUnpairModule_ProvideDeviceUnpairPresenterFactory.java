/*
 * Dagger factory for DeviceUnpairPresenter. get resolves the view and then an interactor from
 * their providers and forwards both to the module's static method, whose result must not be null.
 */
package nl.symevan.homengti.internal.deviceunpair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.devicedetails.DeviceDetailsInteractor;

public final class DeviceUnpairModule_ProvideDeviceUnpairPresenterFactory implements Factory<DeviceUnpairPresenter> {
  private final Provider<DeviceUnpairView> viewProvider;

  /**
   * Called on every get, so each request asks the interactor binding afresh, and the module builds
   * a new interactor per call.
   */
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
   * A null from the module method becomes a NullPointerException with the shown message instead of
   * a null presenter.
   */
  public static DeviceUnpairPresenter proxyProvideDeviceUnpairPresenter(DeviceUnpairView view,
      DeviceDetailsInteractor deviceDetailsInteractor) {
    return Preconditions.checkNotNull(DeviceUnpairModule.provideDeviceUnpairPresenter(view, deviceDetailsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
