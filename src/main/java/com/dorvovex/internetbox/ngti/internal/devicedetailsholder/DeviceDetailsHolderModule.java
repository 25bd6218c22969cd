/*
 * Dagger module whose one provider gets the container presenter from a ViewModel provider tied to
 * the given fragment, passing the no-argument constructor as factory.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetailsholder;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceDetailsHolderModule {
    @Provides
    static DeviceDetailsHolderPresenter provideDeviceDetailsHolderPresenter(DeviceDetailsHolderView topologyFragment) {
        return ViewModelUtils.provider(topologyFragment, DeviceDetailsHolderPresenter::new).get(DeviceDetailsHolderPresenter.class);
    }
}
