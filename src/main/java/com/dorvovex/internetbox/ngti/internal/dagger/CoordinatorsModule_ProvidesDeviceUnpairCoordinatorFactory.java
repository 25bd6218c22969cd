/*
 * Supplies DeviceUnpairCoordinator instances that combine a PopRender with a
 * LedBehaviourCoordinator. get() resolves both from their providers, render first, and passes them
 * with the module to the static proxy, which calls providesDeviceUnpairCoordinator and rejects
 * null.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairCoordinator;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new DeviceUnpairCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesDeviceUnpairCoordinatorFactory implements Factory<DeviceUnpairCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  /**
   * A LedBehaviourCoordinator is pulled on each get(); whether unpair coordinators share one
   * depends on that provider's scoping, not on this class.
   */
  private final Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider;

  public CoordinatorsModule_ProvidesDeviceUnpairCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.ledBehaviourCoordinatorProvider = ledBehaviourCoordinatorProvider;
  }

  @Override
  public DeviceUnpairCoordinator get() {
    // Arguments are evaluated in order, so a failure in renderProvider.get() prevents the LED
    // coordinator from being requested at all.
    return proxyProvidesDeviceUnpairCoordinator(module, renderProvider.get(), ledBehaviourCoordinatorProvider.get());
  }

  public static CoordinatorsModule_ProvidesDeviceUnpairCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesDeviceUnpairCoordinatorFactory(module, renderProvider, ledBehaviourCoordinatorProvider);
  }

  public static DeviceUnpairCoordinator proxyProvidesDeviceUnpairCoordinator(CoordinatorsModule instance, PopRender render, LedBehaviourCoordinator ledBehaviourCoordinator) {
    // Only the module's result is null-checked; a null render or LED coordinator is passed through
    // unchanged.
    return Preconditions.checkNotNull(instance.providesDeviceUnpairCoordinator(render, ledBehaviourCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
