/*
 * Dagger Factory for PlacingTipsPresenter that defers to PlacingTipsModule. Each get fetches a
 * view and Settings from their providers and routes them through the static proxy, which runs the
 * module's @Provides method.
 */
package nl.symevan.homengti.internal.placingtips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;

public final class PlacingTipsModule_ProvidePlacingTipsFactory implements Factory<PlacingTipsPresenter> {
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
   * Static entry point that needs no factory instance. checkNotNull throws with the message shown
   * if the module method returns null.
   */
  public static PlacingTipsPresenter proxyProvidePlacingTips(PlacingTipsView fragment,
      Settings settings) {
    return Preconditions.checkNotNull(PlacingTipsModule.providePlacingTips(fragment, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
