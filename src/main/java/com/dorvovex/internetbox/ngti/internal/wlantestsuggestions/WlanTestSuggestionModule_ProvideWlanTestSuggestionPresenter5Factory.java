/*
 * Supplies a WlanTestSuggestionPresenter made from a WlanTestSuggestionWlanRangeView. get() pulls
 * the view from its provider and passes it through the static proxy to the module's
 * provideWlanTestSuggestionPresenter5, and the proxy can also be called directly with a view.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter5Factory implements Factory<WlanTestSuggestionPresenter> {
  private final Provider<WlanTestSuggestionWlanRangeView> viewProvider;

  public WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter5Factory(
      Provider<WlanTestSuggestionWlanRangeView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WlanTestSuggestionPresenter get() {
    // The view is looked up anew through the provider on each call, and nothing is reused here.
    return proxyProvideWlanTestSuggestionPresenter5(viewProvider.get());
  }

  public static WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter5Factory create(
      Provider<WlanTestSuggestionWlanRangeView> viewProvider) {
    return new WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter5Factory(viewProvider);
  }

  public static WlanTestSuggestionPresenter proxyProvideWlanTestSuggestionPresenter5(
      WlanTestSuggestionWlanRangeView view) {
    // If the module method yields null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(WlanTestSuggestionModule.provideWlanTestSuggestionPresenter5(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
