/*
 * Fills the view's injected fields from three Dagger providers. create builds the injector. Each
 * injectMembers call takes one value from every provider and assigns the analytics field through
 * the base view's injector, then the presenter, then the coordinator. The static inject methods
 * write package-visible fields directly, so those fields cannot be private.
 */
package nl.symevan.homengti.internal.wlantestimprovement;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class WlanTestImprovementView_MembersInjector implements MembersInjector<WlanTestImprovementView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<WlanTestImprovementPresenter> wlanTestImprovementPresenterProvider;

  private final Provider<WlanTestImprovementCoordinator> wlanTestImprovementCoordinatorProvider;

  public WlanTestImprovementView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<WlanTestImprovementPresenter> wlanTestImprovementPresenterProvider,
      Provider<WlanTestImprovementCoordinator> wlanTestImprovementCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wlanTestImprovementPresenterProvider = wlanTestImprovementPresenterProvider;
    this.wlanTestImprovementCoordinatorProvider = wlanTestImprovementCoordinatorProvider;
  }

  public static MembersInjector<WlanTestImprovementView> create(
      Provider<Analytics> analyticsProvider,
      Provider<WlanTestImprovementPresenter> wlanTestImprovementPresenterProvider,
      Provider<WlanTestImprovementCoordinator> wlanTestImprovementCoordinatorProvider) {
    return new WlanTestImprovementView_MembersInjector(analyticsProvider, wlanTestImprovementPresenterProvider, wlanTestImprovementCoordinatorProvider);
  }

  @Override
  public void injectMembers(WlanTestImprovementView instance) {
    // The analytics field belongs to the base view, so its own injector sets it; this runs before
    // the subclass fields.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWlanTestImprovementPresenter(instance, wlanTestImprovementPresenterProvider.get());
    injectWlanTestImprovementCoordinator(instance, wlanTestImprovementCoordinatorProvider.get());
  }

  /**
   * Usable on its own to set just the presenter, for example when the other fields are already
   * filled.
   */
  public static void injectWlanTestImprovementPresenter(WlanTestImprovementView instance,
      WlanTestImprovementPresenter wlanTestImprovementPresenter) {
    instance.wlanTestImprovementPresenter = wlanTestImprovementPresenter;
  }

  public static void injectWlanTestImprovementCoordinator(WlanTestImprovementView instance,
      WlanTestImprovementCoordinator wlanTestImprovementCoordinator) {
    instance.wlanTestImprovementCoordinator = wlanTestImprovementCoordinator;
  }
}
