/*
 * Builds a ConnectTVBoxCoordinator via CoordinatorsModule from a PopRender and an
 * InstallationCompleteCoordinator. Both arrive as providers that are kept from construction
 * onward. get() resolves them in that order and hands them to the static proxy. The proxy invokes
 * the module and refuses a null result, so callers of get() never see null.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.connecttvbox.ConnectTVBoxCoordinator;
import com.dorvovex.internetbox.ngti.internal.installationcomplete.InstallationCompleteCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new ConnectTVBoxCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesConnectTVBoxCoordinatorFactory implements Factory<ConnectTVBoxCoordinator> {
  private final CoordinatorsModule module;

  /**
   * The render is resolved before the InstallationCompleteCoordinator on each get().
   */
  private final Provider<PopRender> renderProvider;

  /**
   * The InstallationCompleteCoordinator is resolved anew on each get(), so whether coordinators
   * share one depends on this provider.
   */
  private final Provider<InstallationCompleteCoordinator> installationCompleteCoordinatorProvider;

  public CoordinatorsModule_ProvidesConnectTVBoxCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<InstallationCompleteCoordinator> installationCompleteCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.installationCompleteCoordinatorProvider = installationCompleteCoordinatorProvider;
  }

  @Override
  public ConnectTVBoxCoordinator get() {
    return proxyProvidesConnectTVBoxCoordinator(module, renderProvider.get(), installationCompleteCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesConnectTVBoxCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<InstallationCompleteCoordinator> installationCompleteCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesConnectTVBoxCoordinatorFactory(module, renderProvider, installationCompleteCoordinatorProvider);
  }

  public static ConnectTVBoxCoordinator proxyProvidesConnectTVBoxCoordinator(CoordinatorsModule instance, PopRender render, InstallationCompleteCoordinator installationCompleteCoordinator) {
    // get() calls this, and it can also be called directly; a null from the module surfaces as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesConnectTVBoxCoordinator(render, installationCompleteCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
