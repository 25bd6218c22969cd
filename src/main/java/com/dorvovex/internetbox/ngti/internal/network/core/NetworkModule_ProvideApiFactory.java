/*
 * Dagger factory that builds the InternetBoxApi binding by handing work to
 * NetworkModule.provideApi. The constructor and create only store the module and two providers, so
 * nothing is built until get runs. On each get call the factory asks the Retrofit.Builder provider
 * and then the DomainProvider provider for their values. It passes both, with the module, to the
 * static proxy, which rejects a null result.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("PMD")
public final class NetworkModule_ProvideApiFactory implements Factory<InternetBoxApi> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitProvider;

  private final Provider<NetworkModule.DomainProvider> domainProvider;

  public NetworkModule_ProvideApiFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitProvider,
      Provider<NetworkModule.DomainProvider> domainProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public InternetBoxApi get() {
    return proxyProvideApi(module, retrofitProvider.get(), domainProvider.get());
  }

  public static NetworkModule_ProvideApiFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitProvider,
      Provider<NetworkModule.DomainProvider> domainProvider) {
    return new NetworkModule_ProvideApiFactory(module, retrofitProvider, domainProvider);
  }

  public static InternetBoxApi proxyProvideApi(NetworkModule instance,
      Retrofit.Builder retrofit, NetworkModule.DomainProvider domainProvider) {
    // checkNotNull throws NullPointerException with this message if provideApi returns null, so
    // injected code never receives a null API.
    return Preconditions.checkNotNull(instance.provideApi(retrofit, domainProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
