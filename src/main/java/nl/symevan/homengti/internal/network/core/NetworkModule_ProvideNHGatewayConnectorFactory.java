/*
 * Produces the NHGatewayConnector by passing an NHClient and a DomainProvider to
 * NetworkModule.provideNHGatewayConnector. The DomainProvider it needs is the type that
 * NetworkModule_ProvideDomainProviderFactory builds from an NHClient. The connector it returns is
 * the dependency taken by the OkHttp builder, Retrofit builder and long-timeout API factories.
 */
package nl.symevan.homengti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

public final class NetworkModule_ProvideNHGatewayConnectorFactory implements Factory<NHGatewayConnector> {
  private final NetworkModule module;

  private final Provider<NHClient> clientProvider;

  private final Provider<NetworkModule.DomainProvider> domainProvider;

  public NetworkModule_ProvideNHGatewayConnectorFactory(NetworkModule module,
      Provider<NHClient> clientProvider, Provider<NetworkModule.DomainProvider> domainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public NHGatewayConnector get() {
    // The client is resolved before the domain provider; both are fetched on every call and
    // neither is kept.
    return proxyProvideNHGatewayConnector(module, clientProvider.get(), domainProvider.get());
  }

  public static NetworkModule_ProvideNHGatewayConnectorFactory create(NetworkModule module,
      Provider<NHClient> clientProvider, Provider<NetworkModule.DomainProvider> domainProvider) {
    return new NetworkModule_ProvideNHGatewayConnectorFactory(module, clientProvider, domainProvider);
  }

  public static NHGatewayConnector proxyProvideNHGatewayConnector(NetworkModule instance,
      NHClient client, NetworkModule.DomainProvider domainProvider) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideNHGatewayConnector(client, domainProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
