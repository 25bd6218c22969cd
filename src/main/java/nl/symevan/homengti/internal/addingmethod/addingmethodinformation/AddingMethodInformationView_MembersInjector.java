/*
 * Dagger members injector for the information view. Its only injected field is analytics, which
 * lives in the base view. A fresh value is fetched from the provider on each injectMembers call
 * and set through BaseView_MembersInjector.
 */
package nl.symevan.homengti.internal.addingmethod.addingmethodinformation;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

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
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
