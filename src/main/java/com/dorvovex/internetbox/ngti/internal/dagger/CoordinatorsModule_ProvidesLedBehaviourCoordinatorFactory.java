/*
 * Supplies a LedBehaviourCoordinator by fetching a DetailsRender from its provider and handing it
 * to CoordinatorsModule.providesLedBehaviourCoordinator. Unlike most coordinator factories in this
 * package, its only dependency is a DetailsRender rather than a PopRender.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new LedBehaviourCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesLedBehaviourCoordinatorFactory implements Factory<LedBehaviourCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<DetailsRender> renderProvider;

  public CoordinatorsModule_ProvidesLedBehaviourCoordinatorFactory(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public LedBehaviourCoordinator get() {
    // The render is fetched on each call and never stored in this factory.
    return proxyProvidesLedBehaviourCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesLedBehaviourCoordinatorFactory create(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    return new CoordinatorsModule_ProvidesLedBehaviourCoordinatorFactory(module, renderProvider);
  }

  public static LedBehaviourCoordinator proxyProvidesLedBehaviourCoordinator(CoordinatorsModule instance, DetailsRender render) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesLedBehaviourCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
