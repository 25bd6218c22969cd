/*
 * Adapts RendersModule.providesSingleTopRender() to Dagger's Factory interface. Calls go from
 * get() to the static proxy, then to the module, and the result is null-checked before it is
 * returned.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.symevan.homengti.internal.render.SingleTopRender;

public final class RendersModule_ProvidesSingleTopRenderFactory implements Factory<SingleTopRender> {
  private final RendersModule module;

  public RendersModule_ProvidesSingleTopRenderFactory(RendersModule module) {
    this.module = module;
  }

  @Override
  public SingleTopRender get() {
    // Each call goes back to the module; any single shared instance must come from the caller's
    // scoping.
    return proxyProvidesSingleTopRender(module);
  }

  public static RendersModule_ProvidesSingleTopRenderFactory create(RendersModule module) {
    return new RendersModule_ProvidesSingleTopRenderFactory(module);
  }

  public static SingleTopRender proxyProvidesSingleTopRender(RendersModule instance) {
    // Rejects a null SingleTopRender with a NullPointerException and this message, because the
    // provider is not @Nullable.
    return Preconditions.checkNotNull(instance.providesSingleTopRender(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
