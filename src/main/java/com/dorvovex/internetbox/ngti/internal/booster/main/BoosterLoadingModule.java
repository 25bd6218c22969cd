/*
 * Supplies BoosterLoadingPresenter for injection. The presenter is requested by class through
 * ViewModelUtils.provider for the given view, with a factory lambda that builds it from the
 * injected interactor and client.
 */
package com.dorvovex.internetbox.ngti.internal.booster.main;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class BoosterLoadingModule {

    @Provides
    static BoosterLoadingPresenter provideBoosterLoadingPresenter(BoosterLoadingView boosterLoadingView,
                                                                  BoosterInteractor boosterInteractor,
                                                                  NHClient nhClient) {
        return ViewModelUtils.provider(boosterLoadingView,
                () -> new BoosterLoadingPresenter(boosterInteractor, nhClient))
                .get(BoosterLoadingPresenter.class);
    }
}
