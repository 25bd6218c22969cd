/*
 * Supplies an IssueDetailsCoordinator by passing a PopRender and a PlacingTipsCoordinator to
 * CoordinatorsModule.providesIssueDetailsCoordinator. The PlacingTipsCoordinator argument is the
 * same type the PlacingTips factory in this package produces.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.placingtips.PlacingTipsCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new IssueDetailsCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesIssueDetailsCoordinatorFactory implements Factory<IssueDetailsCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  private final Provider<PlacingTipsCoordinator> placingTipsCoordinatorProvider;

  public CoordinatorsModule_ProvidesIssueDetailsCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<PlacingTipsCoordinator> placingTipsCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.placingTipsCoordinatorProvider = placingTipsCoordinatorProvider;
  }

  @Override
  public IssueDetailsCoordinator get() {
    // Both providers are asked on every call, before the module method runs, and a provider that
    // throws stops the call before the module is reached.
    return proxyProvidesIssueDetailsCoordinator(module, renderProvider.get(), placingTipsCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesIssueDetailsCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<PlacingTipsCoordinator> placingTipsCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesIssueDetailsCoordinatorFactory(module, renderProvider, placingTipsCoordinatorProvider);
  }

  /**
   * Static so the module method can be called with ready-made arguments and no factory instance.
   */
  public static IssueDetailsCoordinator proxyProvidesIssueDetailsCoordinator(CoordinatorsModule instance, PopRender render, PlacingTipsCoordinator placingTipsCoordinator) {
    // A null from the module becomes a NullPointerException carrying this message rather than a
    // null coordinator.
    return Preconditions.checkNotNull(instance.providesIssueDetailsCoordinator(render, placingTipsCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
