/*
 * Dagger Factory that yields an InstallationPackagePresenter on each get. It takes the view from
 * its Provider and routes it through InstallationPackageModule's provides method.
 */
package nl.symevan.homengti.internal.installationpackage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallationPackageModule_ProvidesInstallationPackagePresenterFactory implements Factory<InstallationPackagePresenter> {
  private final Provider<InstallationPackageView> viewProvider;

  public InstallationPackageModule_ProvidesInstallationPackagePresenterFactory(
      Provider<InstallationPackageView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * The view is fetched from viewProvider on every call, and whatever the module method returns
   * for it becomes the result.
   */
  @Override
  public InstallationPackagePresenter get() {
    return proxyProvidesInstallationPackagePresenter(viewProvider.get());
  }

  public static InstallationPackageModule_ProvidesInstallationPackagePresenterFactory create(
      Provider<InstallationPackageView> viewProvider) {
    return new InstallationPackageModule_ProvidesInstallationPackagePresenterFactory(viewProvider);
  }

  public static InstallationPackagePresenter proxyProvidesInstallationPackagePresenter(
      InstallationPackageView view) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(InstallationPackageModule.providesInstallationPackagePresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
