/*
 * Dagger module that supplies PairingInfoPresenter through ViewModelUtils for the injected view,
 * with a lambda that builds the presenter from the injected NHClient.
 */
package nl.symevan.homengti.internal.pairing.pairinginfo;

import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class PairingInfoModule {

	@Provides
	static PairingInfoPresenter providePairingInfoPresenter(PairingInfoView fragment,  NHClient nhClient) {
		return ViewModelUtils.provider(fragment, () -> new PairingInfoPresenter(nhClient)).get(PairingInfoPresenter.class);
	}
}
