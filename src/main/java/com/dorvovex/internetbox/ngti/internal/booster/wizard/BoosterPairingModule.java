/*
 * Dagger module that provides the pairing presenter through ViewModelUtils.provider for
 * BoosterPairingView. The lambda constructs the presenter from the interactor.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class BoosterPairingModule {

    @Provides
    static BoosterPairingPresenter provideBoosterPairingPresenter(BoosterPairingView view, BoosterInteractor interactor) {
        return ViewModelUtils.provider(view, () -> new BoosterPairingPresenter(interactor)).get(BoosterPairingPresenter.class);
    }
}
