/*
 * Returns BoosterWizardCoordinator objects produced by CoordinatorsModule from a PopRender. get()
 * resolves the render provider and forwards to the static proxy, which calls the module and throws
 * if the module answered null. The static proxy can also be called directly when a PopRender is
 * already at hand.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new BoosterWizardCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesBoosterWizardCoordinatorFactory implements Factory<BoosterWizardCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  public CoordinatorsModule_ProvidesBoosterWizardCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public BoosterWizardCoordinator get() {
    return proxyProvidesBoosterWizardCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesBoosterWizardCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider) {
    return new CoordinatorsModule_ProvidesBoosterWizardCoordinatorFactory(module, renderProvider);
  }

  public static BoosterWizardCoordinator proxyProvidesBoosterWizardCoordinator(CoordinatorsModule instance, PopRender render) {
    // checkNotNull returns a non-null argument unchanged, so the coordinator passes straight
    // through; a null one raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesBoosterWizardCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
