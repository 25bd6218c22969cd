/*
 * Builds a NetworkModule.DomainProvider from an NHClient by delegating to provideDomainProvider;
 * get fetches the client from its provider and passes it through the static proxy.
 */
package nl.symevan.homengti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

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
    // The client is fetched anew on each get and is never stored in this factory.
    return proxyProvideDomainProvider(module, nhClientProvider.get());
  }

  public static NetworkModule_ProvideDomainProviderFactory create(NetworkModule module,
      Provider<NHClient> nhClientProvider) {
    return new NetworkModule_ProvideDomainProviderFactory(module, nhClientProvider);
  }

  public static NetworkModule.DomainProvider proxyProvideDomainProvider(NetworkModule instance,
      NHClient nhClient) {
    // A null from provideDomainProvider is rejected here with a NullPointerException instead of
    // being passed on to injected code.
    return Preconditions.checkNotNull(instance.provideDomainProvider(nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
