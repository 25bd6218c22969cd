/*
 * Sets the Analytics field that DialogGroupingView inherits from its base dialog fragment, with a
 * value from the provider on every injectMembers call. The dialog has no injected fields of its
 * own, so nothing else is injected.
 */
package nl.symevan.homengti.internal.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseDialogFragment_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DialogGroupingView_MembersInjector implements MembersInjector<DialogGroupingView> {
  private final Provider<Analytics> analyticsProvider;

  public DialogGroupingView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DialogGroupingView> create(Provider<Analytics> analyticsProvider) {
    return new DialogGroupingView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DialogGroupingView instance) {
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
