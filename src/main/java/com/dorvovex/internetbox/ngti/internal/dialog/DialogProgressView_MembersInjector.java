/*
 * Gives DialogProgressView its Analytics dependency: on each injectMembers call it takes a value
 * from the provider and passes it to the base-class injector, which sets the field declared on
 * BaseDialogFragment.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogProgressView_MembersInjector implements MembersInjector<DialogProgressView> {
  private final Provider<Analytics> analyticsProvider;

  public DialogProgressView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DialogProgressView> create(Provider<Analytics> analyticsProvider) {
    return new DialogProgressView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DialogProgressView instance) {
    // The provider is queried on every injection, not once at construction.
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
