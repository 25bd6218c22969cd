/*
 * Supplies a WlanTestCoordinator by passing a MainRender and a WlanTestImprovementCoordinator to
 * CoordinatorsModule.providesWlanTestCoordinator. The improvement coordinator is the type the
 * WlanTestImprovement factory in this package returns, and that factory in turn takes the
 * WlanTestSuggestionsCoordinator type.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.render.MainRender;
import com.dorvovex.internetbox.ngti.internal.wlantest.WlanTestCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new WlanTestCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesWlanTestCoordinatorFactory implements Factory<WlanTestCoordinator> {
  private final CoordinatorsModule module;

  /**
   * The only factory in this package whose render dependency is a MainRender.
   */
  private final Provider<MainRender> renderProvider;

  private final Provider<WlanTestImprovementCoordinator> wlanTestImprovementCoordinatorProvider;

  public CoordinatorsModule_ProvidesWlanTestCoordinatorFactory(CoordinatorsModule module, Provider<MainRender> renderProvider, Provider<WlanTestImprovementCoordinator> wlanTestImprovementCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.wlanTestImprovementCoordinatorProvider = wlanTestImprovementCoordinatorProvider;
  }

  @Override
  public WlanTestCoordinator get() {
    // Render first, then the improvement coordinator; both providers are asked on each call.
    return proxyProvidesWlanTestCoordinator(module, renderProvider.get(), wlanTestImprovementCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesWlanTestCoordinatorFactory create(CoordinatorsModule module, Provider<MainRender> renderProvider, Provider<WlanTestImprovementCoordinator> wlanTestImprovementCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesWlanTestCoordinatorFactory(module, renderProvider, wlanTestImprovementCoordinatorProvider);
  }

  public static WlanTestCoordinator proxyProvidesWlanTestCoordinator(CoordinatorsModule instance, MainRender render, WlanTestImprovementCoordinator wlanTestImprovementCoordinator) {
    // checkNotNull turns a null coordinator from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesWlanTestCoordinator(render, wlanTestImprovementCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
