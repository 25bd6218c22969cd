/*
 * Dagger factory that yields an NHGatewayConnector from NetworkModule.provideNHGatewayConnector,
 * combining an NHClient with a DomainProvider. On each get call the client provider is asked
 * before the domain provider. Both values then go to the static proxy with the module instance,
 * and a null result from the module raises NullPointerException with the standard message. create
 * is a thin static wrapper around the constructor.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class NetworkModule_ProvideNHGatewayConnectorFactory implements Factory<NHGatewayConnector> {
  private final NetworkModule module;

  private final Provider<NHClient> clientProvider;

  /**
   * Despite its name this holds a Provider of DomainProvider, so get must call get() on it to
   * obtain the DomainProvider itself.
   */
  private final Provider<NetworkModule.DomainProvider> domainProvider;

  public NetworkModule_ProvideNHGatewayConnectorFactory(NetworkModule module,
      Provider<NHClient> clientProvider, Provider<NetworkModule.DomainProvider> domainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public NHGatewayConnector get() {
    return proxyProvideNHGatewayConnector(module, clientProvider.get(), domainProvider.get());
  }

  public static NetworkModule_ProvideNHGatewayConnectorFactory create(NetworkModule module,
      Provider<NHClient> clientProvider, Provider<NetworkModule.DomainProvider> domainProvider) {
    return new NetworkModule_ProvideNHGatewayConnectorFactory(module, clientProvider, domainProvider);
  }

  public static NHGatewayConnector proxyProvideNHGatewayConnector(NetworkModule instance,
      NHClient client, NetworkModule.DomainProvider domainProvider) {
    return Preconditions.checkNotNull(instance.provideNHGatewayConnector(client, domainProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
