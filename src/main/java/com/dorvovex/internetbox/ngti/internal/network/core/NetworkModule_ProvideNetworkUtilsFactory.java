/*
 * Dagger factory for NetworkUtils that needs nothing beyond the NetworkModule itself. get calls
 * the static proxy, which invokes provideNetworkUtils on the module and throws
 * NullPointerException if it returns null. Each get call reaches the module method again, because
 * this class keeps no cached instance.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("PMD")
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
    return Preconditions.checkNotNull(instance.provideNetworkUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
