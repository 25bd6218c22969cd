/*
 * Builds an IssuesLoadingInteractor from the box API and settings providers by calling
 * AddingMethodModule. Each get() resolves both providers and returns a new interactor, with no
 * caching.
 */
package nl.symevan.homengti.internal.addingmethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class AddingMethodModule_ProvideIssuesLoadingInteractorFactory implements Factory<IssuesLoadingInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  private final Provider<Settings> settingsProvider;

  public AddingMethodModule_ProvideIssuesLoadingInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<Settings> settingsProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Both providers are queried again on every call, so two calls give two separate interactors.
   */
  @Override
  public IssuesLoadingInteractor get() {
    return proxyProvideIssuesLoadingInteractor(internetBoxApiProvider.get(), settingsProvider.get());
  }

  public static AddingMethodModule_ProvideIssuesLoadingInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<Settings> settingsProvider) {
    return new AddingMethodModule_ProvideIssuesLoadingInteractorFactory(internetBoxApiProvider, settingsProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null.
   */
  public static IssuesLoadingInteractor proxyProvideIssuesLoadingInteractor(
      InternetBoxApi internetBoxApi, Settings settings) {
    return Preconditions.checkNotNull(AddingMethodModule.provideIssuesLoadingInteractor(internetBoxApi, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
