/*
 * Dagger members injector that fills the Analytics dependency a DialogProgressView inherits from
 * its base dialog fragment, taking it from a supplied provider.
 */
package nl.symevan.homengti.internal.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseDialogFragment_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DialogProgressView_MembersInjector implements MembersInjector<DialogProgressView> {
  private final Provider<Analytics> analyticsProvider;

  public DialogProgressView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DialogProgressView> create(
      Provider<Analytics> analyticsProvider) {
    return new DialogProgressView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DialogProgressView instance) {
    // get() runs on every injection, so whether dialogs share one Analytics instance depends on
    // how the provider is bound; the base class's injector does the field assignment.
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
