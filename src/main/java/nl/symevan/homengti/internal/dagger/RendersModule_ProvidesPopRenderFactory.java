/*
 * Adapts RendersModule.providesPopRender() to Dagger's Factory interface. create() wraps a module,
 * and get() routes through the static proxy, which checks the result for null.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.symevan.homengti.internal.render.PopRender;

public final class RendersModule_ProvidesPopRenderFactory implements Factory<PopRender> {
  private final RendersModule module;

  public RendersModule_ProvidesPopRenderFactory(RendersModule module) {
    this.module = module;
  }

  @Override
  public PopRender get() {
    // There is no caching here; repeated get() calls each reach the module.
    return proxyProvidesPopRender(module);
  }

  public static RendersModule_ProvidesPopRenderFactory create(RendersModule module) {
    return new RendersModule_ProvidesPopRenderFactory(module);
  }

  public static PopRender proxyProvidesPopRender(RendersModule instance) {
    // A null from providesPopRender() causes a NullPointerException with this message instead of
    // being passed on.
    return Preconditions.checkNotNull(instance.providesPopRender(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
