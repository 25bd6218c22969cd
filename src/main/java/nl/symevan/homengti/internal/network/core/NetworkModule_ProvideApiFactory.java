/*
 * Supplies the InternetBoxApi binding for Dagger by taking a Retrofit builder and a domain
 * provider from their providers and passing them to NetworkModule.provideApi. Each get() resolves
 * both providers again and calls the module again.
 */
package nl.symevan.homengti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiFactory implements Factory<InternetBoxApi> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitProvider;

  private final Provider<NetworkModule.DomainProvider> domainProvider;

  public NetworkModule_ProvideApiFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitProvider, Provider<NetworkModule.DomainProvider> domainProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public InternetBoxApi get() {
    return proxyProvideApi(module, retrofitProvider.get(), domainProvider.get());
  }

  public static NetworkModule_ProvideApiFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitProvider, Provider<NetworkModule.DomainProvider> domainProvider) {
    return new NetworkModule_ProvideApiFactory(module, retrofitProvider, domainProvider);
  }

  public static InternetBoxApi proxyProvideApi(NetworkModule instance, Retrofit.Builder retrofit,
      NetworkModule.DomainProvider domainProvider) {
    // A null from provideApi makes checkNotNull throw a NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(instance.provideApi(retrofit, domainProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
