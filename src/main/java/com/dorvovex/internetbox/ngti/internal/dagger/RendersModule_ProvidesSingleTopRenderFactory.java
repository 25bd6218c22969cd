/*
 * Wraps one RendersModule and serves SingleTopRender on demand: get() calls the static proxy,
 * which in turn calls providesSingleTopRender and null-checks the result.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.render.SingleTopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RendersModule_ProvidesSingleTopRenderFactory implements Factory<SingleTopRender> {
  private final RendersModule module;

  public RendersModule_ProvidesSingleTopRenderFactory(RendersModule module) {
    this.module = module;
  }

  @Override
  public SingleTopRender get() {
    return proxyProvidesSingleTopRender(module);
  }

  public static RendersModule_ProvidesSingleTopRenderFactory create(RendersModule module) {
    return new RendersModule_ProvidesSingleTopRenderFactory(module);
  }

  /**
   * Shared by get() and by any caller that has a module but no factory; a null result fails
   * immediately with NullPointerException.
   */
  public static SingleTopRender proxyProvidesSingleTopRender(RendersModule instance) {
    return Preconditions.checkNotNull(instance.providesSingleTopRender(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
