/*
 * Exposes NetworkModule.provideNetworkUtils as a Dagger factory; the only thing it needs is the
 * module instance, so create and the proxy take nothing else.
 */
package nl.symevan.homengti.internal.network.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.symevan.homengti.internal.network.NetworkUtils;

public final class NetworkModule_ProvideNetworkUtilsFactory implements Factory<NetworkUtils> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkUtilsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkUtils get() {
    return proxyProvideNetworkUtils(module);
  }

  public static NetworkModule_ProvideNetworkUtilsFactory create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkUtilsFactory(module);
  }

  public static NetworkUtils proxyProvideNetworkUtils(NetworkModule instance) {
    // A null result fails here with NullPointerException instead of reaching injected code.
    return Preconditions.checkNotNull(instance.provideNetworkUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
