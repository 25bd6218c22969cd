/*
 * Builds an AddingMethodPresenter from three providers: the view, the settings and the issues
 * interactor. Each get() resolves all three again and passes them to AddingMethodModule. Through
 * the module's interactor method, that means a new interactor is built even when the presenter for
 * the view already exists.
 */
package nl.symevan.homengti.internal.addingmethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;

public final class AddingMethodModule_ProvideAddingMethodPresenterFactory implements Factory<AddingMethodPresenter> {
  private final Provider<AddingMethodView> viewProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<IssuesLoadingInteractor> issuesLoadingInteractorProvider;

  public AddingMethodModule_ProvideAddingMethodPresenterFactory(
      Provider<AddingMethodView> viewProvider, Provider<Settings> settingsProvider,
      Provider<IssuesLoadingInteractor> issuesLoadingInteractorProvider) {
    this.viewProvider = viewProvider;
    this.settingsProvider = settingsProvider;
    this.issuesLoadingInteractorProvider = issuesLoadingInteractorProvider;
  }

  /**
   * Resolves all three providers on every call, in the order view, settings, interactor.
   */
  @Override
  public AddingMethodPresenter get() {
    return proxyProvideAddingMethodPresenter(viewProvider.get(), settingsProvider.get(), issuesLoadingInteractorProvider.get());
  }

  public static AddingMethodModule_ProvideAddingMethodPresenterFactory create(
      Provider<AddingMethodView> viewProvider, Provider<Settings> settingsProvider,
      Provider<IssuesLoadingInteractor> issuesLoadingInteractorProvider) {
    return new AddingMethodModule_ProvideAddingMethodPresenterFactory(viewProvider, settingsProvider, issuesLoadingInteractorProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null.
   */
  public static AddingMethodPresenter proxyProvideAddingMethodPresenter(AddingMethodView view,
      Settings settings, IssuesLoadingInteractor issuesLoadingInteractor) {
    return Preconditions.checkNotNull(AddingMethodModule.provideAddingMethodPresenter(view, settings, issuesLoadingInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
