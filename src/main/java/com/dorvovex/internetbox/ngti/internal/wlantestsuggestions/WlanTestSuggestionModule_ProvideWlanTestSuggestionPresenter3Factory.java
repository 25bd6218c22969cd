/*
 * Creates a WlanTestSuggestionPresenter for a WlanTestSuggestionIBStatusView. get() obtains the
 * view from its provider and hands it to the module's provideWlanTestSuggestionPresenter3 through
 * the static proxy, which can be called on its own with a view.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter3Factory implements Factory<WlanTestSuggestionPresenter> {
  private final Provider<WlanTestSuggestionIBStatusView> viewProvider;

  public WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter3Factory(
      Provider<WlanTestSuggestionIBStatusView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WlanTestSuggestionPresenter get() {
    // Each call goes through the provider again, and no presenter is kept between calls.
    return proxyProvideWlanTestSuggestionPresenter3(viewProvider.get());
  }

  public static WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter3Factory create(
      Provider<WlanTestSuggestionIBStatusView> viewProvider) {
    return new WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter3Factory(viewProvider);
  }

  public static WlanTestSuggestionPresenter proxyProvideWlanTestSuggestionPresenter3(
      WlanTestSuggestionIBStatusView view) {
    // checkNotNull stops a null result from the module method by throwing a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(WlanTestSuggestionModule.provideWlanTestSuggestionPresenter3(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
