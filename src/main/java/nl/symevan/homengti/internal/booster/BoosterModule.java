/*
 * Binds the booster pieces as graph singletons. It makes one BoosterInteractor over the
 * InternetBoxApi and one BoosterStatusProvider over that interactor, so the status provider and
 * any other consumer share the same interactor.
 */
package nl.symevan.homengti.internal.booster;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.booster.interactor.BoosterStatusProvider;
import nl.symevan.homengti.internal.network.InternetBoxApi;

@Module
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
