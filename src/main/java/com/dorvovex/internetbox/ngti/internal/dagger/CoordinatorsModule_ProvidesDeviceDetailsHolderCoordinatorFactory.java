/*
 * Assembles a DeviceDetailsHolderCoordinator through CoordinatorsModule from a PopRender and four
 * child coordinators: device details, device unpair, device placement and change name. Each
 * dependency comes from its own provider, stored at construction and not touched until get().
 * get() resolves all five and gives them to the static proxy, which calls the module and rejects a
 * null result. A single get() may therefore set off work in five providers.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new DeviceDetailsHolderCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesDeviceDetailsHolderCoordinatorFactory implements Factory<DeviceDetailsHolderCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  /**
   * The four child coordinator providers are kept in the same order as the module method's
   * parameters, which is also the order in which get() resolves them.
   */
  private final Provider<DeviceDetailsCoordinator> deviceDetailsCoordinatorProvider;

  private final Provider<DeviceUnpairCoordinator> deviceUnpairCoordinatorProvider;

  private final Provider<DevicePlacementCoordinator> devicePlacementCoordinatorProvider;

  private final Provider<ChangeNameCoordinator> changeNameCoordinatorProvider;

  /**
   * The parameter order matches the module method's: render, details, unpair, placement, change
   * name. The types all differ, so a mix-up fails to compile rather than swapping values.
   */
  public CoordinatorsModule_ProvidesDeviceDetailsHolderCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<DeviceDetailsCoordinator> deviceDetailsCoordinatorProvider, Provider<DeviceUnpairCoordinator> deviceUnpairCoordinatorProvider, Provider<DevicePlacementCoordinator> devicePlacementCoordinatorProvider, Provider<ChangeNameCoordinator> changeNameCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.deviceDetailsCoordinatorProvider = deviceDetailsCoordinatorProvider;
    this.deviceUnpairCoordinatorProvider = deviceUnpairCoordinatorProvider;
    this.devicePlacementCoordinatorProvider = devicePlacementCoordinatorProvider;
    this.changeNameCoordinatorProvider = changeNameCoordinatorProvider;
  }

  @Override
  public DeviceDetailsHolderCoordinator get() {
    // Resolution runs left to right, render first and change name last. A throw from any provider
    // skips the remaining providers and the module call.
    return proxyProvidesDeviceDetailsHolderCoordinator(module, renderProvider.get(), deviceDetailsCoordinatorProvider.get(), deviceUnpairCoordinatorProvider.get(), devicePlacementCoordinatorProvider.get(), changeNameCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesDeviceDetailsHolderCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<DeviceDetailsCoordinator> deviceDetailsCoordinatorProvider, Provider<DeviceUnpairCoordinator> deviceUnpairCoordinatorProvider, Provider<DevicePlacementCoordinator> devicePlacementCoordinatorProvider, Provider<ChangeNameCoordinator> changeNameCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesDeviceDetailsHolderCoordinatorFactory(module, renderProvider, deviceDetailsCoordinatorProvider, deviceUnpairCoordinatorProvider, devicePlacementCoordinatorProvider, changeNameCoordinatorProvider);
  }

  public static DeviceDetailsHolderCoordinator proxyProvidesDeviceDetailsHolderCoordinator(CoordinatorsModule instance, PopRender render, DeviceDetailsCoordinator deviceDetailsCoordinator, DeviceUnpairCoordinator deviceUnpairCoordinator, DevicePlacementCoordinator devicePlacementCoordinator, ChangeNameCoordinator changeNameCoordinator) {
    // The five arguments go to the module unchanged. Its result is returned as is, unless it is
    // null, which throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesDeviceDetailsHolderCoordinator(render, deviceDetailsCoordinator, deviceUnpairCoordinator, devicePlacementCoordinator, changeNameCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
