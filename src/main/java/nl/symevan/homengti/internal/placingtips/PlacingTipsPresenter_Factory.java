/*
 * Dagger Factory that constructs a new PlacingTipsPresenter from the provided Settings on each get
 * call. It also offers static helpers to create the factory or build the presenter directly.
 */
package nl.symevan.homengti.internal.placingtips;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;

public final class PlacingTipsPresenter_Factory implements Factory<PlacingTipsPresenter> {
  private final Provider<Settings> settingsProvider;

  public PlacingTipsPresenter_Factory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PlacingTipsPresenter get() {
    return new PlacingTipsPresenter(settingsProvider.get());
  }

  public static PlacingTipsPresenter_Factory create(Provider<Settings> settingsProvider) {
    return new PlacingTipsPresenter_Factory(settingsProvider);
  }

  /**
   * Builds the presenter from Settings the caller already holds, without a Provider.
   */
  public static PlacingTipsPresenter newPlacingTipsPresenter(Settings settings) {
    return new PlacingTipsPresenter(settings);
  }
}
