/*
 * Supplies FullDetailsIconListCoordinator instances: get() pulls a PopRender from its provider and
 * passes it with the module to the static proxy, which calls
 * providesFullDetailsIconListCoordinator and throws on a null result.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new FullDetailsIconListCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesFullDetailsIconListCoordinatorFactory implements Factory<FullDetailsIconListCoordinator> {
  private final CoordinatorsModule module;

  /**
   * Queried once per get(), so each coordinator receives whatever render the provider hands out at
   * that moment.
   */
  private final Provider<PopRender> renderProvider;

  public CoordinatorsModule_ProvidesFullDetailsIconListCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public FullDetailsIconListCoordinator get() {
    return proxyProvidesFullDetailsIconListCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesFullDetailsIconListCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider) {
    return new CoordinatorsModule_ProvidesFullDetailsIconListCoordinatorFactory(module, renderProvider);
  }

  public static FullDetailsIconListCoordinator proxyProvidesFullDetailsIconListCoordinator(CoordinatorsModule instance, PopRender render) {
    // Static so callers holding a render can bypass the provider; a null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesFullDetailsIconListCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
