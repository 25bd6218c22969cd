/*
 * Dagger module for the loading screen. The interactor is created from the box API and client, and
 * the presenter is obtained through a ViewModel provider built for the loading fragment.
 */
package nl.symevan.homengti.internal.fulldeviceloading;

import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class FullDeviceLoadingModule {

    @Provides
    static FullDeviceLoadingInteractor provideFullDeviceLoadingInteractor(InternetBoxApi internetBoxApi,
                                                                          NHClient nhClient) {
        return new FullDeviceLoadingInteractor(internetBoxApi, nhClient);
    }

    @Provides
    static FullDeviceLoadingPresenter provideFullDeviceLoadingPresenter(FullDeviceLoadingView fragment,
                                                                        FullDeviceLoadingInteractor fullDeviceLoadingInteractor) {
        // The lambda is the factory the provider uses when it has to create the presenter, and get
        // looks the presenter up by class.
        return ViewModelUtils.provider(fragment, () -> new FullDeviceLoadingPresenter(fullDeviceLoadingInteractor))
                .get(FullDeviceLoadingPresenter.class);
    }

}
