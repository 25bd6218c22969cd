/*
 * Supplies ExtendingMethodPresenter instances for injection. get pulls the view and settings from
 * their providers and passes them to the module's static provider method. The static proxy rejects
 * a null result with a NullPointerException carrying the stated message. create and the
 * constructor build the same factory.
 */
package com.dorvovex.internetbox.ngti.internal.extendingmethod;

import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtendingMethodModule_ProvideExtendingMethodPresenterFactory implements Factory<ExtendingMethodPresenter> {
  private final Provider<ExtendingMethodView> viewProvider;

  private final Provider<Settings> settingsProvider;

  public ExtendingMethodModule_ProvideExtendingMethodPresenterFactory(
      Provider<ExtendingMethodView> viewProvider, Provider<Settings> settingsProvider) {
    this.viewProvider = viewProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ExtendingMethodPresenter get() {
    // Both providers are queried again on every get, so nothing is cached in the factory.
    return proxyProvideExtendingMethodPresenter(viewProvider.get(), settingsProvider.get());
  }

  public static ExtendingMethodModule_ProvideExtendingMethodPresenterFactory create(
      Provider<ExtendingMethodView> viewProvider, Provider<Settings> settingsProvider) {
    return new ExtendingMethodModule_ProvideExtendingMethodPresenterFactory(viewProvider, settingsProvider);
  }

  public static ExtendingMethodPresenter proxyProvideExtendingMethodPresenter(
      ExtendingMethodView view, Settings settings) {
    return Preconditions.checkNotNull(ExtendingMethodModule.provideExtendingMethodPresenter(view, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
