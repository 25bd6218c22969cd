/*
 * Dagger members injector for ExtendingInformationView: it holds one provider per injected field,
 * and injectMembers fills the analytics field through BaseView_MembersInjector before setting the
 * presenter and coordinator fields directly. The static inject methods let other injection code
 * set a single field without going through a provider.
 */
package nl.symevan.homengti.internal.extendingmethod.extendinginformation;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class ExtendingInformationView_MembersInjector implements MembersInjector<ExtendingInformationView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ExtendingInformationPresenter> extendingInformationPresenterProvider;

  private final Provider<ExtendingInformationCoordinator> extendingInformationCoordinatorProvider;

  public ExtendingInformationView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ExtendingInformationPresenter> extendingInformationPresenterProvider,
      Provider<ExtendingInformationCoordinator> extendingInformationCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.extendingInformationPresenterProvider = extendingInformationPresenterProvider;
    this.extendingInformationCoordinatorProvider = extendingInformationCoordinatorProvider;
  }

  /**
   * Only wraps the three providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<ExtendingInformationView> create(
      Provider<Analytics> analyticsProvider,
      Provider<ExtendingInformationPresenter> extendingInformationPresenterProvider,
      Provider<ExtendingInformationCoordinator> extendingInformationCoordinatorProvider) {
    return new ExtendingInformationView_MembersInjector(analyticsProvider, extendingInformationPresenterProvider, extendingInformationCoordinatorProvider);
  }

  @Override
  public void injectMembers(ExtendingInformationView instance) {
    // The analytics field belongs to the base view, so it is set through BaseView_MembersInjector
    // instead of here; each provider is queried once per injectMembers call.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectExtendingInformationPresenter(instance, extendingInformationPresenterProvider.get());
    injectExtendingInformationCoordinator(instance, extendingInformationCoordinatorProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class sits in the
   * view's package.
   */
  public static void injectExtendingInformationPresenter(ExtendingInformationView instance,
      ExtendingInformationPresenter extendingInformationPresenter) {
    instance.extendingInformationPresenter = extendingInformationPresenter;
  }

  public static void injectExtendingInformationCoordinator(ExtendingInformationView instance,
      ExtendingInformationCoordinator extendingInformationCoordinator) {
    instance.extendingInformationCoordinator = extendingInformationCoordinator;
  }
}
