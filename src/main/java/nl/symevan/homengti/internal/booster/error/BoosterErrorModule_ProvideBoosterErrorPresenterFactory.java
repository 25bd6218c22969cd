/*
 * Produces the presenter named "no_internet". On each get() it takes the no-internet view from its
 * provider and passes it to the module's static provides method. A null result becomes an
 * exception.
 */
package nl.symevan.homengti.internal.booster.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterErrorModule_ProvideBoosterErrorPresenterFactory implements Factory<BoosterErrorPresenter> {
  private final Provider<BoosterErrorNoInternetView> viewProvider;

  public BoosterErrorModule_ProvideBoosterErrorPresenterFactory(
      Provider<BoosterErrorNoInternetView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BoosterErrorPresenter get() {
    // The view is resolved per call, so each get() asks the provider again rather than reusing an
    // earlier view.
    return proxyProvideBoosterErrorPresenter(viewProvider.get());
  }

  public static BoosterErrorModule_ProvideBoosterErrorPresenterFactory create(
      Provider<BoosterErrorNoInternetView> viewProvider) {
    return new BoosterErrorModule_ProvideBoosterErrorPresenterFactory(viewProvider);
  }

  public static BoosterErrorPresenter proxyProvideBoosterErrorPresenter(
      BoosterErrorNoInternetView view) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(BoosterErrorModule.provideBoosterErrorPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
