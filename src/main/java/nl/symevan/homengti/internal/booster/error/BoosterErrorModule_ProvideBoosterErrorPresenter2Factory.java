/*
 * Produces the presenter named "not_supported". On each get() it takes the not-supported view from
 * its provider and passes it to the module's static provides method. A null result becomes an
 * exception.
 */
package nl.symevan.homengti.internal.booster.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterErrorModule_ProvideBoosterErrorPresenter2Factory implements Factory<BoosterErrorPresenter> {
  private final Provider<BoosterErrorNotSupportedView> viewProvider;

  public BoosterErrorModule_ProvideBoosterErrorPresenter2Factory(
      Provider<BoosterErrorNotSupportedView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BoosterErrorPresenter get() {
    // The view is resolved per call, so each get() yields a presenter for whichever view the
    // provider returns at that moment.
    return proxyProvideBoosterErrorPresenter2(viewProvider.get());
  }

  public static BoosterErrorModule_ProvideBoosterErrorPresenter2Factory create(
      Provider<BoosterErrorNotSupportedView> viewProvider) {
    return new BoosterErrorModule_ProvideBoosterErrorPresenter2Factory(viewProvider);
  }

  public static BoosterErrorPresenter proxyProvideBoosterErrorPresenter2(
      BoosterErrorNotSupportedView view) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(BoosterErrorModule.provideBoosterErrorPresenter2(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
