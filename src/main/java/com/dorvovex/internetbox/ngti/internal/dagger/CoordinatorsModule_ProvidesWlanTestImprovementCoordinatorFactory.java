/*
 * Supplies a WlanTestImprovementCoordinator by passing a PopRender and a
 * WlanTestSuggestionsCoordinator to CoordinatorsModule.providesWlanTestImprovementCoordinator. By
 * type it sits between two sibling factories: it consumes what the WlanTestSuggestions factory
 * returns and yields what the WlanTest factory consumes.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.render.PopRender;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementCoordinator;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionsCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new WlanTestImprovementCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesWlanTestImprovementCoordinatorFactory implements Factory<WlanTestImprovementCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  /**
   * Read on every get(); whether the suggestions coordinator is shared or rebuilt depends on how
   * this provider is scoped.
   */
  private final Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider;

  /**
   * Only stores its arguments; no provider is called until get().
   */
  public CoordinatorsModule_ProvidesWlanTestImprovementCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.wlanTestSuggestionsCoordinatorProvider = wlanTestSuggestionsCoordinatorProvider;
  }

  @Override
  public WlanTestImprovementCoordinator get() {
    // The render provider is called before the suggestions provider, since Java evaluates
    // arguments left to right.
    return proxyProvidesWlanTestImprovementCoordinator(module, renderProvider.get(), wlanTestSuggestionsCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesWlanTestImprovementCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesWlanTestImprovementCoordinatorFactory(module, renderProvider, wlanTestSuggestionsCoordinatorProvider);
  }

  /**
   * Static so the module call can be made with prepared arguments and no factory instance.
   */
  public static WlanTestImprovementCoordinator proxyProvidesWlanTestImprovementCoordinator(CoordinatorsModule instance, PopRender render, WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator) {
    // Throws NullPointerException with this message rather than returning null.
    return Preconditions.checkNotNull(instance.providesWlanTestImprovementCoordinator(render, wlanTestSuggestionsCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
