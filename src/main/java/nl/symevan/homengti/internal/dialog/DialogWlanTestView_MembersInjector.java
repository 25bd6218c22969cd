/*
 * Dagger members injector that supplies the Analytics instance a DialogWlanTestView inherits from
 * its base dialog fragment.
 */
package nl.symevan.homengti.internal.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseDialogFragment_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DialogWlanTestView_MembersInjector implements MembersInjector<DialogWlanTestView> {
  private final Provider<Analytics> analyticsProvider;

  public DialogWlanTestView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DialogWlanTestView> create(
      Provider<Analytics> analyticsProvider) {
    return new DialogWlanTestView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DialogWlanTestView instance) {
    // The provider is asked for a value on every injection, and the base class's injector performs
    // the actual field assignment.
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
