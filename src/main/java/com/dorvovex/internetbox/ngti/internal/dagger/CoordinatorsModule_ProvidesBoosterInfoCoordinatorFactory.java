/*
 * Supplies BoosterInfoCoordinator instances by asking CoordinatorsModule, passing it a
 * DetailsRender pulled from the stored provider. get() resolves the render and hands it to the
 * static proxy, which calls the module method and rejects a null result. create() and the
 * constructor are interchangeable.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new BoosterInfoCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesBoosterInfoCoordinatorFactory implements Factory<BoosterInfoCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<DetailsRender> renderProvider;

  public CoordinatorsModule_ProvidesBoosterInfoCoordinatorFactory(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public BoosterInfoCoordinator get() {
    // The render provider is queried on every call, so each coordinator gets whatever that
    // provider returns at that moment.
    return proxyProvidesBoosterInfoCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesBoosterInfoCoordinatorFactory create(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    return new CoordinatorsModule_ProvidesBoosterInfoCoordinatorFactory(module, renderProvider);
  }

  public static BoosterInfoCoordinator proxyProvidesBoosterInfoCoordinator(CoordinatorsModule instance, DetailsRender render) {
    // A null return from the module becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.providesBoosterInfoCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
