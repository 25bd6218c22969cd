/*
 * Supplies the Dagger binding for InstallationPackagePresenter. The presenter is obtained through
 * ViewModelUtils.viewModel for the given view, not built with new.
 */
package nl.symevan.homengti.internal.installationpackage;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public abstract class InstallationPackageModule {

    @Provides
    static InstallationPackagePresenter providesInstallationPackagePresenter(InstallationPackageView view) {
        return ViewModelUtils.viewModel(view, InstallationPackagePresenter.class);
    }
}
