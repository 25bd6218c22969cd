/*
 * ViewModel that tells the pairing-info view, from the injected NHClient, whether to show the
 * dynamic layout.
 */
package nl.symevan.homengti.internal.pairing.pairinginfo;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import nl.symevan.homengti.NHClient;

public class PairingInfoPresenter extends ViewModel {

	private NHClient nhClient;

	@Inject
	PairingInfoPresenter(NHClient nhClient) {
		this.nhClient = nhClient;
	}

	/**
	 * Answers with NHClient's isInteractivePairing and keeps no state of its own.
	 */
	boolean isDynamicPairing() {
		return nhClient.isInteractivePairing();
	}
}
