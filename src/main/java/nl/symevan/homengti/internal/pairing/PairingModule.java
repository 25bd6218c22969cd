/*
 * Dagger bindings for pairing. The interactor gets the API bound under the
 * INTERNETBOX_API_TIMEOUT_30 name, and the presenter is fetched by class from a ViewModelUtils
 * provider built for the pairing view, with a lambda that constructs it.
 */
package nl.symevan.homengti.internal.pairing;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public abstract class PairingModule {

    @Provides
    static PairingInteractor providePairingInteractor(@Named("INTERNETBOX_API_TIMEOUT_30") InternetBoxApi internetBoxApi){
        return new PairingInteractor(internetBoxApi);
    }

    @Provides
    static PairingPresenter providePairingPresenter(PairingView pairingView, NHClient nhClient,  Settings settings, PairingInteractor interactor) {
        return ViewModelUtils.provider(pairingView, () -> new PairingPresenter(nhClient, settings, interactor)).get(PairingPresenter.class);
    }
}
