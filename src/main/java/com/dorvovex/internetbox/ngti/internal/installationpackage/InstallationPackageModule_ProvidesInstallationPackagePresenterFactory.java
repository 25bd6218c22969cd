/*
 * Dagger factory for the installation package presenter: get pulls the view from its provider and
 * passes it to the static proxy, which calls InstallationPackageModule's provides method and
 * rejects a null result.
 */
package com.dorvovex.internetbox.ngti.internal.installationpackage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallationPackageModule_ProvidesInstallationPackagePresenterFactory implements Factory<InstallationPackagePresenter> {
  private final Provider<InstallationPackageView> viewProvider;

  public InstallationPackageModule_ProvidesInstallationPackagePresenterFactory(
      Provider<InstallationPackageView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public InstallationPackagePresenter get() {
    // Each call fetches the view afresh from the provider, and the factory itself caches no
    // presenter.
    return proxyProvidesInstallationPackagePresenter(viewProvider.get());
  }

  public static InstallationPackageModule_ProvidesInstallationPackagePresenterFactory create(
      Provider<InstallationPackageView> viewProvider) {
    return new InstallationPackageModule_ProvidesInstallationPackagePresenterFactory(viewProvider);
  }

  public static InstallationPackagePresenter proxyProvidesInstallationPackagePresenter(
      InstallationPackageView view) {
    // A null from the module method throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(InstallationPackageModule.providesInstallationPackagePresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
