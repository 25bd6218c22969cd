package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import dagger.Provides;

/**
 * The Module BoosterWizardModule.
 */
@dagger.Module
public abstract class BoosterWizardModule {

    /**
     * Provide booster wizard presenter.
     *
     * @return the booster wizard presenter
     */
    @Provides
    static BoosterWizardPresenter provideBoosterWizardPresenter() {
        // A new presenter on each call; the method carries no scope annotation.
        return new BoosterWizardPresenter();
    }
}
