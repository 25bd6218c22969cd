/*
 * Adapts RendersModule.providesDetailsRender() to Dagger's Factory interface. get() delegates to
 * the static proxy, which calls the module and rejects a null.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.symevan.homengti.internal.render.DetailsRender;

public final class RendersModule_ProvidesDetailsRenderFactory implements Factory<DetailsRender> {
  private final RendersModule module;

  public RendersModule_ProvidesDetailsRenderFactory(RendersModule module) {
    this.module = module;
  }

  @Override
  public DetailsRender get() {
    // Calls the module on every invocation; this factory holds no instance of its own.
    return proxyProvidesDetailsRender(module);
  }

  public static RendersModule_ProvidesDetailsRenderFactory create(RendersModule module) {
    return new RendersModule_ProvidesDetailsRenderFactory(module);
  }

  public static DetailsRender proxyProvidesDetailsRender(RendersModule instance) {
    // A null from providesDetailsRender() fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providesDetailsRender(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
