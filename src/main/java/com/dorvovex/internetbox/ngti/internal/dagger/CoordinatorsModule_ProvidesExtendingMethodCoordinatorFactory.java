/*
 * Supplies ExtendingMethodCoordinator instances that depend on a PopRender, an
 * AddingMethodCoordinator and an ExtendingInformationCoordinator. get() asks each provider in that
 * order and forwards the results with the module to the static proxy, which calls
 * providesExtendingMethodCoordinator and rejects a null result. Because only providers are held,
 * the two child coordinators are built or looked up when get() runs, not when the factory is made.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.addingmethod.AddingMethodCoordinator;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.ExtendingMethodCoordinator;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.extendinginformation.ExtendingInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new ExtendingMethodCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesExtendingMethodCoordinatorFactory implements Factory<ExtendingMethodCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  private final Provider<AddingMethodCoordinator> addingMethodCoordinatorProvider;

  /**
   * This provider can be backed by
   * CoordinatorsModule_ProvidesExtendingInformationCoordinatorFactory, whose get() yields a new
   * coordinator per call unless it is wrapped in a caching provider.
   */
  private final Provider<ExtendingInformationCoordinator> extendingInformationCoordinatorProvider;

  public CoordinatorsModule_ProvidesExtendingMethodCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<AddingMethodCoordinator> addingMethodCoordinatorProvider, Provider<ExtendingInformationCoordinator> extendingInformationCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.addingMethodCoordinatorProvider = addingMethodCoordinatorProvider;
    this.extendingInformationCoordinatorProvider = extendingInformationCoordinatorProvider;
  }

  @Override
  public ExtendingMethodCoordinator get() {
    // Left-to-right evaluation means the render is fetched before either child coordinator; an
    // exception from any provider stops the chain before the module is called.
    return proxyProvidesExtendingMethodCoordinator(module, renderProvider.get(), addingMethodCoordinatorProvider.get(), extendingInformationCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesExtendingMethodCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<AddingMethodCoordinator> addingMethodCoordinatorProvider, Provider<ExtendingInformationCoordinator> extendingInformationCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesExtendingMethodCoordinatorFactory(module, renderProvider, addingMethodCoordinatorProvider, extendingInformationCoordinatorProvider);
  }

  public static ExtendingMethodCoordinator proxyProvidesExtendingMethodCoordinator(CoordinatorsModule instance, PopRender render, AddingMethodCoordinator addingMethodCoordinator, ExtendingInformationCoordinator extendingInformationCoordinator) {
    // Only the module's return value is null-checked; the arguments pass through as given.
    return Preconditions.checkNotNull(instance.providesExtendingMethodCoordinator(render, addingMethodCoordinator, extendingInformationCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
