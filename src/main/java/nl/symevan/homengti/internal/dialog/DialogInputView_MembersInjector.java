/*
 * Supplies the analytics dependency to a DialogInputView. Each injectMembers call gets a value
 * from the provider and passes it to the base dialog fragment's injector.
 */
package nl.symevan.homengti.internal.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseDialogFragment_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DialogInputView_MembersInjector implements MembersInjector<DialogInputView> {
  private final Provider<Analytics> analyticsProvider;

  public DialogInputView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DialogInputView> create(Provider<Analytics> analyticsProvider) {
    return new DialogInputView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DialogInputView instance) {
    // Only the dependency declared for the base class is injected. DialogInputView adds none of
    // its own.
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
