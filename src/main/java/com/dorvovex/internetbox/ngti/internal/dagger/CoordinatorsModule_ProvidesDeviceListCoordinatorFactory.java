/*
 * Supplies DeviceListCoordinator instances through Dagger's Provider contract: get() asks the
 * stored DetailsRender provider for a render, then hands it and the stored module to the static
 * proxy, which calls the module's providesDeviceListCoordinator and rejects a null result.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new DeviceListCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesDeviceListCoordinatorFactory implements Factory<DeviceListCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<DetailsRender> renderProvider;

  public CoordinatorsModule_ProvidesDeviceListCoordinatorFactory(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public DeviceListCoordinator get() {
    // The render is fetched anew on every call, so whether coordinators share one render depends
    // on how renderProvider is scoped.
    return proxyProvidesDeviceListCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesDeviceListCoordinatorFactory create(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    return new CoordinatorsModule_ProvidesDeviceListCoordinatorFactory(module, renderProvider);
  }

  public static DeviceListCoordinator proxyProvidesDeviceListCoordinator(CoordinatorsModule instance, DetailsRender render) {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.providesDeviceListCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
