/*
 * Dagger module that supplies the placement presenter as a ViewModel tied to the given view
 * through ViewModelUtils.viewModel.
 */
package nl.symevan.homengti.internal.deviceplacement;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class DevicePlacementModule {

    @Provides
    static DevicePlacementPresenter provideDevicePlacementPresenter(DevicePlacementView view) {
        return ViewModelUtils.viewModel(view, DevicePlacementPresenter.class);
    }

}
