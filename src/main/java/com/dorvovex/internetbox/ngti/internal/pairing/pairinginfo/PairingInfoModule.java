/*
 * Dagger module that supplies PairingInfoPresenter by asking ViewModelUtils for a provider bound
 * to the view, whose lambda builds the presenter from NHClient when one is needed.
 */
package com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class PairingInfoModule {
    @Provides
    static PairingInfoPresenter providePairingInfoPresenter(PairingInfoView view, NHClient nhClient) {
        return ViewModelUtils.provider(view, () -> new PairingInfoPresenter(nhClient)).get(PairingInfoPresenter.class);
    }
}
