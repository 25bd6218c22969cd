/*
 * Dagger module that supplies the installation package presenter, obtained from
 * ViewModelUtils.viewModel for the given view instead of being constructed here.
 */
package com.dorvovex.internetbox.ngti.internal.installationpackage;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class InstallationPackageModule {

    @Provides
    static InstallationPackagePresenter providesInstallationPackagePresenter(InstallationPackageView view) {
        return ViewModelUtils.viewModel(view, InstallationPackagePresenter.class);
    }

}
