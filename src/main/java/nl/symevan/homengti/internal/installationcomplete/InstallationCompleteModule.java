/*
 * Dagger module for the installation-complete screen that supplies its presenter and a
 * DeviceSetNameInteractor built on the box API.
 */
package nl.symevan.homengti.internal.installationcomplete;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.devicename.DeviceSetNameInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class InstallationCompleteModule {
    @Provides
    static InstallationCompletePresenter provideInstallationCompletePresenter(InstallationCompleteView view, Settings settings) {
        // The presenter is obtained from ViewModelUtils, keyed to the view and the presenter
        // class; the lambda only says how to build one from the current settings.
        return ViewModelUtils.provider(view, () -> new InstallationCompletePresenter(settings))
                .get(InstallationCompletePresenter.class);
    }

    @Provides
    static DeviceSetNameInteractor provideDeviceSetNameInteractor(InternetBoxApi internetBoxApi) {
        return new DeviceSetNameInteractor(internetBoxApi);
    }
}
