/*
 * Dagger module that builds the details interactor from the network helpers and the box API, and
 * supplies a presenter that holds that interactor.
 */
package nl.symevan.homengti.internal.connectiontestdetails;

import dagger.Provides;

import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NetworkUtils;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public abstract class ConnectionTestDetailsModule {

    @Provides
    static ConnectionTestDetailsPresenter provideConnectionTestDetailsPresenter(ConnectionTestDetailsView view, ConnectionTestDetailsInteractor interactor) {
        // The presenter needs the interactor as a constructor argument, so it is built by a lambda
        // factory handed to ViewModelUtils and then looked up by class.
        return ViewModelUtils.provider(view, () -> new ConnectionTestDetailsPresenter(interactor)).get(ConnectionTestDetailsPresenter.class);
    }

    @Provides
    static ConnectionTestDetailsInteractor providesConnectionTestDetailsInteractor(NetworkUtils networkUtils, InternetBoxApi internetBoxApi) {
        return new ConnectionTestDetailsInteractor(networkUtils, internetBoxApi);
    }
}
