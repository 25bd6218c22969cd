/*
 * Injects a BoosterWindowPrepView with the same three dependencies as the other booster wizard
 * views: analytics, the wizard coordinator and the presenter. The providers are fixed at
 * construction, either directly or through create, and are read on every injectMembers call.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterWindowPrepView_MembersInjector implements MembersInjector<BoosterWindowPrepView> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

    private final Provider<BoosterWizardPresenter> presenterProvider;

    public BoosterWindowPrepView_MembersInjector(Provider<Analytics> analyticsProvider, Provider<BoosterWizardCoordinator> wizardCoordinatorProvider, Provider<BoosterWizardPresenter> presenterProvider) {

        this.analyticsProvider = analyticsProvider;
        this.wizardCoordinatorProvider = wizardCoordinatorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BoosterWindowPrepView> create(Provider<Analytics> analyticsProvider, Provider<BoosterWizardCoordinator> wizardCoordinatorProvider, Provider<BoosterWizardPresenter> presenterProvider) {

        return new BoosterWindowPrepView_MembersInjector(analyticsProvider, wizardCoordinatorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BoosterWindowPrepView instance) {

        // Base-class analytics is set first, then the two booster wizard fields through
        // BaseBoosterWizardView_MembersInjector. Each get() may return a fresh or a shared
        // instance, depending on how that provider is bound.
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
        BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
