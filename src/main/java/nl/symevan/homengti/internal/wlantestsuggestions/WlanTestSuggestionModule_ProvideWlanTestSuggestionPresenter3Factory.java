/*
 * Supplies a WlanTestSuggestionPresenter built from a WlanTestSuggestionIBStatusView. get() pulls
 * a view from the stored provider each time and passes it through the static proxy to the module's
 * third provide method.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter3Factory
    implements Factory<WlanTestSuggestionPresenter> {
  private final Provider<WlanTestSuggestionIBStatusView> viewProvider;

  public WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter3Factory(
      Provider<WlanTestSuggestionIBStatusView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WlanTestSuggestionPresenter get() {
    return
        proxyProvideWlanTestSuggestionPresenter3(viewProvider.get());
  }

  public static WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter3Factory create(
      Provider<WlanTestSuggestionIBStatusView> viewProvider) {
    return new WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter3Factory(viewProvider);
  }

  /**
   * Usable without a provider when the view is already at hand. A null result from the module
   * method makes Preconditions.checkNotNull throw a NullPointerException with the message, so this
   * never returns null.
   */
  public static WlanTestSuggestionPresenter proxyProvideWlanTestSuggestionPresenter3(
      WlanTestSuggestionIBStatusView view) {
    return Preconditions.checkNotNull(
        WlanTestSuggestionModule.provideWlanTestSuggestionPresenter3(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
