/*
 * Fills the injected fields of a BoosterErrorNotSupportedView. injectMembers sets analytics
 * through the BaseView injector helper first, then the presenter. Both providers are asked again
 * on each injection.
 */
package nl.symevan.homengti.internal.booster.error;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterErrorNotSupportedView_MembersInjector implements MembersInjector<BoosterErrorNotSupportedView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterErrorPresenter> presenterProvider;

  public BoosterErrorNotSupportedView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterErrorPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterErrorNotSupportedView> create(
      Provider<Analytics> analyticsProvider, Provider<BoosterErrorPresenter> presenterProvider) {
    return new BoosterErrorNotSupportedView_MembersInjector(analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BoosterErrorNotSupportedView instance) {
    // Analytics belongs to BaseView, so it is set through that class's helper before this class's
    // presenter field.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BoosterErrorNotSupportedView instance,
      BoosterErrorPresenter presenter) {
    // Writes the package-private field directly, which works only because this injector shares the
    // view's package.
    instance.presenter = presenter;
  }
}
