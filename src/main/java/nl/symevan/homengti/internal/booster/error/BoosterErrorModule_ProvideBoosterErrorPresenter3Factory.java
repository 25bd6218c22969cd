/*
 * Produces the presenter named "service_unavailable". On each get() it takes the
 * service-unavailable view from its provider and passes it to the module's static provides method.
 * A null result becomes an exception.
 */
package nl.symevan.homengti.internal.booster.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterErrorModule_ProvideBoosterErrorPresenter3Factory implements Factory<BoosterErrorPresenter> {
  private final Provider<BoosterErrorServiceUnavailableView> viewProvider;

  public BoosterErrorModule_ProvideBoosterErrorPresenter3Factory(
      Provider<BoosterErrorServiceUnavailableView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BoosterErrorPresenter get() {
    // The view is resolved per call, so each get() asks the provider again rather than reusing an
    // earlier view.
    return proxyProvideBoosterErrorPresenter3(viewProvider.get());
  }

  public static BoosterErrorModule_ProvideBoosterErrorPresenter3Factory create(
      Provider<BoosterErrorServiceUnavailableView> viewProvider) {
    return new BoosterErrorModule_ProvideBoosterErrorPresenter3Factory(viewProvider);
  }

  public static BoosterErrorPresenter proxyProvideBoosterErrorPresenter3(
      BoosterErrorServiceUnavailableView view) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(BoosterErrorModule.provideBoosterErrorPresenter3(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
