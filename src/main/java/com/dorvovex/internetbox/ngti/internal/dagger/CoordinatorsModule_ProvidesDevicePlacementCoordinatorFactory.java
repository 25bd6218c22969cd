/*
 * Supplies DevicePlacementCoordinator instances built from a PopRender: get() takes a render from
 * its provider and passes it with the module to the static proxy, which calls
 * providesDevicePlacementCoordinator and throws on a null result.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new DevicePlacementCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesDevicePlacementCoordinatorFactory implements Factory<DevicePlacementCoordinator> {
  private final CoordinatorsModule module;

  /**
   * Held unresolved; the PopRender is requested only inside get(), once per call.
   */
  private final Provider<PopRender> renderProvider;

  public CoordinatorsModule_ProvidesDevicePlacementCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public DevicePlacementCoordinator get() {
    return proxyProvidesDevicePlacementCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesDevicePlacementCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider) {
    return new CoordinatorsModule_ProvidesDevicePlacementCoordinatorFactory(module, renderProvider);
  }

  /**
   * Lets callers with a PopRender in hand skip the provider; a null return becomes a
   * NullPointerException carrying the message below.
   */
  public static DevicePlacementCoordinator proxyProvidesDevicePlacementCoordinator(CoordinatorsModule instance, PopRender render) {
    return Preconditions.checkNotNull(instance.providesDevicePlacementCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
