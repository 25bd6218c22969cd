/*
 * Dagger factory that builds an AddBoxCoordinator by calling the module's
 * providesAddBoxCoordinator with a DetailsRender taken from its provider. get resolves the render
 * on each call and delegates to the static proxy. The proxy throws NullPointerException with the
 * @Provides message if the module returns null.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.addbox.AddBoxCoordinator;
import nl.symevan.homengti.internal.render.DetailsRender;

public final class CoordinatorsModule_ProvidesAddBoxCoordinatorFactory implements Factory<AddBoxCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<DetailsRender> renderProvider;

  public CoordinatorsModule_ProvidesAddBoxCoordinatorFactory(CoordinatorsModule module,
      Provider<DetailsRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public AddBoxCoordinator get() {
    return proxyProvidesAddBoxCoordinator(module, renderProvider.get());
  }

  public static CoordinatorsModule_ProvidesAddBoxCoordinatorFactory create(CoordinatorsModule module,
      Provider<DetailsRender> renderProvider) {
    return new CoordinatorsModule_ProvidesAddBoxCoordinatorFactory(module, renderProvider);
  }

  /**
   * Static, so callers that already hold a render can skip the Provider; providesAddBoxCoordinator
   * as written ends in new, so the null check does not fire for it.
   */
  public static AddBoxCoordinator proxyProvidesAddBoxCoordinator(CoordinatorsModule instance,
      DetailsRender render) {
    return Preconditions.checkNotNull(instance.providesAddBoxCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
  }
}
