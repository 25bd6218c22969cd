/*
 * Turns the module's issues-loader method into an injection factory. get fetches the API and the
 * settings from their providers and builds a new IssuesLoadingInteractor from them on every call,
 * so this factory never shares a loader between callers.
 */
package com.dorvovex.internetbox.ngti.internal.addingmethod;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddingMethodModule_ProvideIssuesLoadingInteractorFactory implements Factory<IssuesLoadingInteractor> {

  private final Provider<InternetBoxApi> internetBoxApiProvider;

  private final Provider<Settings> settingsProvider;

  public AddingMethodModule_ProvideIssuesLoadingInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<Settings> settingsProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public IssuesLoadingInteractor get() {
    return proxyProvideIssuesLoadingInteractor(internetBoxApiProvider.get(), settingsProvider.get());
  }

  /**
   * Static entry point that only builds the factory around the two providers.
   */
  public static AddingMethodModule_ProvideIssuesLoadingInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<Settings> settingsProvider) {
    return new AddingMethodModule_ProvideIssuesLoadingInteractorFactory(internetBoxApiProvider, settingsProvider);
  }

  public static IssuesLoadingInteractor proxyProvideIssuesLoadingInteractor(
      InternetBoxApi internetBoxApi, Settings settings) {
    // A null from the module ends in a NullPointerException with this message, rather than a null
    // loader reaching a presenter.
    return Preconditions.checkNotNull(
        AddingMethodModule.provideIssuesLoadingInteractor(internetBoxApi, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
