/*
 * Sets the Analytics field that DialogConfirmationView inherits from its base dialog fragment,
 * taking a value from the provider on every injectMembers call. The dialog declares no injected
 * fields of its own, so this is the only injection done.
 */
package nl.symevan.homengti.internal.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseDialogFragment_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DialogConfirmationView_MembersInjector implements MembersInjector<DialogConfirmationView> {
  private final Provider<Analytics> analyticsProvider;

  public DialogConfirmationView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DialogConfirmationView> create(
      Provider<Analytics> analyticsProvider) {
    return new DialogConfirmationView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DialogConfirmationView instance) {
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
