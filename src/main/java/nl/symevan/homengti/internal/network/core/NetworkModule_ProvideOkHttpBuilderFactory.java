/*
 * Supplies an OkHttpClient.Builder made by NetworkModule.provideOkHttpBuilder from an
 * NHGatewayConnector. Its output type is the builder dependency that
 * NetworkModule_ProvideApiLongTimeOutFactory takes.
 */
package nl.symevan.homengti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<NHGatewayConnector> nhGatewayConnectorProvider;

  public NetworkModule_ProvideOkHttpBuilderFactory(NetworkModule module,
      Provider<NHGatewayConnector> nhGatewayConnectorProvider) {
    this.module = module;
    this.nhGatewayConnectorProvider = nhGatewayConnectorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Each get fetches the connector and asks the module for a builder. Whether callers share one
    // builder depends on how the module creates it, not on this factory.
    return proxyProvideOkHttpBuilder(module, nhGatewayConnectorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpBuilderFactory create(NetworkModule module,
      Provider<NHGatewayConnector> nhGatewayConnectorProvider) {
    return new NetworkModule_ProvideOkHttpBuilderFactory(module, nhGatewayConnectorProvider);
  }

  public static OkHttpClient.Builder proxyProvideOkHttpBuilder(NetworkModule instance,
      NHGatewayConnector nhGatewayConnector) {
    // A null from the module method raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpBuilder(nhGatewayConnector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
