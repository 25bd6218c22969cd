/*
 * Dagger factory that supplies NetworkModule.DomainProvider by passing the NHClient, taken from
 * its provider on each get call, to NetworkModule.provideDomainProvider. The static proxy lets
 * code that already holds an NHClient invoke the same module method directly. Both paths fail with
 * NullPointerException if the module returns null.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class NetworkModule_ProvideDomainProviderFactory implements Factory<NetworkModule.DomainProvider> {
  private final NetworkModule module;

  private final Provider<NHClient> nhClientProvider;

  public NetworkModule_ProvideDomainProviderFactory(NetworkModule module,
      Provider<NHClient> nhClientProvider) {
    this.module = module;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public NetworkModule.DomainProvider get() {
    return proxyProvideDomainProvider(module, nhClientProvider.get());
  }

  public static NetworkModule_ProvideDomainProviderFactory create(NetworkModule module,
      Provider<NHClient> nhClientProvider) {
    return new NetworkModule_ProvideDomainProviderFactory(module, nhClientProvider);
  }

  public static NetworkModule.DomainProvider proxyProvideDomainProvider(NetworkModule instance,
      NHClient nhClient) {
    return Preconditions.checkNotNull(instance.provideDomainProvider(nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
