/*
 * A Dagger factory that turns a view provider into the information screen's presenter. get takes
 * the current view from viewProvider, passes it to the module's static provider method through the
 * proxy below, and returns the result.
 */
package com.dorvovex.internetbox.ngti.internal.addingmethod.addingmethodinformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddingMethodInformationModule_ProvidesAddingMethodInformationPresenterFactory implements Factory<AddingMethodInformationPresenter> {
  private final Provider<AddingMethodInformationView> viewProvider;

  public AddingMethodInformationModule_ProvidesAddingMethodInformationPresenterFactory(
      Provider<AddingMethodInformationView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public AddingMethodInformationPresenter get() {
    // The view is requested again on each get, so every call asks ViewModelUtils for a presenter
    // for whatever view the provider yields at that moment.
    return proxyProvidesAddingMethodInformationPresenter(viewProvider.get());
  }

  public static AddingMethodInformationModule_ProvidesAddingMethodInformationPresenterFactory create(
      Provider<AddingMethodInformationView> viewProvider) {
    return new AddingMethodInformationModule_ProvidesAddingMethodInformationPresenterFactory(viewProvider);
  }

  public static AddingMethodInformationPresenter proxyProvidesAddingMethodInformationPresenter(
      AddingMethodInformationView view) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(AddingMethodInformationModule.providesAddingMethodInformationPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
