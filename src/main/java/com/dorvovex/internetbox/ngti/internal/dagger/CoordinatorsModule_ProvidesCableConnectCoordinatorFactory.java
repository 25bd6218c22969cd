/*
 * Assembles a CableConnectCoordinator through CoordinatorsModule from a PopRender and a
 * PowerUpCoordinator, each fetched from its own provider. The constructor and create() store the
 * module and both providers. get() resolves the two dependencies and passes them to the static
 * proxy, which invokes the module and rejects null.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.cableconnect.CableConnectCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new CableConnectCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesCableConnectCoordinatorFactory implements Factory<CableConnectCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  /**
   * This provider is queried on every get(), so each CableConnectCoordinator receives whatever
   * PowerUpCoordinator the provider hands out at that time.
   */
  private final Provider<PowerUpCoordinator> powerUpCoordinatorProvider;

  public CoordinatorsModule_ProvidesCableConnectCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<PowerUpCoordinator> powerUpCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.powerUpCoordinatorProvider = powerUpCoordinatorProvider;
  }

  @Override
  public CableConnectCoordinator get() {
    // The render is resolved first, then the PowerUpCoordinator; if either provider throws, the
    // module is never called.
    return proxyProvidesCableConnectCoordinator(module, renderProvider.get(), powerUpCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesCableConnectCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<PowerUpCoordinator> powerUpCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesCableConnectCoordinatorFactory(module, renderProvider, powerUpCoordinatorProvider);
  }

  public static CableConnectCoordinator proxyProvidesCableConnectCoordinator(CoordinatorsModule instance, PopRender render, PowerUpCoordinator powerUpCoordinator) {
    // The same null rule applies when this is called directly.
    return Preconditions.checkNotNull(instance.providesCableConnectCoordinator(render, powerUpCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
