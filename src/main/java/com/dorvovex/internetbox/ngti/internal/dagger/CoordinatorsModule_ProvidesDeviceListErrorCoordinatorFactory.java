/*
 * Supplies DeviceListErrorCoordinator instances: get() pulls a DetailsRender from its provider and
 * passes it with the module to the static proxy, which invokes providesDeviceListErrorCoordinator
 * and fails fast on null.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new DeviceListErrorCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesDeviceListErrorCoordinatorFactory implements Factory<DeviceListErrorCoordinator> {
  private final CoordinatorsModule module;

  /**
   * Consulted on each get(), not at construction, so the render is resolved lazily and may differ
   * between calls if its provider is unscoped.
   */
  private final Provider<DetailsRender> renderProvider;

  public CoordinatorsModule_ProvidesDeviceListErrorCoordinatorFactory(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public DeviceListErrorCoordinator get() {
    return proxyProvidesDeviceListErrorCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesDeviceListErrorCoordinatorFactory create(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    return new CoordinatorsModule_ProvidesDeviceListErrorCoordinatorFactory(module, renderProvider);
  }

  public static DeviceListErrorCoordinator proxyProvidesDeviceListErrorCoordinator(CoordinatorsModule instance, DetailsRender render) {
    // Callers that already hold a render can use this proxy directly; a null from the module
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.providesDeviceListErrorCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
