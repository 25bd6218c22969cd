/*
 * Dagger factory for IssueDetailsInteractor: get takes an InternetBoxApi from its provider and
 * calls the static proxy, which delegates to IssueDetailsModule.provideIssueDetailsInteractor and
 * throws if that returns null.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailsModule_ProvideIssueDetailsInteractorFactory implements Factory<IssueDetailsInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public IssueDetailsModule_ProvideIssueDetailsInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public IssueDetailsInteractor get() {
    // Nothing is cached here, so each get call builds a new interactor around whatever the API
    // provider returns.
    return proxyProvideIssueDetailsInteractor(internetBoxApiProvider.get());
  }

  public static IssueDetailsModule_ProvideIssueDetailsInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new IssueDetailsModule_ProvideIssueDetailsInteractorFactory(internetBoxApiProvider);
  }

  public static IssueDetailsInteractor proxyProvideIssueDetailsInteractor(
      InternetBoxApi internetBoxApi) {
    // checkNotNull throws a NullPointerException carrying this message rather than returning null.
    return Preconditions.checkNotNull(IssueDetailsModule.provideIssueDetailsInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
