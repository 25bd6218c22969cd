/*
 * Supplies a PowerUpCoordinator by pulling a PopRender, a PairingCoordinator and a
 * PowerUpLedInfoCoordinator from their providers and passing them to
 * CoordinatorsModule.providesPowerUpCoordinator. Its two coordinator dependencies are the types
 * returned by the Pairing and PowerUpLedInfo factories in this package, the former itself taking
 * three further coordinators. The static proxy holds the module call and the null check.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.pairing.PairingCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new PowerUpCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesPowerUpCoordinatorFactory implements Factory<PowerUpCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  /**
   * Resolved on every get(), so each call may trigger a full PairingCoordinator build, depending
   * on how the provider is scoped.
   */
  private final Provider<PairingCoordinator> pairingCoordinatorProvider;

  private final Provider<PowerUpLedInfoCoordinator> powerUpLedInfoCoordinatorProvider;

  public CoordinatorsModule_ProvidesPowerUpCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<PairingCoordinator> pairingCoordinatorProvider, Provider<PowerUpLedInfoCoordinator> powerUpLedInfoCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.pairingCoordinatorProvider = pairingCoordinatorProvider;
    this.powerUpLedInfoCoordinatorProvider = powerUpLedInfoCoordinatorProvider;
  }

  @Override
  public PowerUpCoordinator get() {
    // The render is fetched first, then the pairing coordinator, then the LED info coordinator,
    // matching the module method's parameter order.
    return proxyProvidesPowerUpCoordinator(module, renderProvider.get(), pairingCoordinatorProvider.get(), powerUpLedInfoCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesPowerUpCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<PairingCoordinator> pairingCoordinatorProvider, Provider<PowerUpLedInfoCoordinator> powerUpLedInfoCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesPowerUpCoordinatorFactory(module, renderProvider, pairingCoordinatorProvider, powerUpLedInfoCoordinatorProvider);
  }

  public static PowerUpCoordinator proxyProvidesPowerUpCoordinator(CoordinatorsModule instance, PopRender render, PairingCoordinator pairingCoordinator, PowerUpLedInfoCoordinator powerUpLedInfoCoordinator) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesPowerUpCoordinator(render, pairingCoordinator, powerUpLedInfoCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
