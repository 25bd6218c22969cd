/*
 * Obtains BoosterReceptionCoordinator objects from CoordinatorsModule, whose provides method takes
 * a DetailsRender. The module and the render provider are fixed at construction. get() resolves
 * the render and routes it through the static proxy, which calls the module and checks the result
 * for null. create() only wraps the constructor.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new BoosterReceptionCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesBoosterReceptionCoordinatorFactory implements Factory<BoosterReceptionCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<DetailsRender> renderProvider;

  public CoordinatorsModule_ProvidesBoosterReceptionCoordinatorFactory(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public BoosterReceptionCoordinator get() {
    // The render is looked up fresh on each call; nothing is cached here.
    return proxyProvidesBoosterReceptionCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesBoosterReceptionCoordinatorFactory create(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    return new CoordinatorsModule_ProvidesBoosterReceptionCoordinatorFactory(module, renderProvider);
  }

  public static BoosterReceptionCoordinator proxyProvidesBoosterReceptionCoordinator(CoordinatorsModule instance, DetailsRender render) {
    // A null from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.providesBoosterReceptionCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
