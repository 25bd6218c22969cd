/*
 * Builds the Analytics object for the dependency graph. get() takes an NHClient from its provider
 * and passes it, with the module, to the static proxy. The proxy calls the module's provides
 * method and rejects a null result.
 */
package nl.symevan.homengti.internal.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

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
    // This class keeps no instance of its own, so each get() asks the provider again and builds a
    // new Analytics.
    return proxyProvideAnalytics(module, nhClientProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(AnalyticsModule module,
      Provider<NHClient> nhClientProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module, nhClientProvider);
  }

  public static Analytics proxyProvideAnalytics(AnalyticsModule instance, NHClient nhClient) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if
    // provideAnalytics returns null.
    return Preconditions.checkNotNull(instance.provideAnalytics(nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
