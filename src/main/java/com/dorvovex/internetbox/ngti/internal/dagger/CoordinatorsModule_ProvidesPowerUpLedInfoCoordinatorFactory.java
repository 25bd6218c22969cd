/*
 * Supplies a PowerUpLedInfoCoordinator by fetching a DetailsRender and passing it to
 * CoordinatorsModule.providesPowerUpLedInfoCoordinator; the result is the type the PowerUp factory
 * in this package takes as its last dependency.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new PowerUpLedInfoCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesPowerUpLedInfoCoordinatorFactory implements Factory<PowerUpLedInfoCoordinator> {
  private final CoordinatorsModule module;

  /**
   * A DetailsRender, the same render type the LedBehaviour factory uses, unlike the PopRender most
   * sibling factories take.
   */
  private final Provider<DetailsRender> renderProvider;

  public CoordinatorsModule_ProvidesPowerUpLedInfoCoordinatorFactory(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public PowerUpLedInfoCoordinator get() {
    // Resolves the render on each call and forwards to the static proxy.
    return proxyProvidesPowerUpLedInfoCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesPowerUpLedInfoCoordinatorFactory create(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    return new CoordinatorsModule_ProvidesPowerUpLedInfoCoordinatorFactory(module, renderProvider);
  }

  public static PowerUpLedInfoCoordinator proxyProvidesPowerUpLedInfoCoordinator(CoordinatorsModule instance, DetailsRender render) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPowerUpLedInfoCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
