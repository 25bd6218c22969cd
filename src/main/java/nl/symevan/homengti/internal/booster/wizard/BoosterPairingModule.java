/*
 * Gets the pairing presenter through a ViewModel provider tied to the BoosterPairingView, with a
 * factory lambda that builds it from the interactor.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class BoosterPairingModule {

    @Provides
    static BoosterPairingPresenter provideBoosterPairingPresenter(BoosterPairingView view, BoosterInteractor interactor) {
        return ViewModelUtils.provider(view, () -> new BoosterPairingPresenter(interactor)).get(BoosterPairingPresenter.class);
    }
}
