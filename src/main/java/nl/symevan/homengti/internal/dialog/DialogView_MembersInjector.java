/*
 * Dagger members injector that sets the Analytics dependency a DialogView inherits from its base
 * dialog fragment.
 */
package nl.symevan.homengti.internal.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseDialogFragment_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DialogView_MembersInjector implements MembersInjector<DialogView> {
  private final Provider<Analytics> analyticsProvider;

  public DialogView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DialogView> create(Provider<Analytics> analyticsProvider) {
    return new DialogView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DialogView instance) {
    // Delegates the assignment to the base class's injector, requesting a value from the provider
    // on each call.
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
