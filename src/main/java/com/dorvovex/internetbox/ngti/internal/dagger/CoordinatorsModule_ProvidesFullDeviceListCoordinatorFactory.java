/*
 * Supplies FullDeviceListCoordinator instances from a DetailsRender: get() fetches the render from
 * its provider and passes it with the module to the static proxy, which calls
 * providesFullDeviceListCoordinator and rejects a null result.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new FullDeviceListCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesFullDeviceListCoordinatorFactory implements Factory<FullDeviceListCoordinator> {
  private final CoordinatorsModule module;

  /**
   * Resolved lazily, once per get(); the factory never keeps the render it receives.
   */
  private final Provider<DetailsRender> renderProvider;

  public CoordinatorsModule_ProvidesFullDeviceListCoordinatorFactory(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public FullDeviceListCoordinator get() {
    return proxyProvidesFullDeviceListCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesFullDeviceListCoordinatorFactory create(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    return new CoordinatorsModule_ProvidesFullDeviceListCoordinatorFactory(module, renderProvider);
  }

  public static FullDeviceListCoordinator proxyProvidesFullDeviceListCoordinator(CoordinatorsModule instance, DetailsRender render) {
    // A null from the module becomes a NullPointerException with the message below instead of a
    // null coordinator.
    return Preconditions.checkNotNull(instance.providesFullDeviceListCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
