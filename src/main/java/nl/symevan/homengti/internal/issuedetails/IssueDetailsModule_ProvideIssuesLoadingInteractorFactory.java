/*
 * Dagger Factory for IssuesLoadingInteractor. get reads InternetBoxApi and Settings from their
 * Providers and passes them to IssueDetailsModule.provideIssuesLoadingInteractor, which constructs
 * a new interactor on each call.
 */
package nl.symevan.homengti.internal.issuedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class IssueDetailsModule_ProvideIssuesLoadingInteractorFactory implements Factory<IssuesLoadingInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  private final Provider<Settings> settingsProvider;

  public IssueDetailsModule_ProvideIssuesLoadingInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<Settings> settingsProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public IssuesLoadingInteractor get() {
    // Both providers are consulted on every get, so the interactor always receives the values they
    // supply at that moment.
    return proxyProvideIssuesLoadingInteractor(internetBoxApiProvider.get(), settingsProvider.get());
  }

  public static IssueDetailsModule_ProvideIssuesLoadingInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<Settings> settingsProvider) {
    return new IssueDetailsModule_ProvideIssuesLoadingInteractorFactory(internetBoxApiProvider, settingsProvider);
  }

  public static IssuesLoadingInteractor proxyProvideIssuesLoadingInteractor(
      InternetBoxApi internetBoxApi, Settings settings) {
    // A null from the module method fails here with a NullPointerException and this message,
    // instead of reaching the injection site.
    return Preconditions.checkNotNull(IssueDetailsModule.provideIssuesLoadingInteractor(internetBoxApi, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
