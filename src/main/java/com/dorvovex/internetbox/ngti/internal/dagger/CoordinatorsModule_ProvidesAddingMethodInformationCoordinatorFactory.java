/*
 * Dagger factory for AddingMethodInformationCoordinator, which needs only a PopRender. get fetches
 * the render from its provider and hands it, with the stored module, to the static proxy. The
 * proxy calls the module's binding method and rejects a null result.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.dorvovex.internetbox.ngti.internal.addingmethod.addingmethodinformation.AddingMethodInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public final class CoordinatorsModule_ProvidesAddingMethodInformationCoordinatorFactory implements Factory<AddingMethodInformationCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  public CoordinatorsModule_ProvidesAddingMethodInformationCoordinatorFactory(
      CoordinatorsModule module, Provider<PopRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public AddingMethodInformationCoordinator get() {
    // Every get does a new render lookup and a new module call; this class keeps no built
    // coordinator.
    return proxyProvidesAddingMethodInformationCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesAddingMethodInformationCoordinatorFactory create(
      CoordinatorsModule module, Provider<PopRender> renderProvider) {
    return new CoordinatorsModule_ProvidesAddingMethodInformationCoordinatorFactory(module, renderProvider);
  }

  public static AddingMethodInformationCoordinator proxyProvidesAddingMethodInformationCoordinator(
      CoordinatorsModule instance, PopRender render) {
    // checkNotNull throws NullPointerException with the given message when the module returns
    // null, and otherwise returns the value unchanged.
    return Preconditions.checkNotNull(instance.providesAddingMethodInformationCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
