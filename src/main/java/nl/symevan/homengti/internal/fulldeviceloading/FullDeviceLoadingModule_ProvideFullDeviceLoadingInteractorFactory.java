/*
 * Dagger factory that creates a new FullDeviceLoadingInteractor on every get(). It takes the
 * current values of its two providers and passes them to the module's static provides method.
 */
package nl.symevan.homengti.internal.fulldeviceloading;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class FullDeviceLoadingModule_ProvideFullDeviceLoadingInteractorFactory implements Factory<FullDeviceLoadingInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  private final Provider<NHClient> nhClientProvider;

  public FullDeviceLoadingModule_ProvideFullDeviceLoadingInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<NHClient> nhClientProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public FullDeviceLoadingInteractor get() {
    // Nothing is cached here, so each call yields a separate interactor.
    return proxyProvideFullDeviceLoadingInteractor(internetBoxApiProvider.get(), nhClientProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static FullDeviceLoadingModule_ProvideFullDeviceLoadingInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<NHClient> nhClientProvider) {
    return new FullDeviceLoadingModule_ProvideFullDeviceLoadingInteractorFactory(internetBoxApiProvider, nhClientProvider);
  }

  public static FullDeviceLoadingInteractor proxyProvideFullDeviceLoadingInteractor(InternetBoxApi internetBoxApi,
      NHClient nhClient) {
    // checkNotNull throws with this message if the module method returns null, which enforces the
    // non-null contract of the provides method.
    return Preconditions.checkNotNull(FullDeviceLoadingModule.provideFullDeviceLoadingInteractor(internetBoxApi, nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
