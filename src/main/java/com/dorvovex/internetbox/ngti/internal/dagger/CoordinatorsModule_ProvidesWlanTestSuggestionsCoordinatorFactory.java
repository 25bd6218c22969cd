/*
 * Supplies a WlanTestSuggestionsCoordinator from a single PopRender via
 * CoordinatorsModule.providesWlanTestSuggestionsCoordinator; it takes no other coordinator, and
 * its result is the type the WlanTestImprovement factory depends on.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.render.PopRender;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionsCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new WlanTestSuggestionsCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesWlanTestSuggestionsCoordinatorFactory implements Factory<WlanTestSuggestionsCoordinator> {
  private final CoordinatorsModule module;

  /**
   * Kept as a Provider so the render is looked up at get() time.
   */
  private final Provider<PopRender> renderProvider;

  public CoordinatorsModule_ProvidesWlanTestSuggestionsCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public WlanTestSuggestionsCoordinator get() {
    // Each call asks the provider for a render and delegates to the static proxy.
    return proxyProvidesWlanTestSuggestionsCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesWlanTestSuggestionsCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider) {
    return new CoordinatorsModule_ProvidesWlanTestSuggestionsCoordinatorFactory(module, renderProvider);
  }

  public static WlanTestSuggestionsCoordinator proxyProvidesWlanTestSuggestionsCoordinator(CoordinatorsModule instance, PopRender render) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesWlanTestSuggestionsCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
