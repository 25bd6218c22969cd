/*
 * Builds a WlanTestSuggestionPresenter from a WlanTestSuggestionCableView. get() takes a view from
 * the provider and passes it to the module's provideWlanTestSuggestionPresenter1 through the
 * static proxy method, which callers may also use directly.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter1Factory implements Factory<WlanTestSuggestionPresenter> {
  private final Provider<WlanTestSuggestionCableView> viewProvider;

  public WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter1Factory(
      Provider<WlanTestSuggestionCableView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WlanTestSuggestionPresenter get() {
    // The view provider is asked again on every get() call, and nothing is cached here.
    return proxyProvideWlanTestSuggestionPresenter1(viewProvider.get());
  }

  public static WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter1Factory create(
      Provider<WlanTestSuggestionCableView> viewProvider) {
    return new WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter1Factory(viewProvider);
  }

  public static WlanTestSuggestionPresenter proxyProvideWlanTestSuggestionPresenter1(
      WlanTestSuggestionCableView view) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so a null presenter is never returned.
    return Preconditions.checkNotNull(WlanTestSuggestionModule.provideWlanTestSuggestionPresenter1(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
