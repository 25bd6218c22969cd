/*
 * Supplies the analytics dependency to a DialogLoadingView. Each injectMembers call gets a value
 * from the provider and passes it to the base dialog fragment's injector.
 */
package nl.symevan.homengti.internal.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseDialogFragment_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DialogLoadingView_MembersInjector implements MembersInjector<DialogLoadingView> {
  private final Provider<Analytics> analyticsProvider;

  public DialogLoadingView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DialogLoadingView> create(Provider<Analytics> analyticsProvider) {
    return new DialogLoadingView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DialogLoadingView instance) {
    // Only the dependency declared for the base class is injected. DialogLoadingView adds none of
    // its own.
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
