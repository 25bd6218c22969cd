/*
 * Wraps NetworkModule.provideNHWLANBoInfoProvider so a Dagger graph can obtain an
 * NHWLANBoxInfoProvider built on an InternetBoxApi. The API comes from an injected provider of the
 * same type that NetworkModule_ProvideApiLongTimeOutFactory yields.
 */
package nl.symevan.homengti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;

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
    // Pulls the InternetBoxApi from its provider on each call and forwards it through the static
    // proxy, so no instance is held between calls.
    return proxyProvideNHWLANBoInfoProvider(module, internetBoxApiProvider.get());
  }

  public static NetworkModule_ProvideNHWLANBoInfoProviderFactory create(NetworkModule module,
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new NetworkModule_ProvideNHWLANBoInfoProviderFactory(module, internetBoxApiProvider);
  }

  public static NHWLANBoxInfoProvider proxyProvideNHWLANBoInfoProvider(NetworkModule instance,
      InternetBoxApi internetBoxApi) {
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNHWLANBoInfoProvider(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
