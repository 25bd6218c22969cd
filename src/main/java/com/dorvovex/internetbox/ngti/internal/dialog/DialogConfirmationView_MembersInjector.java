/*
 * Injects the Analytics dependency into a DialogConfirmationView by delegating to the base dialog
 * fragment's injector.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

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
    // The provider is queried on each injection rather than once at construction.
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
