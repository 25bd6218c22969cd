/*
 * Dagger factory that yields a PlacingTipsPresenter: get pulls the view and Settings from their
 * providers on every call and passes them to PlacingTipsModule.providePlacingTips.
 */
package com.dorvovex.internetbox.ngti.internal.placingtips;

import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlacingTipsModule_ProvidePlacingTipsFactory
    implements Factory<PlacingTipsPresenter> {
  private final Provider<PlacingTipsView> viewProvider;

  private final Provider<Settings> settingsProvider;

  public PlacingTipsModule_ProvidePlacingTipsFactory(Provider<PlacingTipsView> viewProvider,
      Provider<Settings> settingsProvider) {
    this.viewProvider = viewProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PlacingTipsPresenter get() {
    return proxyProvidePlacingTips(viewProvider.get(), settingsProvider.get());
  }

  public static PlacingTipsModule_ProvidePlacingTipsFactory create(
      Provider<PlacingTipsView> viewProvider, Provider<Settings> settingsProvider) {
    return new PlacingTipsModule_ProvidePlacingTipsFactory(viewProvider, settingsProvider);
  }

  /**
   * Shared static path; checkNotNull throws a NullPointerException with the given message when the
   * module returns null, so injection never stores a null presenter.
   */
  public static PlacingTipsPresenter proxyProvidePlacingTips(PlacingTipsView view,
      Settings settings) {
    return Preconditions.checkNotNull(
        PlacingTipsModule.providePlacingTips(view, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
