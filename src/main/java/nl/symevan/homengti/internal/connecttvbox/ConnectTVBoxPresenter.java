/*
 * ViewModel holding the client; the view asks it whether back and cancel controls are offered, and
 * they are offered only while interactive pairing is off.
 */
package nl.symevan.homengti.internal.connecttvbox;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import nl.symevan.homengti.NHClient;

public class ConnectTVBoxPresenter extends ViewModel {

	private final NHClient nhClient;

	@Inject
	ConnectTVBoxPresenter(NHClient nhClient) {
		this.nhClient = nhClient;
	}

	boolean shouldGoBack() {
		return !nhClient.isInteractivePairing();
	}
}
