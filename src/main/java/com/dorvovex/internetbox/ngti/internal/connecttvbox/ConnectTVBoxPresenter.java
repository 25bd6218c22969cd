/*
 * Holds the TV-box screen's one navigation rule, read from the client's pairing mode.
 */
package com.dorvovex.internetbox.ngti.internal.connecttvbox;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.NHClient;

import javax.inject.Inject;

public class ConnectTVBoxPresenter extends ViewModel {

    private final NHClient nhClient;

    @Inject
    ConnectTVBoxPresenter(NHClient nhClient) {
        this.nhClient = nhClient;
    }

    /**
     * The answer is true only when the client is not in interactive pairing.
     */
    boolean shouldGoBack() {
        return !nhClient.isInteractivePairing();
    }

}
