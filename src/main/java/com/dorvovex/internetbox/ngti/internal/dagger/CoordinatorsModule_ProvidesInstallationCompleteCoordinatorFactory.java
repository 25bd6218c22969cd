/*
 * Supplies InstallationCompleteCoordinator instances built from a PopRender and a
 * ChangeNameCoordinator. get() pulls both from their providers, render first, and hands them with
 * the module to the static proxy, which calls providesInstallationCompleteCoordinator and rejects
 * a null result.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameCoordinator;
import com.dorvovex.internetbox.ngti.internal.installationcomplete.InstallationCompleteCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new InstallationCompleteCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesInstallationCompleteCoordinatorFactory implements Factory<InstallationCompleteCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  /**
   * ChangeNameCoordinator is also requested by the full-details-list factory; whether the two
   * receive one shared instance is decided by the providers passed in.
   */
  private final Provider<ChangeNameCoordinator> changeNameCoordinatorProvider;

  public CoordinatorsModule_ProvidesInstallationCompleteCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<ChangeNameCoordinator> changeNameCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.changeNameCoordinatorProvider = changeNameCoordinatorProvider;
  }

  @Override
  public InstallationCompleteCoordinator get() {
    // A new request goes to each provider on every call; if renderProvider throws, the name-change
    // coordinator is never requested.
    return proxyProvidesInstallationCompleteCoordinator(module, renderProvider.get(), changeNameCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesInstallationCompleteCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<ChangeNameCoordinator> changeNameCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesInstallationCompleteCoordinatorFactory(module, renderProvider, changeNameCoordinatorProvider);
  }

  public static InstallationCompleteCoordinator proxyProvidesInstallationCompleteCoordinator(CoordinatorsModule instance, PopRender render, ChangeNameCoordinator changeNameCoordinator) {
    // Callers holding both dependencies can use this directly; a null from the module raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.providesInstallationCompleteCoordinator(render, changeNameCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
