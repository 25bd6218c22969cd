/*
 * Dagger Factory whose only state is the module and two providers, set once in the constructor. A
 * call runs from get to the static proxy to the module's binding method. The render and the LED
 * behaviour coordinator are resolved first, in that order, because Java evaluates arguments left
 * to right.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

/**
 * This is the Factory for BoosterErrorCoordinator, built from a DetailsRender and the LED behaviour
 * coordinator.
 */
public final class CoordinatorsModule_ProvidesBoosterErrorCoordinatorFactory implements Factory<BoosterErrorCoordinator> {
  /**
   * Its instance method providesBoosterErrorCoordinator does the actual construction.
   */
  private final CoordinatorsModule module;

  private final Provider<DetailsRender> renderProvider;

  private final Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider;

  public CoordinatorsModule_ProvidesBoosterErrorCoordinatorFactory(CoordinatorsModule module,
      Provider<DetailsRender> renderProvider,
      Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.ledBehaviourCoordinatorProvider = ledBehaviourCoordinatorProvider;
  }

  /**
   * The render and LED behaviour coordinator are fetched and a new coordinator is built on each call. Nothing is cached in this
   * class.
   */
  @Override
  public BoosterErrorCoordinator get() {
    return proxyProvidesBoosterErrorCoordinator(module, renderProvider.get(), ledBehaviourCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesBoosterErrorCoordinatorFactory create(
      CoordinatorsModule module, Provider<DetailsRender> renderProvider,
      Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider) {
    // Only wraps the arguments; no provider is queried until get.
    return new CoordinatorsModule_ProvidesBoosterErrorCoordinatorFactory(module, renderProvider, ledBehaviourCoordinatorProvider);
  }

  public static BoosterErrorCoordinator proxyProvidesBoosterErrorCoordinator(
      CoordinatorsModule instance, DetailsRender render, LedBehaviourCoordinator ledBehaviourCoordinator) {
    return Preconditions.checkNotNull(instance.providesBoosterErrorCoordinator(render, ledBehaviourCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
