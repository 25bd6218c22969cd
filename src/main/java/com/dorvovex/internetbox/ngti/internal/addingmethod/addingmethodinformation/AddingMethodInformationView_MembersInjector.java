/*
 * Injects an AddingMethodInformationView. Its only injected dependency is analytics, set through
 * the base view's injector.
 */
package com.dorvovex.internetbox.ngti.internal.addingmethod.addingmethodinformation;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddingMethodInformationView_MembersInjector implements MembersInjector<AddingMethodInformationView> {
  private final Provider<Analytics> analyticsProvider;

  public AddingMethodInformationView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AddingMethodInformationView> create(
      Provider<Analytics> analyticsProvider) {
    return new AddingMethodInformationView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AddingMethodInformationView instance) {
    // The provider is called on every injection, so the scope of the Analytics binding decides
    // whether views share one instance. In AnalyticsModule that binding is marked @Singleton.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
