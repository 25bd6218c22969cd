/*
 * Dagger factory that produces an NHWLANBoxInfoProvider from an InternetBoxApi via
 * NetworkModule.provideNHWLANBoInfoProvider. get resolves the API from its provider and forwards
 * it with the module to the static proxy, which throws NullPointerException rather than return
 * null.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class NetworkModule_ProvideNHWLANBoInfoProviderFactory implements Factory<NHWLANBoxInfoProvider> {
  private final NetworkModule module;

  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public NetworkModule_ProvideNHWLANBoInfoProviderFactory(NetworkModule module,
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.module = module;
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public NHWLANBoxInfoProvider get() {
    // The API is requested from its provider on every get call, so repeated calls yield whatever
    // that provider returns each time rather than one stored instance.
    return proxyProvideNHWLANBoInfoProvider(module, internetBoxApiProvider.get());
  }

  public static NetworkModule_ProvideNHWLANBoInfoProviderFactory create(
      NetworkModule module, Provider<InternetBoxApi> internetBoxApiProvider) {
    return new NetworkModule_ProvideNHWLANBoInfoProviderFactory(module, internetBoxApiProvider);
  }

  public static NHWLANBoxInfoProvider proxyProvideNHWLANBoInfoProvider(NetworkModule instance,
      InternetBoxApi internetBoxApi) {
    return Preconditions.checkNotNull(instance.provideNHWLANBoInfoProvider(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
