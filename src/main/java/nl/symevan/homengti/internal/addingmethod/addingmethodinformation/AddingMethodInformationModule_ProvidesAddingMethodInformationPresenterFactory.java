/*
 * Dagger factory for the information presenter. Each get() takes a view from the provider and
 * passes it to the module's static provides method, so it never caches a presenter itself.
 */
package nl.symevan.homengti.internal.addingmethod.addingmethodinformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddingMethodInformationModule_ProvidesAddingMethodInformationPresenterFactory implements Factory<AddingMethodInformationPresenter> {
  private final Provider<AddingMethodInformationView> viewProvider;

  public AddingMethodInformationModule_ProvidesAddingMethodInformationPresenterFactory(Provider<AddingMethodInformationView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public AddingMethodInformationPresenter get() {
    return proxyProvidesAddingMethodInformationPresenter(viewProvider.get());
  }

  public static AddingMethodInformationModule_ProvidesAddingMethodInformationPresenterFactory create(Provider<AddingMethodInformationView> viewProvider) {
    return new AddingMethodInformationModule_ProvidesAddingMethodInformationPresenterFactory(viewProvider);
  }

  public static AddingMethodInformationPresenter proxyProvidesAddingMethodInformationPresenter(AddingMethodInformationView view) {
    // The provides method is not marked @Nullable, so a null result throws with this message
    // instead of being returned.
    return Preconditions.checkNotNull(AddingMethodInformationModule.providesAddingMethodInformationPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
