/*
 * Supplies the component's single NHClient, taking it from NHClient.getInstance() rather than
 * constructing one.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
class NHModule {

    @Singleton
    @Provides
    NHClient provideNHClient() {
        return NHClient.getInstance();
    }
}
