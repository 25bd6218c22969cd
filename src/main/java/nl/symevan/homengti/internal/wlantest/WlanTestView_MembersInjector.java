/*
 * Dagger member injector for WlanTestView. It holds one provider per injected field, and
 * injectMembers fills the analytics field inherited from BaseView, then the presenter and
 * coordinator fields. Each provider's get() is called once per injection, so the scope behind a
 * provider decides whether views share an instance.
 */
package nl.symevan.homengti.internal.wlantest;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class WlanTestView_MembersInjector implements MembersInjector<WlanTestView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<WlanTestPresenter> wlanTestPresenterProvider;

  private final Provider<WlanTestCoordinator> wlanTestCoordinatorProvider;

  public WlanTestView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<WlanTestPresenter> wlanTestPresenterProvider,
      Provider<WlanTestCoordinator> wlanTestCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wlanTestPresenterProvider = wlanTestPresenterProvider;
    this.wlanTestCoordinatorProvider = wlanTestCoordinatorProvider;
  }

  public static MembersInjector<WlanTestView> create(Provider<Analytics> analyticsProvider,
      Provider<WlanTestPresenter> wlanTestPresenterProvider,
      Provider<WlanTestCoordinator> wlanTestCoordinatorProvider) {
    return new WlanTestView_MembersInjector(analyticsProvider, wlanTestPresenterProvider, wlanTestCoordinatorProvider);
  }

  @Override
  public void injectMembers(WlanTestView instance) {
    // The base class field is set first, through BaseView's own injector, before this class's
    // fields.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWlanTestPresenter(instance, wlanTestPresenterProvider.get());
    injectWlanTestCoordinator(instance, wlanTestCoordinatorProvider.get());
  }

  /**
   * Public and static so other Dagger code can set this one field directly; it writes the
   * package-private field without any checks.
   */
  public static void injectWlanTestPresenter(WlanTestView instance,
      WlanTestPresenter wlanTestPresenter) {
    instance.wlanTestPresenter = wlanTestPresenter;
  }

  public static void injectWlanTestCoordinator(WlanTestView instance,
      WlanTestCoordinator wlanTestCoordinator) {
    instance.wlanTestCoordinator = wlanTestCoordinator;
  }
}
