/*
 * Supplies ExtendingInformationCoordinator instances: get() obtains a PopRender from its provider
 * and hands it, with the stored module, to the static proxy, which calls
 * providesExtendingInformationCoordinator and fails on a null result.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.extendingmethod.extendinginformation.ExtendingInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new ExtendingInformationCoordinator on every get(); singleton caching is left to the component that
 * wraps this factory.
 */
public final class CoordinatorsModule_ProvidesExtendingInformationCoordinatorFactory implements Factory<ExtendingInformationCoordinator> {
  private final CoordinatorsModule module;

  /**
   * Not resolved at construction, so creating this factory does not create a render; one is
   * requested per get() call.
   */
  private final Provider<PopRender> renderProvider;

  public CoordinatorsModule_ProvidesExtendingInformationCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public ExtendingInformationCoordinator get() {
    return proxyProvidesExtendingInformationCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesExtendingInformationCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider) {
    return new CoordinatorsModule_ProvidesExtendingInformationCoordinatorFactory(module, renderProvider);
  }

  public static ExtendingInformationCoordinator proxyProvidesExtendingInformationCoordinator(CoordinatorsModule instance, PopRender render) {
    // A null return is turned into a NullPointerException with the message below rather than being
    // handed to the caller.
    return Preconditions.checkNotNull(instance.providesExtendingInformationCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
