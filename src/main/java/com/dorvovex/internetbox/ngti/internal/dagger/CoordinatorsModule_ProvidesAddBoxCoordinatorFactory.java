/*
 * Supplies AddBoxCoordinator instances to Dagger by calling
 * CoordinatorsModule.providesAddBoxCoordinator with a DetailsRender taken from its provider. get()
 * keeps no cached result, so each call runs the module method again with a fresh provider lookup.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesAddBoxCoordinatorFactory implements Factory<AddBoxCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<DetailsRender> renderProvider;

  public CoordinatorsModule_ProvidesAddBoxCoordinatorFactory(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public AddBoxCoordinator get() {
    // Resolves the render at call time, not at construction, so the provider is read on every
    // get().
    return proxyProvidesAddBoxCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesAddBoxCoordinatorFactory create(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
    return new CoordinatorsModule_ProvidesAddBoxCoordinatorFactory(module, renderProvider);
  }

  public static AddBoxCoordinator proxyProvidesAddBoxCoordinator(CoordinatorsModule instance, DetailsRender render) {
    // A null from the module method becomes a NullPointerException with this message instead of a
    // null coordinator.
    return Preconditions.checkNotNull(instance.providesAddBoxCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
