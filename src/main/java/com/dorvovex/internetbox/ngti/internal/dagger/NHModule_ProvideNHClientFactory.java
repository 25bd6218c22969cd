/*
 * Turns NHModule's provider method into a Factory. Each get() calls provideNHClient on the held
 * module again, without caching. A null result is rejected with a NullPointerException carrying
 * the message shown.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NHModule_ProvideNHClientFactory implements Factory<NHClient> {
  private final NHModule module;

  public NHModule_ProvideNHClientFactory(NHModule module) {
    this.module = module;
  }

  @Override
  public NHClient get() {
    return proxyProvideNHClient(module);
  }

  public static NHModule_ProvideNHClientFactory create(NHModule module) {
    return new NHModule_ProvideNHClientFactory(module);
  }

  public static NHClient proxyProvideNHClient(NHModule instance) {
    return Preconditions.checkNotNull(instance.provideNHClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
