/*
 * Dagger bindings for pairing. The interactor gets the InternetBoxApi named
 * INTERNETBOX_API_TIMEOUT_30, and the presenter is taken from a provider built on the PairingView.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public abstract class PairingModule {

    @Provides static PairingInteractor providePairingInteractor(@Named("INTERNETBOX_API_TIMEOUT_30") InternetBoxApi internetBoxApi) {
        return new PairingInteractor(internetBoxApi);
    }

    @Provides static PairingPresenter providePairingPresenter(PairingView pairingView, NHClient nhClient, Settings settings, PairingInteractor interactor) {
        // The presenter is requested by class from the provider built on pairingView, and the
        // lambda supplies a new instance built from the three dependencies.
        return ViewModelUtils.provider(pairingView, () -> new PairingPresenter(nhClient, settings, interactor)).get(PairingPresenter.class);
    }
}
