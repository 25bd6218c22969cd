/*
 * Supplies the component's NHClient by returning NHClient.getInstance(), and @Singleton keeps one
 * instance per component.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Provides;

import javax.inject.Singleton;

import nl.symevan.homengti.NHClient;

@dagger.Module
class NHModule {

	@Provides
	@Singleton
	NHClient provideNHClient() {
		return NHClient.getInstance();
	}

}
