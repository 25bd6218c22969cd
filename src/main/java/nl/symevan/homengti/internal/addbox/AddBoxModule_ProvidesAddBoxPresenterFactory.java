/*
 * Turns a provider of AddBoxView into a factory for AddBoxPresenter by handing each resolved view
 * to AddBoxModule.
 */
package nl.symevan.homengti.internal.addbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddBoxModule_ProvidesAddBoxPresenterFactory implements Factory<AddBoxPresenter> {
  private final Provider<AddBoxView> viewProvider;

  public AddBoxModule_ProvidesAddBoxPresenterFactory(Provider<AddBoxView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Resolves the view again on every call and lets the module look up the presenter for it.
   */
  @Override
  public AddBoxPresenter get() {
    return proxyProvidesAddBoxPresenter(viewProvider.get());
  }

  public static AddBoxModule_ProvidesAddBoxPresenterFactory create(
      Provider<AddBoxView> viewProvider) {
    return new AddBoxModule_ProvidesAddBoxPresenterFactory(viewProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null, so callers
   * never receive a null presenter.
   */
  public static AddBoxPresenter proxyProvidesAddBoxPresenter(AddBoxView view) {
    return Preconditions.checkNotNull(AddBoxModule.providesAddBoxPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
