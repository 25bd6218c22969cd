/*
 * Tells Dagger how to supply the TV-box screen's presenter, tied to the view that asks for it.
 */
package com.dorvovex.internetbox.ngti.internal.connecttvbox;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class ConnectTVBoxModule {

        @Provides
        static ConnectTVBoxPresenter provideConnectTVBoxPresenter(ConnectTVBoxView view, NHClient nhClient) {
            // The presenter is fetched through ViewModelUtils keyed by the view. The lambda is the
            // only place the injected client is handed to a new presenter on this path.
            return ViewModelUtils.provider(view, () ->
                    new ConnectTVBoxPresenter(nhClient)).get(ConnectTVBoxPresenter.class);
        }

    }
