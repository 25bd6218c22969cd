/*
 * A Dagger module that builds the WLAN test interactor and presenter. The interactor is a plain
 * new instance. The presenter comes from ViewModelUtils.provider keyed to the WlanTestView, which
 * receives a lambda that can build a presenter from the client and the interactor.
 */
package nl.symevan.homengti.internal.wlantest;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NetworkUtils;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class WlanTestModule {

    @Provides
    static WlanTestInteractor provideWlanTestInteractor(final InternetBoxApi internetBoxApi,
                                                        final NetworkUtils networkUtils) {
        return new WlanTestInteractor(internetBoxApi, networkUtils);
    }

    @Provides
    static WlanTestPresenter provideWlanTestPresenter(WlanTestView wlanTestView,
                                                      NHClient nhClient,
                                                      WlanTestInteractor wlanTestInteractor) {
        // The lambda only tells the provider how to build a presenter; the result is fetched by
        // the WlanTestPresenter class.
        return ViewModelUtils.provider(wlanTestView, () -> new WlanTestPresenter(nhClient, wlanTestInteractor)).get(WlanTestPresenter.class);
    }
}
