/*
 * Fills the injected fields of a BoosterSwitchonView from three providers, which are fixed once
 * through the constructor or create. Each injectMembers call asks every provider for a value, so
 * how those providers are scoped decides whether views share instances.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterSwitchonView_MembersInjector implements MembersInjector<BoosterSwitchonView> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

    private final Provider<BoosterWizardPresenter> presenterProvider;

    public BoosterSwitchonView_MembersInjector(Provider<Analytics> analyticsProvider, Provider<BoosterWizardCoordinator> wizardCoordinatorProvider, Provider<BoosterWizardPresenter> presenterProvider) {

        this.analyticsProvider = analyticsProvider;
        this.wizardCoordinatorProvider = wizardCoordinatorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BoosterSwitchonView> create(Provider<Analytics> analyticsProvider, Provider<BoosterWizardCoordinator> wizardCoordinatorProvider, Provider<BoosterWizardPresenter> presenterProvider) {

        return new BoosterSwitchonView_MembersInjector(analyticsProvider, wizardCoordinatorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BoosterSwitchonView instance) {

        // Analytics goes in first through the base view's injector, then the wizard coordinator
        // and presenter through the injector shared by booster wizard views, which owns those
        // field setters.
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
        BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
