/*
 * ViewModel that answers one question for PairingInfoView: whether the injected NHClient reports
 * interactive pairing, which selects the dynamic or the plain info layout.
 */
package com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.NHClient;

import javax.inject.Inject;

public class PairingInfoPresenter extends ViewModel {
    private NHClient nhClient;

    @Inject
    PairingInfoPresenter(NHClient nhClient) {
        this.nhClient = nhClient;
    }

    boolean isDynamicPairing() {
        return nhClient.isInteractivePairing();
    }
}
