/*
 * Dagger module that supplies the rename interactor and this screen's presenter. The presenter
 * comes from ViewModelUtils.provider, tied to the view, and the lambda that captures settings is
 * the way to build one.
 */
package com.dorvovex.internetbox.ngti.internal.installationcomplete;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.devicename.DeviceSetNameInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class InstallationCompleteModule {
    @Provides
    static DeviceSetNameInteractor provideDeviceSetNameInteractor(InternetBoxApi internetBoxApi) {
        return new DeviceSetNameInteractor(internetBoxApi);
    }

    /**
     * The view must already exist, because the presenter is looked up against it by class.
     */
    @Provides
    static InstallationCompletePresenter provideInstallationCompletePresenter(InstallationCompleteView view, Settings settings) {
        return ViewModelUtils.provider(view, () -> new InstallationCompletePresenter(settings))
                .get(InstallationCompletePresenter.class);
    }
}
