/*
 * Wires the booster dependencies as singletons: a BoosterInteractor over the InternetBoxApi, and a
 * BoosterStatusProvider built on that same interactor.
 */
package com.dorvovex.internetbox.ngti.internal.booster;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterStatusProvider;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class BoosterModule {

    @Provides
    @Singleton
    BoosterInteractor provideBoosterInteractor(InternetBoxApi internetBoxApi) {
        return new BoosterInteractor(internetBoxApi);
    }

    @Provides
    @Singleton
    BoosterStatusProvider provideBoosterStatusProvider(BoosterInteractor boosterInteractor) {
        return new BoosterStatusProvider(boosterInteractor);
    }

}
