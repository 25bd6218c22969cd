/*
 * Injects the single field that DialogInputView receives through dependency injection, the
 * analytics object declared on the base dialog fragment. The provider's get() runs on each
 * injectMembers call.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogInputView_MembersInjector implements MembersInjector<DialogInputView> {
  private final Provider<Analytics> analyticsProvider;

  public DialogInputView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory equivalent to the constructor; the provider is not called until injection.
   */
  public static MembersInjector<DialogInputView> create(
      Provider<Analytics> analyticsProvider) {
    return new DialogInputView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DialogInputView instance) {
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
