/*
 * Supplies one shared Settings per component, created with its no-argument constructor and marked
 * @Singleton.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class SettingsModule {

    @Singleton
    @Provides
    Settings provideSettings() {
        return new Settings();
    }
}
