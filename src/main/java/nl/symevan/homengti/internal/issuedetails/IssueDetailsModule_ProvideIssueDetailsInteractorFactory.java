/*
 * Dagger Factory for IssueDetailsInteractor. Each get takes the current InternetBoxApi from its
 * Provider and builds a new interactor through IssueDetailsModule.provideIssueDetailsInteractor.
 */
package nl.symevan.homengti.internal.issuedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class IssueDetailsModule_ProvideIssueDetailsInteractorFactory implements Factory<IssueDetailsInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public IssueDetailsModule_ProvideIssueDetailsInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public IssueDetailsInteractor get() {
    return proxyProvideIssueDetailsInteractor(internetBoxApiProvider.get());
  }

  public static IssueDetailsModule_ProvideIssueDetailsInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new IssueDetailsModule_ProvideIssueDetailsInteractorFactory(internetBoxApiProvider);
  }

  public static IssueDetailsInteractor proxyProvideIssueDetailsInteractor(
      InternetBoxApi internetBoxApi) {
    // checkNotNull turns a null from the module method into a NullPointerException that carries
    // this message, because the binding is not @Nullable.
    return Preconditions.checkNotNull(IssueDetailsModule.provideIssueDetailsInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
