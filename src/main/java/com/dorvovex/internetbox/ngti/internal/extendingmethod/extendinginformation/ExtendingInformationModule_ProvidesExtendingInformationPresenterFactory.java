/*
 * Dagger factory that makes an ExtendingInformationPresenter on each get call. It takes the
 * current view from its provider, passes it to the module's static provides method and rejects a
 * null result.
 */
package com.dorvovex.internetbox.ngti.internal.extendingmethod.extendinginformation;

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
    // The view provider is queried on every get, so each call works with whatever view the
    // provider yields at that moment.
    return proxyProvidesExtendingInformationPresenter(viewProvider.get());
  }

  public static ExtendingInformationModule_ProvidesExtendingInformationPresenterFactory create(
      Provider<ExtendingInformationView> viewProvider) {
    return new ExtendingInformationModule_ProvidesExtendingInformationPresenterFactory(viewProvider);
  }

  public static ExtendingInformationPresenter proxyProvidesExtendingInformationPresenter(
      ExtendingInformationView view) {
    // A null from the module method becomes a NullPointerException with this message, because the
    // provides method is not marked @Nullable.
    return Preconditions.checkNotNull(ExtendingInformationModule.providesExtendingInformationPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
