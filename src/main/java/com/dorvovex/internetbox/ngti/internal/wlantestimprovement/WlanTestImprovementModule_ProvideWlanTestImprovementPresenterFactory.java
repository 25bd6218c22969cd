/*
 * Dagger factory that resolves the view from its provider on each get call and obtains the
 * presenter through the module's static method. The static proxy rejects a null result.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WlanTestImprovementModule_ProvideWlanTestImprovementPresenterFactory implements Factory<WlanTestImprovementPresenter> {
  private final Provider<WlanTestImprovementView> viewProvider;

  public WlanTestImprovementModule_ProvideWlanTestImprovementPresenterFactory(Provider<WlanTestImprovementView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WlanTestImprovementPresenter get() {
    // The view is fetched anew on every call; the factory keeps no presenter itself.
    return proxyProvideWlanTestImprovementPresenter(viewProvider.get());
  }

  public static WlanTestImprovementModule_ProvideWlanTestImprovementPresenterFactory create(Provider<WlanTestImprovementView> viewProvider) {
    return new WlanTestImprovementModule_ProvideWlanTestImprovementPresenterFactory(viewProvider);
  }

  public static WlanTestImprovementPresenter proxyProvideWlanTestImprovementPresenter(WlanTestImprovementView view) {
    // Throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(WlanTestImprovementModule.provideWlanTestImprovementPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
