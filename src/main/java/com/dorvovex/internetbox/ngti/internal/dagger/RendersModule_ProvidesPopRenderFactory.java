/*
 * Supplies PopRender objects from the RendersModule it was created with; nothing is cached here,
 * so each get() runs providesPopRender again.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RendersModule_ProvidesPopRenderFactory implements Factory<PopRender> {
  private final RendersModule module;

  public RendersModule_ProvidesPopRenderFactory(RendersModule module) {
    this.module = module;
  }

  @Override
  public PopRender get() {
    return proxyProvidesPopRender(module);
  }

  public static RendersModule_ProvidesPopRenderFactory create(RendersModule module) {
    return new RendersModule_ProvidesPopRenderFactory(module);
  }

  /**
   * Also callable without a factory instance; guards against a null PopRender by throwing
   * NullPointerException.
   */
  public static PopRender proxyProvidesPopRender(RendersModule instance) {
    return Preconditions.checkNotNull(instance.providesPopRender(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
