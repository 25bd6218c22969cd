/*
 * Adapts RendersModule.providesMainRender() to Dagger's Factory interface. get() goes through the
 * static proxy, so the module is called and its result is checked for null on each call.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.symevan.homengti.internal.render.MainRender;

public final class RendersModule_ProvidesMainRenderFactory implements Factory<MainRender> {
  private final RendersModule module;

  public RendersModule_ProvidesMainRenderFactory(RendersModule module) {
    this.module = module;
  }

  @Override
  public MainRender get() {
    // The factory keeps no instance, so each get() returns whatever the module builds.
    return proxyProvidesMainRender(module);
  }

  public static RendersModule_ProvidesMainRenderFactory create(RendersModule module) {
    return new RendersModule_ProvidesMainRenderFactory(module);
  }

  public static MainRender proxyProvidesMainRender(RendersModule instance) {
    // Throws a NullPointerException with this message if providesMainRender() returns null.
    return Preconditions.checkNotNull(instance.providesMainRender(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
