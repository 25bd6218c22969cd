/*
 * Builds a BoosterLoadingCoordinator from CoordinatorsModule with three collaborators: a
 * MainRender, a BoosterErrorCoordinator and a BoosterInfoCoordinator. Each collaborator comes from
 * its own provider, which is held in a final field from construction onward. get() resolves all
 * three and passes them to the static proxy, which invokes the module and refuses a null result.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new BoosterLoadingCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesBoosterLoadingCoordinatorFactory implements Factory<BoosterLoadingCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<MainRender> renderProvider;

  private final Provider<BoosterErrorCoordinator> errorCoordinatorProvider;

  private final Provider<BoosterInfoCoordinator> boosterInfoCoordinatorProvider;

  public CoordinatorsModule_ProvidesBoosterLoadingCoordinatorFactory(CoordinatorsModule module, Provider<MainRender> renderProvider, Provider<BoosterErrorCoordinator> errorCoordinatorProvider, Provider<BoosterInfoCoordinator> boosterInfoCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.errorCoordinatorProvider = errorCoordinatorProvider;
    this.boosterInfoCoordinatorProvider = boosterInfoCoordinatorProvider;
  }

  @Override
  public BoosterLoadingCoordinator get() {
    // Java evaluates the arguments left to right, so the render is resolved first, then the error
    // coordinator, then the info coordinator. If a provider throws, the later ones are not called
    // and no coordinator is built.
    return proxyProvidesBoosterLoadingCoordinator(module, renderProvider.get(), errorCoordinatorProvider.get(), boosterInfoCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesBoosterLoadingCoordinatorFactory create(CoordinatorsModule module, Provider<MainRender> renderProvider, Provider<BoosterErrorCoordinator> errorCoordinatorProvider, Provider<BoosterInfoCoordinator> boosterInfoCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesBoosterLoadingCoordinatorFactory(module, renderProvider, errorCoordinatorProvider, boosterInfoCoordinatorProvider);
  }

  public static BoosterLoadingCoordinator proxyProvidesBoosterLoadingCoordinator(CoordinatorsModule instance, MainRender render, BoosterErrorCoordinator errorCoordinator, BoosterInfoCoordinator boosterInfoCoordinator) {
    // Calling this directly with ready collaborators applies the same null check as get(): a null
    // from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesBoosterLoadingCoordinator(render, errorCoordinator, boosterInfoCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
