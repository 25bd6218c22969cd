/*
 * Supplies a WlanTestSuggestionPresenter built from a WlanTestSuggestionCableView. Each get() call
 * asks the stored provider for a view and passes it through the static proxy to the module's first
 * provide method.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter1Factory
    implements Factory<WlanTestSuggestionPresenter> {
  private final Provider<WlanTestSuggestionCableView> viewProvider;

  public WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter1Factory(
      Provider<WlanTestSuggestionCableView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WlanTestSuggestionPresenter get() {
    return
        proxyProvideWlanTestSuggestionPresenter1(viewProvider.get());
  }

  public static WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter1Factory create(
      Provider<WlanTestSuggestionCableView> viewProvider) {
    return new WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter1Factory(viewProvider);
  }

  /**
   * Static, so code that already holds a view can skip the provider. Preconditions.checkNotNull
   * throws a NullPointerException with the message if the module returns null, so get() never
   * yields null.
   */
  public static WlanTestSuggestionPresenter proxyProvideWlanTestSuggestionPresenter1(
      WlanTestSuggestionCableView view) {
    return Preconditions.checkNotNull(
        WlanTestSuggestionModule.provideWlanTestSuggestionPresenter1(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
