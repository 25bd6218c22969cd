/*
 * Fills the injectable fields of an InstallationCompleteView. injectMembers takes one value from
 * each of three providers, passes analytics to BaseView_MembersInjector first, and then sets the
 * presenter and coordinator fields. The static inject methods write those package-visible fields
 * directly. The view reads both fields in onViewCreated, initHeaderFooter and onBackPressed, so
 * injection has to finish before any of those run.
 */
package nl.symevan.homengti.internal.installationcomplete;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class InstallationCompleteView_MembersInjector implements MembersInjector<InstallationCompleteView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<InstallationCompletePresenter> installationCompletePresenterProvider;

  private final Provider<InstallationCompleteCoordinator> installationCompleteCoordinatorProvider;

  public InstallationCompleteView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<InstallationCompletePresenter> installationCompletePresenterProvider,
      Provider<InstallationCompleteCoordinator> installationCompleteCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.installationCompletePresenterProvider = installationCompletePresenterProvider;
    this.installationCompleteCoordinatorProvider = installationCompleteCoordinatorProvider;
  }

  public static MembersInjector<InstallationCompleteView> create(
      Provider<Analytics> analyticsProvider,
      Provider<InstallationCompletePresenter> installationCompletePresenterProvider,
      Provider<InstallationCompleteCoordinator> installationCompleteCoordinatorProvider) {
    return new InstallationCompleteView_MembersInjector(analyticsProvider, installationCompletePresenterProvider, installationCompleteCoordinatorProvider);
  }

  @Override
  public void injectMembers(InstallationCompleteView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Each injectMembers call invokes get on every provider again, so injecting the same view
    // twice can replace its presenter and coordinator.
    injectInstallationCompletePresenter(instance, installationCompletePresenterProvider.get());
    injectInstallationCompleteCoordinator(instance, installationCompleteCoordinatorProvider.get());
  }

  public static void injectInstallationCompletePresenter(InstallationCompleteView instance,
      InstallationCompletePresenter installationCompletePresenter) {
    // Public and static, so a caller can set this one field without the others.
    instance.installationCompletePresenter = installationCompletePresenter;
  }

  public static void injectInstallationCompleteCoordinator(InstallationCompleteView instance,
      InstallationCompleteCoordinator installationCompleteCoordinator) {
    instance.installationCompleteCoordinator = installationCompleteCoordinator;
  }
}
