/*
 * Supplies a PlacingTipsCoordinator by pulling a PopRender, a CableConnectCoordinator and a
 * ConnectionTestCoordinator from their providers and passing them to
 * CoordinatorsModule.providesPlacingTipsCoordinator. The result is the type the IssueDetails
 * factory in this package depends on. The static proxy performs the module call and the null
 * check, so get() only gathers arguments.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.cableconnect.CableConnectCoordinator;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestCoordinator;
import com.dorvovex.internetbox.ngti.internal.placingtips.PlacingTipsCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new PlacingTipsCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesPlacingTipsCoordinatorFactory implements Factory<PlacingTipsCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  private final Provider<CableConnectCoordinator> cableConnectCoordinatorProvider;

  private final Provider<ConnectionTestCoordinator> connectionTestCoordinatorProvider;

  /**
   * No argument is checked for null here; a null provider fails only when get() dereferences it.
   */
  public CoordinatorsModule_ProvidesPlacingTipsCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<CableConnectCoordinator> cableConnectCoordinatorProvider, Provider<ConnectionTestCoordinator> connectionTestCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.cableConnectCoordinatorProvider = cableConnectCoordinatorProvider;
    this.connectionTestCoordinatorProvider = connectionTestCoordinatorProvider;
  }

  @Override
  public PlacingTipsCoordinator get() {
    // Providers run in parameter order, render then cable-connect then connection-test, and if one
    // throws the later ones are not asked.
    return proxyProvidesPlacingTipsCoordinator(module, renderProvider.get(), cableConnectCoordinatorProvider.get(), connectionTestCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesPlacingTipsCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<CableConnectCoordinator> cableConnectCoordinatorProvider, Provider<ConnectionTestCoordinator> connectionTestCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesPlacingTipsCoordinatorFactory(module, renderProvider, cableConnectCoordinatorProvider, connectionTestCoordinatorProvider);
  }

  /**
   * Public and static so the module call can be made with arguments the caller already has.
   */
  public static PlacingTipsCoordinator proxyProvidesPlacingTipsCoordinator(CoordinatorsModule instance, PopRender render, CableConnectCoordinator cableConnectCoordinator, ConnectionTestCoordinator connectionTestCoordinator) {
    // A null from the module method throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.providesPlacingTipsCoordinator(render, cableConnectCoordinator, connectionTestCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
