/*
 * Supplies a PairingInfoCoordinator by fetching a PopRender and passing it to
 * CoordinatorsModule.providesPairingInfoCoordinator; the result is the type the Pairing factory in
 * this package takes as a dependency.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo.PairingInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new PairingInfoCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesPairingInfoCoordinatorFactory implements Factory<PairingInfoCoordinator> {
  private final CoordinatorsModule module;

  /**
   * Held as a Provider so the render is resolved at get() time, not at construction.
   */
  private final Provider<PopRender> renderProvider;

  public CoordinatorsModule_ProvidesPairingInfoCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public PairingInfoCoordinator get() {
    // Resolves the render provider on each call and delegates to the static proxy.
    return proxyProvidesPairingInfoCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesPairingInfoCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider) {
    return new CoordinatorsModule_ProvidesPairingInfoCoordinatorFactory(module, renderProvider);
  }

  public static PairingInfoCoordinator proxyProvidesPairingInfoCoordinator(CoordinatorsModule instance, PopRender render) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPairingInfoCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
