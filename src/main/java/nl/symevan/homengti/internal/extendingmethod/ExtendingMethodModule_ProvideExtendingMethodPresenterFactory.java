/*
 * Supplies ExtendingMethodPresenter instances on demand: each get pulls the current view and
 * Settings from their providers and routes them through the module's provider method. The static
 * proxy wraps that call in a null check, so a null presenter fails with the given message instead
 * of reaching an injected field.
 */
package nl.symevan.homengti.internal.extendingmethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;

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
    // Both providers are queried on every call rather than once at construction.
    return proxyProvideExtendingMethodPresenter(viewProvider.get(), settingsProvider.get());
  }

  public static ExtendingMethodModule_ProvideExtendingMethodPresenterFactory create(
      Provider<ExtendingMethodView> viewProvider, Provider<Settings> settingsProvider) {
    return new ExtendingMethodModule_ProvideExtendingMethodPresenterFactory(viewProvider, settingsProvider);
  }

  public static ExtendingMethodPresenter proxyProvideExtendingMethodPresenter(
      ExtendingMethodView extendingMethodView, Settings settings) {
    return Preconditions.checkNotNull(ExtendingMethodModule.provideExtendingMethodPresenter(extendingMethodView, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
