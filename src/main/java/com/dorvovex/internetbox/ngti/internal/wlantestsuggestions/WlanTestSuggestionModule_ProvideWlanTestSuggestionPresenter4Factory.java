/*
 * Supplies a WlanTestSuggestionPresenter made from a WlanTestSuggestionWlanPositionView. get()
 * fetches the view from the provider and passes it through the static proxy to the module's
 * provideWlanTestSuggestionPresenter4, and create is the static way to build the factory.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter4Factory implements Factory<WlanTestSuggestionPresenter> {
  private final Provider<WlanTestSuggestionWlanPositionView> viewProvider;

  public WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter4Factory(
      Provider<WlanTestSuggestionWlanPositionView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WlanTestSuggestionPresenter get() {
    // The provider is consulted on every call, and this factory holds no state beyond it.
    return proxyProvideWlanTestSuggestionPresenter4(viewProvider.get());
  }

  public static WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter4Factory create(
      Provider<WlanTestSuggestionWlanPositionView> viewProvider) {
    return new WlanTestSuggestionModule_ProvideWlanTestSuggestionPresenter4Factory(viewProvider);
  }

  public static WlanTestSuggestionPresenter proxyProvideWlanTestSuggestionPresenter4(
      WlanTestSuggestionWlanPositionView view) {
    // A null returned by the module method raises a NullPointerException with this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(WlanTestSuggestionModule.provideWlanTestSuggestionPresenter4(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
