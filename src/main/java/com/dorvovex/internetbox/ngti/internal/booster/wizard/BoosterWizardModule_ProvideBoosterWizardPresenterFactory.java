/*
 * Supplies BoosterWizardPresenter instances to Dagger by delegating to BoosterWizardModule's
 * static provider method.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoosterWizardModule_ProvideBoosterWizardPresenterFactory implements Factory<BoosterWizardPresenter> {
    /**
     * One shared instance is enough because the factory holds no state, and create always returns
     * it.
     */
    private static final BoosterWizardModule_ProvideBoosterWizardPresenterFactory INSTANCE = new BoosterWizardModule_ProvideBoosterWizardPresenterFactory();

    @Override
    public BoosterWizardPresenter get() {
        return proxyProvideBoosterWizardPresenter();
    }

    public static BoosterWizardModule_ProvideBoosterWizardPresenterFactory create() {

        return INSTANCE;
    }

    public static BoosterWizardPresenter proxyProvideBoosterWizardPresenter() {

        // Each call builds a new presenter. A null result would make checkNotNull throw with this
        // message.
        return Preconditions.checkNotNull(BoosterWizardModule.provideBoosterWizardPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
