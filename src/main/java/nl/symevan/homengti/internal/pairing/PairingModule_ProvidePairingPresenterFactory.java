/*
 * Dagger factory for PairingPresenter: each get reads the view, client, settings and interactor
 * from their providers in that order and passes them through the static proxy to
 * PairingModule.providePairingPresenter, which throws if the module returns null. create is the
 * static entry point and takes the same four providers as the constructor.
 */
package nl.symevan.homengti.internal.pairing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.Settings;

/**
 * A {@link Factory} for {@link PairingPresenter} objects.
 */
public final class PairingModule_ProvidePairingPresenterFactory implements Factory<PairingPresenter> {
  /**
   * One provider per argument of providePairingPresenter; none is read until get is called, so
   * building the factory resolves nothing.
   */
  private final Provider<PairingView> viewProvider;

  private final Provider<NHClient> nhClientProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<PairingInteractor> interactorProvider;

  public PairingModule_ProvidePairingPresenterFactory(Provider<PairingView> viewProvider,
      Provider<NHClient> nhClientProvider, Provider<Settings> settingsProvider,
      Provider<PairingInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.nhClientProvider = nhClientProvider;
    this.settingsProvider = settingsProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PairingPresenter get() {
    // All four providers are queried on every call, before the module method runs.
    return proxyProvidePairingPresenter(viewProvider.get(), nhClientProvider.get(), settingsProvider.get(), interactorProvider.get());
  }

  public static PairingModule_ProvidePairingPresenterFactory create(Provider<PairingView> viewProvider,
      Provider<NHClient> nhClientProvider, Provider<Settings> settingsProvider,
      Provider<PairingInteractor> interactorProvider) {
    return new PairingModule_ProvidePairingPresenterFactory(viewProvider, nhClientProvider, settingsProvider, interactorProvider);
  }

  public static PairingPresenter proxyProvidePairingPresenter(PairingView pairingView,
      NHClient nhClient, Settings settings, PairingInteractor interactor) {
    return Preconditions.checkNotNull(PairingModule.providePairingPresenter(pairingView, nhClient, settings, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
