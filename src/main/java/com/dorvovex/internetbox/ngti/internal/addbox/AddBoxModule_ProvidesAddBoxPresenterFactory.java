/*
 * Turns the module's presenter method into an injection factory: each get call asks the view
 * provider for a view, passes it to the module, and rejects a null result.
 */
package com.dorvovex.internetbox.ngti.internal.addbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddBoxModule_ProvidesAddBoxPresenterFactory implements Factory<AddBoxPresenter> {

  private final Provider<AddBoxView> viewProvider;

  public AddBoxModule_ProvidesAddBoxPresenterFactory(Provider<AddBoxView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public AddBoxPresenter get() {
    return proxyProvidesAddBoxPresenter(viewProvider.get());
  }

  public static AddBoxModule_ProvidesAddBoxPresenterFactory create(Provider<AddBoxView> viewProvider) {
    return new AddBoxModule_ProvidesAddBoxPresenterFactory(viewProvider);
  }

  public static AddBoxPresenter proxyProvidesAddBoxPresenter(AddBoxView view) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive a null presenter.
    return Preconditions.checkNotNull(
        AddBoxModule.providesAddBoxPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
