/*
 * Supplies the pairing presenter for the cable connection screen.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class BoosterCableConnModule {
    @Provides
    static BoosterPairingPresenter provideBoosterPairingPresenter(BoosterCableConnView view, BoosterInteractor interactor) {
        // The presenter is looked up through ViewModelUtils keyed by the view, and the lambda
        // builds one with the given interactor when the store has none.
        return ViewModelUtils.provider(view, () -> new BoosterPairingPresenter(interactor)).get(BoosterPairingPresenter.class);
    }
}
