/*
 * Supplies a WlanTestSuggestionPresenter built from a WlanTestSuggestionWlanPositionView. On each
 * get() the stored provider yields a view, which the static proxy passes to the module's fourth
 * provide method.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter4Factory
    implements Factory<WlanTestSuggestionPresenter> {
  private final Provider<WlanTestSuggestionWlanPositionView> viewProvider;

  public WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter4Factory(
      Provider<WlanTestSuggestionWlanPositionView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WlanTestSuggestionPresenter get() {
    return
        proxyProvideWlanTestSuggestionPresenter4(viewProvider.get());
  }

  public static WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter4Factory create(
      Provider<WlanTestSuggestionWlanPositionView> viewProvider) {
    return new WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter4Factory(viewProvider);
  }

  /**
   * Static entry for callers that already have a view. Preconditions.checkNotNull turns a null
   * module result into a NullPointerException with the message, so the caller never receives null.
   */
  public static WlanTestSuggestionPresenter proxyProvideWlanTestSuggestionPresenter4(
      WlanTestSuggestionWlanPositionView view) {
    return Preconditions.checkNotNull(
        WlanTestSuggestionModule.provideWlanTestSuggestionPresenter4(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
