/*
 * Supplies BoosterCableConnView's BoosterPairingPresenter through ViewModelUtils, given the view
 * and keyed by the presenter class, with a lambda that constructs one from the injected
 * interactor.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.Provides;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class BoosterCableConnModule {

    @Provides
    static BoosterPairingPresenter provideBoosterPairingPresenter(
            BoosterCableConnView view, BoosterInteractor interactor) {
        return ViewModelUtils.provider(view, () -> new BoosterPairingPresenter(interactor))
                .get(BoosterPairingPresenter.class);
    }
}
