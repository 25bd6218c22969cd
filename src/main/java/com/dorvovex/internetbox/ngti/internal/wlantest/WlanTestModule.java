/*
 * Dagger bindings for the WLAN test screen. The interactor is built directly from the API and
 * network helpers. The presenter is obtained from ViewModelUtils.provider, keyed on the view and
 * the presenter class, with the lambda as the way to construct one from the client and the
 * interactor.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class WlanTestModule {

    @Provides
    static WlanTestInteractor provideWlanTestInteractor(
            InternetBoxApi internetBoxApi,
            NetworkUtils networkUtils) {
        return new WlanTestInteractor(internetBoxApi, networkUtils);
    }

    @Provides
    static WlanTestPresenter provideWlanTestPresenter(
            WlanTestView view,
            NHClient nhClient,
            WlanTestInteractor wlanTestInteractor) {

        return ViewModelUtils.provider(view, () -> new WlanTestPresenter(nhClient, wlanTestInteractor))
                .get(WlanTestPresenter.class);
    }
}
