/*
 * Tells the injector how to build the connection-test presenter and its interactor. The interactor
 * is assembled from the network helper and the box API. The presenter is obtained through
 * ViewModelUtils and tied to the view instance.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontestdetails;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ConnectionTestDetailsModule {

    @Provides
    static ConnectionTestDetailsPresenter provideConnectionTestDetailsPresenter(ConnectionTestDetailsView fragmentView,
                                                                                ConnectionTestDetailsInteractor interactor) {
        // The lambda is handed to the provider rather than called here, so a presenter is built
        // only when the provider asks for one.
        return ViewModelUtils.provider(fragmentView, () -> new ConnectionTestDetailsPresenter(interactor)).get(ConnectionTestDetailsPresenter.class);
    }

    @Provides
    static ConnectionTestDetailsInteractor providesConnectionTestDetailsInteractor(NetworkUtils networkUtils,
                                                                                   InternetBoxApi internetBoxApi) {
        return new ConnectionTestDetailsInteractor(networkUtils, internetBoxApi);
    }

}
