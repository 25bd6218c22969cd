/*
 * Supplies InternetBoxApi to a Dagger graph by calling NetworkModule.provideApiLongTimeOut with a
 * domain provider, a gateway connector and an OkHttp builder taken from injected providers. The
 * static create method builds the factory once. Each get call then resolves all three dependencies
 * and hands them to the static proxy, which callers that already hold the values can also use
 * directly.
 */
package nl.symevan.homengti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApiLongTimeOutFactory implements Factory<InternetBoxApi> {
  private final NetworkModule module;

  private final Provider<NetworkModule.DomainProvider> domainProvider;

  private final Provider<NHGatewayConnector> nhGatewayConnectorProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public NetworkModule_ProvideApiLongTimeOutFactory(NetworkModule module,
      Provider<NetworkModule.DomainProvider> domainProvider,
      Provider<NHGatewayConnector> nhGatewayConnectorProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.domainProvider = domainProvider;
    this.nhGatewayConnectorProvider = nhGatewayConnectorProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public InternetBoxApi get() {
    // The providers are resolved in argument order on every get, and the factory keeps no API
    // instance, so any reuse depends on how those providers were bound.
    return proxyProvideApiLongTimeOut(module, domainProvider.get(), nhGatewayConnectorProvider.get(), builderProvider.get());
  }

  public static NetworkModule_ProvideApiLongTimeOutFactory create(NetworkModule module,
      Provider<NetworkModule.DomainProvider> domainProvider,
      Provider<NHGatewayConnector> nhGatewayConnectorProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new NetworkModule_ProvideApiLongTimeOutFactory(module, domainProvider, nhGatewayConnectorProvider, builderProvider);
  }

  public static InternetBoxApi proxyProvideApiLongTimeOut(NetworkModule instance,
      NetworkModule.DomainProvider domainProvider, NHGatewayConnector nhGatewayConnector,
      OkHttpClient.Builder builder) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so a null never enters the graph.
    return Preconditions.checkNotNull(instance.provideApiLongTimeOut(domainProvider, nhGatewayConnector, builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
