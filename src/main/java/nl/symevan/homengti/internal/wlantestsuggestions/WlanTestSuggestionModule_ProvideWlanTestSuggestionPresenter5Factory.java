/*
 * Supplies a WlanTestSuggestionPresenter built from a WlanTestSuggestionWlanRangeView. get()
 * requests a view from the stored provider on every call and hands it through the static proxy to
 * the module's fifth provide method.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter5Factory
    implements Factory<WlanTestSuggestionPresenter> {
  private final Provider<WlanTestSuggestionWlanRangeView> viewProvider;

  public WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter5Factory(
      Provider<WlanTestSuggestionWlanRangeView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WlanTestSuggestionPresenter get() {
    return
        proxyProvideWlanTestSuggestionPresenter5(viewProvider.get());
  }

  public static WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter5Factory create(
      Provider<WlanTestSuggestionWlanRangeView> viewProvider) {
    return new WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter5Factory(viewProvider);
  }

  /**
   * Can be called directly when a view is already available. If the module method returns null,
   * Preconditions.checkNotNull throws a NullPointerException with the message, so this never
   * returns null.
   */
  public static WlanTestSuggestionPresenter proxyProvideWlanTestSuggestionPresenter5(
      WlanTestSuggestionWlanRangeView view) {
    return Preconditions.checkNotNull(
        WlanTestSuggestionModule.provideWlanTestSuggestionPresenter5(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
