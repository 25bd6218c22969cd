/*
 * Dagger members injector for InstallationPackageView that holds three providers. injectMembers
 * fills the analytics field first through BaseView's injector, then sets the presenter and the
 * coordinator by direct field assignment. The static inject methods write package-private fields,
 * which is why this class sits in the view's package.
 */
package com.dorvovex.internetbox.ngti.internal.installationpackage;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationPackageView_MembersInjector implements MembersInjector<InstallationPackageView> {
  /**
   * Supplies the Analytics instance handed to BaseView_MembersInjector for the inherited field.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<InstallationPackagePresenter> installationPackagePresenterProvider;

  private final Provider<InstallationPackageCoordinator> installationPackageCoordinatorProvider;

  public InstallationPackageView_MembersInjector(Provider<Analytics> analyticsProvider,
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
    // Each injectMembers call invokes get on every provider, so whether the view receives shared
    // or fresh instances depends on how those providers are bound.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectInstallationPackagePresenter(instance, installationPackagePresenterProvider.get());
    injectInstallationPackageCoordinator(instance, installationPackageCoordinatorProvider.get());
  }

  /**
   * Being static, it can set one field without an injector instance; the value is assigned as is,
   * with no null check.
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
