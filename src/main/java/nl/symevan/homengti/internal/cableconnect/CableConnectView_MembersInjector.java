/*
 * Dagger members injector for CableConnectView. It sets the analytics field from the base view,
 * then the presenter and the coordinator, each from its own provider. The static inject methods
 * let other injectors set a single field.
 */
package nl.symevan.homengti.internal.cableconnect;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class CableConnectView_MembersInjector implements MembersInjector<CableConnectView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CableConnectPresenter> cableConnectPresenterProvider;

  private final Provider<CableConnectCoordinator> cableConnectCoordinatorProvider;

  public CableConnectView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<CableConnectPresenter> cableConnectPresenterProvider,
      Provider<CableConnectCoordinator> cableConnectCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.cableConnectPresenterProvider = cableConnectPresenterProvider;
    this.cableConnectCoordinatorProvider = cableConnectCoordinatorProvider;
  }

  public static MembersInjector<CableConnectView> create(
      Provider<Analytics> analyticsProvider,
      Provider<CableConnectPresenter> cableConnectPresenterProvider,
      Provider<CableConnectCoordinator> cableConnectCoordinatorProvider) {
    return new CableConnectView_MembersInjector(analyticsProvider, cableConnectPresenterProvider, cableConnectCoordinatorProvider);
  }

  @Override
  public void injectMembers(CableConnectView instance) {
    // The base-class analytics field is filled first, through BaseView's own injector, before this
    // class's two fields.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectCableConnectPresenter(instance, cableConnectPresenterProvider.get());
    injectCableConnectCoordinator(instance, cableConnectCoordinatorProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which is why the injector sits in the same package
   * as the view.
   */
  public static void injectCableConnectPresenter(CableConnectView instance,
      CableConnectPresenter cableConnectPresenter) {
    instance.cableConnectPresenter = cableConnectPresenter;
  }

  public static void injectCableConnectCoordinator(CableConnectView instance,
      CableConnectCoordinator cableConnectCoordinator) {
    instance.cableConnectCoordinator = cableConnectCoordinator;
  }
}
