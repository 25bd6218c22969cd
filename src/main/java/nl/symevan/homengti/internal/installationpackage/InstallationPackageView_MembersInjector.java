/*
 * Fills the @Inject fields of an InstallationPackageView from three Providers. The analytics field
 * declared on BaseView is set through BaseView_MembersInjector, and then the presenter and
 * coordinator fields are assigned directly. Direct field writes work because this class shares the
 * view's package and those fields are package-private.
 */
package nl.symevan.homengti.internal.installationpackage;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class InstallationPackageView_MembersInjector implements MembersInjector<InstallationPackageView> {
  /**
   * One Provider per injected field, and each is asked for a value on every injectMembers call.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<InstallationPackagePresenter> installationPackagePresenterProvider;

  private final Provider<InstallationPackageCoordinator> installationPackageCoordinatorProvider;

  public InstallationPackageView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<InstallationPackagePresenter> installationPackagePresenterProvider,
      Provider<InstallationPackageCoordinator> installationPackageCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.installationPackagePresenterProvider = installationPackagePresenterProvider;
    this.installationPackageCoordinatorProvider = installationPackageCoordinatorProvider;
  }

  public static MembersInjector<InstallationPackageView> create(
      Provider<Analytics> analyticsProvider,
      Provider<InstallationPackagePresenter> installationPackagePresenterProvider,
      Provider<InstallationPackageCoordinator> installationPackageCoordinatorProvider) {
    return new InstallationPackageView_MembersInjector(analyticsProvider, installationPackagePresenterProvider, installationPackageCoordinatorProvider);
  }

  @Override
  public void injectMembers(InstallationPackageView instance) {
    // Superclass fields are injected first, then this class's own, in the same order the three
    // providers are passed to the constructor.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectInstallationPackagePresenter(instance, installationPackagePresenterProvider.get());
    injectInstallationPackageCoordinator(instance, installationPackageCoordinatorProvider.get());
  }

  /**
   * These static setters let a single field be injected on an existing view without running a full
   * injectMembers pass.
   */
  public static void injectInstallationPackagePresenter(InstallationPackageView instance,
      InstallationPackagePresenter installationPackagePresenter) {
    instance.installationPackagePresenter = installationPackagePresenter;
  }

  public static void injectInstallationPackageCoordinator(InstallationPackageView instance,
      InstallationPackageCoordinator installationPackageCoordinator) {
    instance.installationPackageCoordinator = installationPackageCoordinator;
  }
}
