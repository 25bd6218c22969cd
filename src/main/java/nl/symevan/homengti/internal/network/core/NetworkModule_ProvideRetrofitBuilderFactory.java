/*
 * Produces a Retrofit.Builder from NetworkModule.provideRetrofitBuilder, which receives an already
 * built OkHttpClient together with the NHGatewayConnector. The long-timeout API factory takes an
 * OkHttpClient.Builder; this one instead depends on a finished client, so the client is complete
 * before it reaches the module.
 */
package nl.symevan.homengti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<NHGatewayConnector> nhGatewayConnectorProvider;

  public NetworkModule_ProvideRetrofitBuilderFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<NHGatewayConnector> nhGatewayConnectorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.nhGatewayConnectorProvider = nhGatewayConnectorProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The client is resolved before the connector; both are fetched on each call and passed
    // straight to the static proxy.
    return proxyProvideRetrofitBuilder(module, clientProvider.get(), nhGatewayConnectorProvider.get());
  }

  public static NetworkModule_ProvideRetrofitBuilderFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<NHGatewayConnector> nhGatewayConnectorProvider) {
    return new NetworkModule_ProvideRetrofitBuilderFactory(module, clientProvider, nhGatewayConnectorProvider);
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(NetworkModule instance,
      OkHttpClient client, NHGatewayConnector nhGatewayConnector) {
    // Rejects a null builder from the module with NullPointerException.
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder(client, nhGatewayConnector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
