/*
 * Obtains a ConnectionTestCoordinator from CoordinatorsModule, feeding it a PopRender and a
 * ConnectionTestDetailsCoordinator. The module and both providers are fixed at construction,
 * whether through the constructor or create(). get() resolves each provider once per call and
 * routes the results through the static proxy, which calls the module and throws if it returned
 * null.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestCoordinator;
import com.dorvovex.internetbox.ngti.internal.connectiontestdetails.ConnectionTestDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new ConnectionTestCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesConnectionTestCoordinatorFactory implements Factory<ConnectionTestCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  /**
   * This is held as a provider, so the details coordinator is looked up only when get() runs, not
   * when this factory is built.
   */
  private final Provider<ConnectionTestDetailsCoordinator> connectionTestDetailsCoordinatorProvider;

  public CoordinatorsModule_ProvidesConnectionTestCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<ConnectionTestDetailsCoordinator> connectionTestDetailsCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.connectionTestDetailsCoordinatorProvider = connectionTestDetailsCoordinatorProvider;
  }

  @Override
  public ConnectionTestCoordinator get() {
    // Arguments are evaluated left to right: the render first, then the details coordinator. A
    // throw from either provider stops the build.
    return proxyProvidesConnectionTestCoordinator(module, renderProvider.get(), connectionTestDetailsCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesConnectionTestCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<ConnectionTestDetailsCoordinator> connectionTestDetailsCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesConnectionTestCoordinatorFactory(module, renderProvider, connectionTestDetailsCoordinatorProvider);
  }

  public static ConnectionTestCoordinator proxyProvidesConnectionTestCoordinator(CoordinatorsModule instance, PopRender render, ConnectionTestDetailsCoordinator connectionTestDetailsCoordinator) {
    // Direct callers get the same guarantee: a non-null coordinator or a NullPointerException.
    return Preconditions.checkNotNull(instance.providesConnectionTestCoordinator(render, connectionTestDetailsCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
