/*
 * Dagger factory for InstallationCompletePresenter that goes through the module's provider method,
 * so it needs the view as well as the settings.
 */
package nl.symevan.homengti.internal.installationcomplete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;

public final class InstallationCompleteModule_ProvideInstallationCompletePresenterFactory implements Factory<InstallationCompletePresenter> {
  private final Provider<InstallationCompleteView> viewProvider;

  private final Provider<Settings> settingsProvider;

  public InstallationCompleteModule_ProvideInstallationCompletePresenterFactory(
      Provider<InstallationCompleteView> viewProvider, Provider<Settings> settingsProvider) {
    this.viewProvider = viewProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public InstallationCompletePresenter get() {
    // Both the view and the settings are fetched from their providers on every get, view first,
    // before the module method runs.
    return proxyProvideInstallationCompletePresenter(viewProvider.get(), settingsProvider.get());
  }

  public static InstallationCompleteModule_ProvideInstallationCompletePresenterFactory create(
      Provider<InstallationCompleteView> viewProvider, Provider<Settings> settingsProvider) {
    return new InstallationCompleteModule_ProvideInstallationCompletePresenterFactory(viewProvider, settingsProvider);
  }

  public static InstallationCompletePresenter proxyProvideInstallationCompletePresenter(
      InstallationCompleteView view, Settings settings) {
    // Guards against a null presenter from the module by throwing a NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(InstallationCompleteModule.provideInstallationCompletePresenter(view, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
