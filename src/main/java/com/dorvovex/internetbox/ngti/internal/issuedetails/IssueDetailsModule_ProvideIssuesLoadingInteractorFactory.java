/*
 * Dagger factory for IssuesLoadingInteractor that lives with the issue details module: get
 * resolves an InternetBoxApi and Settings from their providers and passes them to the static
 * proxy, which delegates to IssueDetailsModule.provideIssuesLoadingInteractor.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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
    // Both providers are called on every get, and a new interactor comes back each time because
    // the factory keeps no instance.
    return proxyProvideIssuesLoadingInteractor(internetBoxApiProvider.get(), settingsProvider.get());
  }

  public static IssueDetailsModule_ProvideIssuesLoadingInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<Settings> settingsProvider) {
    return new IssueDetailsModule_ProvideIssuesLoadingInteractorFactory(internetBoxApiProvider, settingsProvider);
  }

  public static IssuesLoadingInteractor proxyProvideIssuesLoadingInteractor(
      InternetBoxApi internetBoxApi, Settings settings) {
    // Throws a NullPointerException with this message if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(IssueDetailsModule.provideIssuesLoadingInteractor(internetBoxApi, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
