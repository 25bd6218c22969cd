/*
 * Dagger factory that builds PlacingTipsPresenter directly from Settings, bypassing the
 * ViewModelUtils lookup in PlacingTipsModule. get reads the Settings provider on each call, and
 * newPlacingTipsPresenter does the same construction for callers that already hold Settings.
 */
package com.dorvovex.internetbox.ngti.internal.placingtips;

import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacingTipsPresenter_Factory implements Factory<PlacingTipsPresenter> {
  private final Provider<Settings> settingsProvider;

  public PlacingTipsPresenter_Factory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PlacingTipsPresenter get() {
    return newPlacingTipsPresenter(settingsProvider.get());
  }

  public static PlacingTipsPresenter_Factory create(Provider<Settings> settingsProvider) {
    return new PlacingTipsPresenter_Factory(settingsProvider);
  }

  public static PlacingTipsPresenter newPlacingTipsPresenter(Settings settings) {
    return new PlacingTipsPresenter(settings);
  }
}
