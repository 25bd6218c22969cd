/*
 * Builds an InstallationPackageCoordinator by asking CoordinatorsModule for one, after pulling a
 * PopRender and an ExtendingMethodCoordinator from their providers. get() fetches both
 * dependencies and hands them to the static proxy method, which calls the module and refuses a
 * null result.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.extendingmethod.ExtendingMethodCoordinator;
import com.dorvovex.internetbox.ngti.internal.installationpackage.InstallationPackageCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new InstallationPackageCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesInstallationPackageCoordinatorFactory implements Factory<InstallationPackageCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  /**
   * Read through get() on each call, so the ExtendingMethodCoordinator passed in is whatever its
   * provider returns at that moment, not one captured at construction.
   */
  private final Provider<ExtendingMethodCoordinator> extendingMethodCoordinatorProvider;

  public CoordinatorsModule_ProvidesInstallationPackageCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<ExtendingMethodCoordinator> extendingMethodCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.extendingMethodCoordinatorProvider = extendingMethodCoordinatorProvider;
  }

  @Override
  public InstallationPackageCoordinator get() {
    // Java evaluates arguments left to right, so the render provider is asked before the
    // extending-method provider.
    return proxyProvidesInstallationPackageCoordinator(module, renderProvider.get(), extendingMethodCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesInstallationPackageCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<ExtendingMethodCoordinator> extendingMethodCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesInstallationPackageCoordinatorFactory(module, renderProvider, extendingMethodCoordinatorProvider);
  }

  public static InstallationPackageCoordinator proxyProvidesInstallationPackageCoordinator(CoordinatorsModule instance, PopRender render, ExtendingMethodCoordinator extendingMethodCoordinator) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null, so callers never receive null.
    return Preconditions.checkNotNull(instance.providesInstallationPackageCoordinator(render, extendingMethodCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
