/*
 * Factory for DetailsRender that delegates to a RendersModule instance; get() forwards to the
 * static proxy method, which runs providesDetailsRender each time.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RendersModule_ProvidesDetailsRenderFactory implements Factory<DetailsRender> {
  private final RendersModule module;

  public RendersModule_ProvidesDetailsRenderFactory(RendersModule module) {
    this.module = module;
  }

  @Override
  public DetailsRender get() {
    return proxyProvidesDetailsRender(module);
  }

  public static RendersModule_ProvidesDetailsRenderFactory create(RendersModule module) {
    return new RendersModule_ProvidesDetailsRenderFactory(module);
  }

  /**
   * Static, so callers holding only a module can invoke it; a null from the module method becomes
   * a NullPointerException here instead of reaching the consumer.
   */
  public static DetailsRender proxyProvidesDetailsRender(RendersModule instance) {
    return Preconditions.checkNotNull(instance.providesDetailsRender(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
