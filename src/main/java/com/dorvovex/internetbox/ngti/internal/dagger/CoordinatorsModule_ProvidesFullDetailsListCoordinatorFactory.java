/*
 * Assembles a FullDetailsListCoordinator from a PopRender and four child coordinators for the icon
 * list, name change, LED behaviour and booster reception. get() resolves each from its own
 * provider and passes all five with the module to the static proxy, which calls
 * providesFullDetailsListCoordinator and refuses a null result. The constructor only stores the
 * providers, so no child coordinator exists until get() is called, and each call asks every
 * provider again.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionCoordinator;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListCoordinator;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new FullDetailsListCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesFullDetailsListCoordinatorFactory implements Factory<FullDetailsListCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  /**
   * Can be backed by CoordinatorsModule_ProvidesFullDetailsIconListCoordinatorFactory, which also
   * takes a PopRender; whether both coordinators receive the same render depends on the render
   * provider's scoping.
   */
  private final Provider<FullDetailsIconListCoordinator> iconListCoordinatorProvider;

  private final Provider<ChangeNameCoordinator> changeNameCoordinatorProvider;

  /**
   * The same LedBehaviourCoordinator type is also requested by the unpair factory, so sharing one
   * instance between the two is decided by how this provider is scoped.
   */
  private final Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider;

  private final Provider<BoosterReceptionCoordinator> boosterReceptionCoordinatorProvider;

  public CoordinatorsModule_ProvidesFullDetailsListCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<FullDetailsIconListCoordinator> iconListCoordinatorProvider, Provider<ChangeNameCoordinator> changeNameCoordinatorProvider, Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider, Provider<BoosterReceptionCoordinator> boosterReceptionCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.iconListCoordinatorProvider = iconListCoordinatorProvider;
    this.changeNameCoordinatorProvider = changeNameCoordinatorProvider;
    this.ledBehaviourCoordinatorProvider = ledBehaviourCoordinatorProvider;
    this.boosterReceptionCoordinatorProvider = boosterReceptionCoordinatorProvider;
  }

  @Override
  public FullDetailsListCoordinator get() {
    // Providers are called left to right, render first and booster reception last; if one throws,
    // those after it are skipped and the module method does not run.
    return proxyProvidesFullDetailsListCoordinator(module, renderProvider.get(), iconListCoordinatorProvider.get(), changeNameCoordinatorProvider.get(), ledBehaviourCoordinatorProvider.get(), boosterReceptionCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesFullDetailsListCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<FullDetailsIconListCoordinator> iconListCoordinatorProvider, Provider<ChangeNameCoordinator> changeNameCoordinatorProvider, Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider, Provider<BoosterReceptionCoordinator> boosterReceptionCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesFullDetailsListCoordinatorFactory(module, renderProvider, iconListCoordinatorProvider, changeNameCoordinatorProvider, ledBehaviourCoordinatorProvider, boosterReceptionCoordinatorProvider);
  }

  public static FullDetailsListCoordinator proxyProvidesFullDetailsListCoordinator(CoordinatorsModule instance, PopRender render, FullDetailsIconListCoordinator iconListCoordinator, ChangeNameCoordinator changeNameCoordinator, LedBehaviourCoordinator ledBehaviourCoordinator, BoosterReceptionCoordinator boosterReceptionCoordinator) {
    // Argument order must line up with providesFullDetailsListCoordinator; only its return value
    // is checked for null.
    return Preconditions.checkNotNull(instance.providesFullDetailsListCoordinator(render, iconListCoordinator, changeNameCoordinator, ledBehaviourCoordinator, boosterReceptionCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
