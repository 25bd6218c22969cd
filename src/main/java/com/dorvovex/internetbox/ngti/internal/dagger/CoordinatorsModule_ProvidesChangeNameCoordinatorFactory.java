/*
 * Produces ChangeNameCoordinator instances from CoordinatorsModule, which needs a PopRender. get()
 * fetches the render from the stored provider and delegates to the static proxy. The proxy calls
 * the module and turns a null result into a NullPointerException. create() is a plain alternative
 * to the constructor.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new ChangeNameCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesChangeNameCoordinatorFactory implements Factory<ChangeNameCoordinator> {
  private final CoordinatorsModule module;

  /**
   * The render is kept as a provider rather than as a render, so the lookup waits until get()
   * runs.
   */
  private final Provider<PopRender> renderProvider;

  public CoordinatorsModule_ProvidesChangeNameCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public ChangeNameCoordinator get() {
    // No result is cached here, so the module method runs once per call with a newly resolved
    // render.
    return proxyProvidesChangeNameCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesChangeNameCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider) {
    return new CoordinatorsModule_ProvidesChangeNameCoordinatorFactory(module, renderProvider);
  }

  public static ChangeNameCoordinator proxyProvidesChangeNameCoordinator(CoordinatorsModule instance, PopRender render) {
    return Preconditions.checkNotNull(instance.providesChangeNameCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
