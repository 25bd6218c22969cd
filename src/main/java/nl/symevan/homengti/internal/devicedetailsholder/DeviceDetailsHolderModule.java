/*
 * Supplies the holder's presenter through ViewModelUtils.provider for the given view, with
 * DeviceDetailsHolderPresenter::new as the factory and the presenter class as the lookup key.
 */
package nl.symevan.homengti.internal.devicedetailsholder;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class DeviceDetailsHolderModule {

    @Provides
    static DeviceDetailsHolderPresenter provideDeviceDetailsHolderPresenter(DeviceDetailsHolderView deviceDetailsHolderView) {
        return ViewModelUtils.provider(deviceDetailsHolderView, DeviceDetailsHolderPresenter::new).get(DeviceDetailsHolderPresenter.class);
    }

}
