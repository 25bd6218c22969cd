/*
 * Dagger factory for the presenter binding of ExtendingInformationModule: get pulls a view from
 * the view provider, and the static proxy calls the module method and rejects a null result.
 */
package nl.symevan.homengti.internal.extendingmethod.extendinginformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtendingInformationModule_ProvidesExtendingInformationPresenterFactory implements Factory<ExtendingInformationPresenter> {
  private final Provider<ExtendingInformationView> viewProvider;

  public ExtendingInformationModule_ProvidesExtendingInformationPresenterFactory(
      Provider<ExtendingInformationView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ExtendingInformationPresenter get() {
    // Each call fetches a view from the provider and delegates again, so this factory keeps no
    // presenter of its own.
    return proxyProvidesExtendingInformationPresenter(viewProvider.get());
  }

  public static ExtendingInformationModule_ProvidesExtendingInformationPresenterFactory create(
      Provider<ExtendingInformationView> viewProvider) {
    return new ExtendingInformationModule_ProvidesExtendingInformationPresenterFactory(viewProvider);
  }

  public static ExtendingInformationPresenter proxyProvidesExtendingInformationPresenter(
      ExtendingInformationView view) {
    // A null from the module method throws with this message, because the @Provides method is not
    // marked @Nullable.
    return Preconditions.checkNotNull(ExtendingInformationModule.providesExtendingInformationPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
