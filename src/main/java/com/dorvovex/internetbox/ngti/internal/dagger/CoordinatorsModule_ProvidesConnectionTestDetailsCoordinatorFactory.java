/*
 * Supplies ConnectionTestDetailsCoordinator objects created by CoordinatorsModule from a PopRender
 * and a PowerUpCoordinator. get() pulls both from their stored providers and passes them to the
 * static proxy, which invokes the module and converts a null result into an exception. The
 * constructor and create() do nothing beyond saving the module and the two providers.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.connectiontestdetails.ConnectionTestDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new ConnectionTestDetailsCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesConnectionTestDetailsCoordinatorFactory implements Factory<ConnectionTestDetailsCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  /**
   * This provider is looked up only inside get(), once per call, after the render.
   */
  private final Provider<PowerUpCoordinator> powerUpCoordinatorProvider;

  public CoordinatorsModule_ProvidesConnectionTestDetailsCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<PowerUpCoordinator> powerUpCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.powerUpCoordinatorProvider = powerUpCoordinatorProvider;
  }

  @Override
  public ConnectionTestDetailsCoordinator get() {
    // Each call asks both providers again and runs the module method again, fetching the render
    // before the PowerUpCoordinator.
    return proxyProvidesConnectionTestDetailsCoordinator(module, renderProvider.get(), powerUpCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesConnectionTestDetailsCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<PowerUpCoordinator> powerUpCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesConnectionTestDetailsCoordinatorFactory(module, renderProvider, powerUpCoordinatorProvider);
  }

  public static ConnectionTestDetailsCoordinator proxyProvidesConnectionTestDetailsCoordinator(CoordinatorsModule instance, PopRender render, PowerUpCoordinator powerUpCoordinator) {
    // Returns the module's coordinator unchanged unless it is null.
    return Preconditions.checkNotNull(instance.providesConnectionTestDetailsCoordinator(render, powerUpCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
