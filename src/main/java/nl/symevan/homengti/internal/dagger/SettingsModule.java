/*
 * Supplies Settings as a @Singleton built with new Settings(), so every consumer of the component
 * shares one instance.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Provides;

import javax.inject.Singleton;

import nl.symevan.homengti.internal.Settings;

@dagger.Module
public class SettingsModule {

	@Provides
	@Singleton
	Settings provideSettings() {
		return new Settings();
	}

}
