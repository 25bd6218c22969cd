/*
 * Supplies the full-details list screen's dependencies to a dagger graph. The shared
 * InternetBoxApi feeds three interactors, and NHClient also goes into FullDetailsListInteractor. A
 * new FileInteractor typed to FullDetailsItem is made on its own, and the presenter is built from
 * the view, NHClient and the two interactors. Dagger must resolve the interactor and
 * file-interactor bindings before it can call the presenter provider.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.devicename.DeviceSetNameInteractor;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class FullDetailsListModule {

    @Provides
    static DeviceSetNameInteractor provideDeviceSetNameInteractor(InternetBoxApi internetBoxApi) {
        return new DeviceSetNameInteractor(internetBoxApi);
    }

    @Provides
    static FullDetailsListInteractor provideFullDetailsListInteractor(InternetBoxApi internetBoxApi, NHClient nhClient) {
        return new FullDetailsListInteractor(internetBoxApi, nhClient);
    }

    @Provides
    static FullDetailsIconListInteractor provideFullDetailsIconListInteractor(InternetBoxApi internetBoxApi) {
        return new FullDetailsIconListInteractor(internetBoxApi);
    }

    /**
     * The method takes no parameters and carries no scope annotation, so every request for this
     * binding creates a new FileInteractor.
     */
    @Provides
    static FileInteractor<FullDetailsItem> provideFileInteractor() {
        return new FileInteractor<>();
    }

    @Provides
    static FullDetailsListPresenter provideFullDetailsListPresenter(FullDetailsListView view,
                                                                    NHClient nhClient,
                                                                    FullDetailsListInteractor fullDetailsListInteractor,
                                                                    FileInteractor<FullDetailsItem> fileInteractor) {
        // The presenter is not constructed directly: ViewModelUtils.provider receives the view and
        // a factory lambda, and get with FullDetailsListPresenter.class yields the instance.
        // Whether a new presenter is made therefore depends on that provider, and the lambda reads
        // view.getFullDetailsItem() only at the moment it is invoked.
        return ViewModelUtils.provider(view, () -> new FullDetailsListPresenter(nhClient, fullDetailsListInteractor, fileInteractor,
                view.getFullDetailsItem())).get(FullDetailsListPresenter.class);
    }

}
