/*
 * Dagger factory for the InternetBoxApi variant produced by NetworkModule.provideApiLongTimeOut.
 * Unlike the plain API factory it takes no Retrofit.Builder. Instead it resolves a DomainProvider,
 * an NHGatewayConnector and an OkHttpClient.Builder, in that order, on each get call. It hands
 * them to the module through the static proxy, which turns a null result into a
 * NullPointerException.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("PMD")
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
    // All three providers are asked again on every call and get keeps no cached result of its own.
    // Any sharing of instances comes from the providers passed to the constructor.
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
    return Preconditions.checkNotNull(instance.provideApiLongTimeOut(domainProvider, nhGatewayConnector, builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
