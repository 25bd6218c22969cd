/*
 * Delivers BoosterRemoveAndRepositionCoordinator instances by delegating to CoordinatorsModule
 * with a DetailsRender taken from the injected provider. The constructor and create() both just
 * store these two references. The work happens in get(), which hands the resolved render to the
 * static proxy, and the proxy turns a null from the module into an exception.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new BoosterRemoveAndRepositionCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesBoosterRemoveAndRepositionCoordinatorFactory implements Factory<BoosterRemoveAndRepositionCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<DetailsRender> renderProvider;

  public CoordinatorsModule_ProvidesBoosterRemoveAndRepositionCoordinatorFactory(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public BoosterRemoveAndRepositionCoordinator get() {
    // The module is called with a render resolved at this moment, so repeated get() calls may pass
    // different renders if the provider yields new ones.
    return proxyProvidesBoosterRemoveAndRepositionCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesBoosterRemoveAndRepositionCoordinatorFactory create(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    return new CoordinatorsModule_ProvidesBoosterRemoveAndRepositionCoordinatorFactory(module, renderProvider);
  }

  public static BoosterRemoveAndRepositionCoordinator proxyProvidesBoosterRemoveAndRepositionCoordinator(CoordinatorsModule instance, DetailsRender render) {
    return Preconditions.checkNotNull(instance.providesBoosterRemoveAndRepositionCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
