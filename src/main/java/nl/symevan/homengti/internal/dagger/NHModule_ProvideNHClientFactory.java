/*
 * Wraps NHModule.provideNHClient() as a Factory. Both get() and the static create() path end in
 * proxyProvideNHClient, so every call goes through the module and the null check.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.symevan.homengti.NHClient;

public final class NHModule_ProvideNHClientFactory implements Factory<NHClient> {
  private final NHModule module;

  public NHModule_ProvideNHClientFactory(NHModule module) {
    this.module = module;
  }

  @Override
  public NHClient get() {
    // Calls the module each time and keeps nothing, so any caching has to come from whatever holds
    // this factory.
    return proxyProvideNHClient(module);
  }

  public static NHModule_ProvideNHClientFactory create(NHModule module) {
    return new NHModule_ProvideNHClientFactory(module);
  }

  public static NHClient proxyProvideNHClient(NHModule instance) {
    // If getInstance() returns null, checkNotNull throws a NullPointerException with this message,
    // because the provider is not @Nullable.
    return Preconditions.checkNotNull(instance.provideNHClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
