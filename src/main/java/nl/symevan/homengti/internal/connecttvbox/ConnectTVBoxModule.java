/*
 * Dagger module that supplies the TV box presenter by class from the provider ViewModelUtils
 * builds for the view, with the lambda as the way to create one from the client.
 */
package nl.symevan.homengti.internal.connecttvbox;

import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class ConnectTVBoxModule {

	@Provides
	static ConnectTVBoxPresenter provideConnectTVBoxPresenter(ConnectTVBoxView view, NHClient nhClient) {
		return ViewModelUtils.provider(view, () -> new ConnectTVBoxPresenter(nhClient)).get(ConnectTVBoxPresenter.class);
	}
}
