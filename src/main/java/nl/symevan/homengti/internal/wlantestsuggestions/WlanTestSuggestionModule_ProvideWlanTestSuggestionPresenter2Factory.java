/*
 * Supplies a WlanTestSuggestionPresenter built from a WlanTestSuggestionIBPositionView. get()
 * fetches a fresh view from the provider on every call and routes it through the static proxy to
 * the module's second provide method.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter2Factory
    implements Factory<WlanTestSuggestionPresenter> {
  private final Provider<WlanTestSuggestionIBPositionView> viewProvider;

  public WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter2Factory(
      Provider<WlanTestSuggestionIBPositionView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WlanTestSuggestionPresenter get() {
    return
        proxyProvideWlanTestSuggestionPresenter2(viewProvider.get());
  }

  public static WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter2Factory create(
      Provider<WlanTestSuggestionIBPositionView> viewProvider) {
    return new WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter2Factory(viewProvider);
  }

  /**
   * Callers holding a view can call this directly. The module's result is checked with
   * Preconditions.checkNotNull, which throws a NullPointerException carrying the message rather
   * than return null, so this never returns null.
   */
  public static WlanTestSuggestionPresenter proxyProvideWlanTestSuggestionPresenter2(
      WlanTestSuggestionIBPositionView view) {
    return Preconditions.checkNotNull(
        WlanTestSuggestionModule.provideWlanTestSuggestionPresenter2(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
