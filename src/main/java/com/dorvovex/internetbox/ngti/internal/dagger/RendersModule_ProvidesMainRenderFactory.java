/*
 * Adapts RendersModule.providesMainRender to Factory<MainRender>. The constructor and create only
 * store the module, and every get() produces a fresh MainRender through the module.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.render.MainRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RendersModule_ProvidesMainRenderFactory implements Factory<MainRender> {
  private final RendersModule module;

  public RendersModule_ProvidesMainRenderFactory(RendersModule module) {
    this.module = module;
  }

  @Override
  public MainRender get() {
    return proxyProvidesMainRender(module);
  }

  public static RendersModule_ProvidesMainRenderFactory create(RendersModule module) {
    return new RendersModule_ProvidesMainRenderFactory(module);
  }

  /**
   * The null check enforces that the provider never yields null, throwing NullPointerException
   * with the fixed message otherwise.
   */
  public static MainRender proxyProvidesMainRender(RendersModule instance) {
    return Preconditions.checkNotNull(instance.providesMainRender(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
