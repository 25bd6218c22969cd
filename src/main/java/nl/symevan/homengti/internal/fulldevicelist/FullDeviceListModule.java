/*
 * Dagger module that supplies the full device list screen's loading interactor, file interactor
 * and presenter from the network API, the client and the view it is given.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class FullDeviceListModule {

  @Provides
  static FullDeviceLoadingInteractor provideFullDeviceLoadingInteractor(InternetBoxApi internetBoxApi,
                                                                        NHClient nhClient) {

    return new FullDeviceLoadingInteractor(internetBoxApi, nhClient);
  }

  @Provides
  static FileInteractor<FullDeviceListViewItem> provideFileInteractor() {
    return new FileInteractor<>();
  }

  @Provides
  static FullDeviceListPresenter provideFullDeviceListPresenter(FullDeviceListView view,
                                                                FullDeviceLoadingInteractor deviceLoadingInteractor,
                                                                FileInteractor<FullDeviceListViewItem> fileInteractor,
                                                                NHClient nhClient) {


    // The presenter is fetched through ViewModelUtils.provider keyed by its class; the lambda
    // passes both interactors, the view's item and the client to the constructor, and reads the
    // view's item only when the lambda runs.
    return ViewModelUtils.provider(view, () -> new FullDeviceListPresenter(deviceLoadingInteractor,
        fileInteractor,
        view.getFullDeviceListViewItem(), nhClient)).get(FullDeviceListPresenter.class);
  }
}
