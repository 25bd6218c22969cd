/*
 * Dagger factory supplying an OkHttpClient.Builder built by NetworkModule.provideOkHttpBuilder
 * from an NHGatewayConnector. get takes the connector from its provider on each call and forwards
 * it with the module to the static proxy, which throws NullPointerException on a null result. A
 * Builder is mutable, and whether callers share one instance depends on the module method and any
 * scoping around this factory, not on this class.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("PMD")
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
    return proxyProvideOkHttpBuilder(module, nhGatewayConnectorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpBuilderFactory create(NetworkModule module,
      Provider<NHGatewayConnector> nhGatewayConnectorProvider) {
    return new NetworkModule_ProvideOkHttpBuilderFactory(module, nhGatewayConnectorProvider);
  }

  public static OkHttpClient.Builder proxyProvideOkHttpBuilder(NetworkModule instance,
      NHGatewayConnector nhGatewayConnector) {
    return Preconditions.checkNotNull(instance.provideOkHttpBuilder(nhGatewayConnector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
