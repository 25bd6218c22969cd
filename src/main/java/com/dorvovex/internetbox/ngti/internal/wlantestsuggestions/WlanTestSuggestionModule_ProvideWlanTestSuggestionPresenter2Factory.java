/*
 * Builds a WlanTestSuggestionPresenter from a WlanTestSuggestionIBPositionView. get() resolves the
 * view through its provider and forwards it to the module's provideWlanTestSuggestionPresenter2 by
 * way of the static proxy, which also works without a factory instance.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter2Factory implements Factory<WlanTestSuggestionPresenter> {
  private final Provider<WlanTestSuggestionIBPositionView> viewProvider;

  public WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter2Factory(
      Provider<WlanTestSuggestionIBPositionView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WlanTestSuggestionPresenter get() {
    // A view is fetched from the provider on each call, so repeated get() calls reach the module
    // method each time.
    return proxyProvideWlanTestSuggestionPresenter2(viewProvider.get());
  }

  public static WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter2Factory create(
      Provider<WlanTestSuggestionIBPositionView> viewProvider) {
    return new WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter2Factory(viewProvider);
  }

  public static WlanTestSuggestionPresenter proxyProvideWlanTestSuggestionPresenter2(
      WlanTestSuggestionIBPositionView view) {
    // A null from the module method becomes a NullPointerException with this message instead of a
    // return value.
    return Preconditions.checkNotNull(WlanTestSuggestionModule.provideWlanTestSuggestionPresenter2(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
