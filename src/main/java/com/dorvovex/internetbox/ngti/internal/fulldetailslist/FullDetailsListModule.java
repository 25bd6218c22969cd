/*
 * A Dagger module for the full-details list screen. It builds the interactors from the injected
 * InternetBoxApi and NHClient, and a FileInteractor typed to FullDetailsItem. The presenter is
 * taken from ViewModelUtils.provider for the view, and its factory lambda passes in the view's
 * current item.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.devicename.DeviceSetNameInteractor;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class FullDetailsListModule {

    @Provides
    static DeviceSetNameInteractor provideDeviceSetNameInteractor(InternetBoxApi internetBoxApi) {
        return new DeviceSetNameInteractor(internetBoxApi);
    }

    @Provides
    static FullDetailsListInteractor provideFullDetailsListInteractor(
        InternetBoxApi internetBoxApi,
        NHClient nhClient
    ) {
        return new FullDetailsListInteractor(internetBoxApi, nhClient);
    }

    @Provides
    static FullDetailsIconListInteractor provideFullDetailsIconListInteractor(InternetBoxApi internetBoxApi) {
        return new FullDetailsIconListInteractor(internetBoxApi);
    }

    /**
     * No scope is declared, so each injection gets a new FileInteractor.
     */
    @Provides
    static FileInteractor<FullDetailsItem> provideFileInteractor() {
        return new FileInteractor<>();
    }

    @Provides
    static FullDetailsListPresenter provideFullDetailsListPresenter(
        FullDetailsListView view,
        NHClient nhClient,
        FullDetailsListInteractor fullDetailsListInteractor,
        FileInteractor<FullDetailsItem> fileInteractor
    ) {
        // The lambda builds the presenter only when ViewModelUtils calls it.
        // view.getFullDetailsItem() is read at that point, not when this method runs.
        return ViewModelUtils
            .provider(
                view,
                () ->
                    new FullDetailsListPresenter(
                        nhClient,
                        fullDetailsListInteractor,
                        fileInteractor,
                        view.getFullDetailsItem()
                    )
            )
            .get(FullDetailsListPresenter.class);
    }
}
