/*
 * Supplies FullDeviceListErrorCoordinator instances: get() asks the DetailsRender provider for a
 * render and forwards it with the module to the static proxy, which calls
 * providesFullDeviceListErrorCoordinator and fails on a null result.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new FullDeviceListErrorCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesFullDeviceListErrorCoordinatorFactory implements Factory<FullDeviceListErrorCoordinator> {
  private final CoordinatorsModule module;

  /**
   * Only stored here; no render is created until get() runs, and a new request is made on each
   * call.
   */
  private final Provider<DetailsRender> renderProvider;

  public CoordinatorsModule_ProvidesFullDeviceListErrorCoordinatorFactory(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public FullDeviceListErrorCoordinator get() {
    return proxyProvidesFullDeviceListErrorCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesFullDeviceListErrorCoordinatorFactory create(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    return new CoordinatorsModule_ProvidesFullDeviceListErrorCoordinatorFactory(module, renderProvider);
  }

  public static FullDeviceListErrorCoordinator proxyProvidesFullDeviceListErrorCoordinator(CoordinatorsModule instance, DetailsRender render) {
    // Usable without any provider when the caller already has a render; the null check applies to
    // the module's result only.
    return Preconditions.checkNotNull(instance.providesFullDeviceListErrorCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
