/*
 * Dagger module that supplies the DevicePlacementPresenter for a DevicePlacementView by obtaining
 * it through ViewModelUtils.viewModel, keyed on the presenter class.
 */
package com.dorvovex.internetbox.ngti.internal.deviceplacement;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class DevicePlacementModule {

    @Provides
    static DevicePlacementPresenter provideDevicePlacementPresenter(DevicePlacementView view){
        return ViewModelUtils.viewModel(view, DevicePlacementPresenter.class);
    }
}
