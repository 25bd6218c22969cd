/*
 * Gives DialogView its Analytics dependency: on each injectMembers call it takes a value from the
 * provider and passes it to the base-class injector, which sets the field BaseDialogFragment
 * declares.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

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
    // The provider is queried on every injection, not once when the injector is built.
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
