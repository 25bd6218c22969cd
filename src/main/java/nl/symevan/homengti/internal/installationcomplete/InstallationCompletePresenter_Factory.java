/*
 * Dagger factory that builds InstallationCompletePresenter straight from its @Inject constructor,
 * with a new instance and a new settings lookup on each get.
 */
package nl.symevan.homengti.internal.installationcomplete;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;

public final class InstallationCompletePresenter_Factory implements Factory<InstallationCompletePresenter> {
  private final Provider<Settings> settingsProvider;

  public InstallationCompletePresenter_Factory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public InstallationCompletePresenter get() {
    return newInstallationCompletePresenter(settingsProvider.get());
  }

  public static InstallationCompletePresenter_Factory create(
      Provider<Settings> settingsProvider) {
    return new InstallationCompletePresenter_Factory(settingsProvider);
  }

  /**
   * Unlike the module's provider method, this path goes through neither ViewModelUtils nor the
   * view.
   */
  public static InstallationCompletePresenter newInstallationCompletePresenter(Settings settings) {
    return new InstallationCompletePresenter(settings);
  }
}
