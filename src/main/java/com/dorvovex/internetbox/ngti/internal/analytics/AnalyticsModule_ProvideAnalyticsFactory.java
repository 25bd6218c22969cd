/*
 * A factory that builds Analytics by calling provideAnalytics on the stored module instance with
 * the client from nhClientProvider. It must hold the module because provideAnalytics is an
 * instance method, not a static one.
 */
package com.dorvovex.internetbox.ngti.internal.analytics;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<NHClient> nhClientProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module,
      Provider<NHClient> nhClientProvider) {
    this.module = module;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public Analytics get() {
    // Each get builds a new Analytics with its own service. Any reuse comes from the component
    // caching this factory, not from this code.
    return proxyProvideAnalytics(module, nhClientProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(AnalyticsModule module,
      Provider<NHClient> nhClientProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module, nhClientProvider);
  }

  public static Analytics proxyProvideAnalytics(AnalyticsModule instance, NHClient nhClient) {
    // A null from provideAnalytics becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideAnalytics(nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
