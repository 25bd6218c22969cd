/*
 * Assembles a DeviceLoadingCoordinator from a MainRender and five child coordinators: list,
 * add-box, list-error, details-holder and installation-package. get() resolves each dependency
 * from its own Provider and forwards all six, together with the stored module, to the static
 * proxy, which calls providesDeviceLoadingCoordinator and refuses a null result. The constructor
 * only stores the providers, so building this factory does not build any child coordinator. Each
 * get() call asks every provider again, so how much is rebuilt depends on how those providers are
 * scoped.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.installationpackage.InstallationPackageCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new DeviceLoadingCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesDeviceLoadingCoordinatorFactory implements Factory<DeviceLoadingCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<MainRender> renderProvider;

  private final Provider<DeviceListCoordinator> deviceListCoordinatorProvider;

  private final Provider<AddBoxCoordinator> addBoxCoordinatorProvider;

  private final Provider<DeviceListErrorCoordinator> deviceListErrorCoordinatorProvider;

  private final Provider<DeviceDetailsHolderCoordinator> deviceDetailsHolderCoordinatorProvider;

  private final Provider<InstallationPackageCoordinator> installationPackageCoordinatorProvider;

  /**
   * Stores the providers without calling or null-checking them; a null provider only surfaces as a
   * NullPointerException when get() first dereferences it.
   */
  public CoordinatorsModule_ProvidesDeviceLoadingCoordinatorFactory(CoordinatorsModule module, Provider<MainRender> renderProvider, Provider<DeviceListCoordinator> deviceListCoordinatorProvider, Provider<AddBoxCoordinator> addBoxCoordinatorProvider, Provider<DeviceListErrorCoordinator> deviceListErrorCoordinatorProvider, Provider<DeviceDetailsHolderCoordinator> deviceDetailsHolderCoordinatorProvider, Provider<InstallationPackageCoordinator> installationPackageCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.deviceListCoordinatorProvider = deviceListCoordinatorProvider;
    this.addBoxCoordinatorProvider = addBoxCoordinatorProvider;
    this.deviceListErrorCoordinatorProvider = deviceListErrorCoordinatorProvider;
    this.deviceDetailsHolderCoordinatorProvider = deviceDetailsHolderCoordinatorProvider;
    this.installationPackageCoordinatorProvider = installationPackageCoordinatorProvider;
  }

  @Override
  public DeviceLoadingCoordinator get() {
    // Java evaluates these arguments left to right, so the render is fetched first and
    // installationPackageCoordinatorProvider last; if any provider throws, the later ones are not
    // consulted and the module method is never reached.
    return proxyProvidesDeviceLoadingCoordinator(module, renderProvider.get(), deviceListCoordinatorProvider.get(), addBoxCoordinatorProvider.get(), deviceListErrorCoordinatorProvider.get(), deviceDetailsHolderCoordinatorProvider.get(), installationPackageCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesDeviceLoadingCoordinatorFactory create(CoordinatorsModule module, Provider<MainRender> renderProvider, Provider<DeviceListCoordinator> deviceListCoordinatorProvider, Provider<AddBoxCoordinator> addBoxCoordinatorProvider, Provider<DeviceListErrorCoordinator> deviceListErrorCoordinatorProvider, Provider<DeviceDetailsHolderCoordinator> deviceDetailsHolderCoordinatorProvider, Provider<InstallationPackageCoordinator> installationPackageCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesDeviceLoadingCoordinatorFactory(module, renderProvider, deviceListCoordinatorProvider, addBoxCoordinatorProvider, deviceListErrorCoordinatorProvider, deviceDetailsHolderCoordinatorProvider, installationPackageCoordinatorProvider);
  }

  /**
   * Static so a caller that already holds all six dependencies can build the coordinator without
   * any Provider; the result goes through the same null check as get().
   */
  public static DeviceLoadingCoordinator proxyProvidesDeviceLoadingCoordinator(CoordinatorsModule instance, MainRender render, DeviceListCoordinator deviceListCoordinator, AddBoxCoordinator addBoxCoordinator, DeviceListErrorCoordinator deviceListErrorCoordinator, DeviceDetailsHolderCoordinator deviceDetailsHolderCoordinator, InstallationPackageCoordinator installationPackageCoordinator) {
    // Only the module's return value is checked; null arguments reach
    // providesDeviceLoadingCoordinator unchanged.
    return Preconditions.checkNotNull(instance.providesDeviceLoadingCoordinator(render, deviceListCoordinator, addBoxCoordinator, deviceListErrorCoordinator, deviceDetailsHolderCoordinator, installationPackageCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
