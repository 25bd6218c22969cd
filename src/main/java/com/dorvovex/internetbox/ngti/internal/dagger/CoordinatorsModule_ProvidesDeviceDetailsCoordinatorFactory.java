/*
 * Creates DeviceDetailsCoordinator objects by calling CoordinatorsModule with a PopRender. The
 * factory stores only the module and the render provider. get() resolves the provider and hands
 * the render to the static proxy, which calls the module and throws a NullPointerException on a
 * null result. create() just calls the constructor.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new DeviceDetailsCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesDeviceDetailsCoordinatorFactory implements Factory<DeviceDetailsCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  public CoordinatorsModule_ProvidesDeviceDetailsCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public DeviceDetailsCoordinator get() {
    // The render is fetched on each call rather than once at construction, so the provider decides
    // whether renders are shared.
    return proxyProvidesDeviceDetailsCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesDeviceDetailsCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider) {
    return new CoordinatorsModule_ProvidesDeviceDetailsCoordinatorFactory(module, renderProvider);
  }

  public static DeviceDetailsCoordinator proxyProvidesDeviceDetailsCoordinator(CoordinatorsModule instance, PopRender render) {
    return Preconditions.checkNotNull(instance.providesDeviceDetailsCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
