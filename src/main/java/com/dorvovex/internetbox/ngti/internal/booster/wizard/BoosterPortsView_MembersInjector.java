/*
 * Injects analytics and the wizard coordinator into BoosterPortsView through the static inject
 * methods of BaseView_MembersInjector and BaseBoosterModalView_MembersInjector; this screen has no
 * presenter to inject.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterPortsView_MembersInjector implements MembersInjector<BoosterPortsView> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

    public BoosterPortsView_MembersInjector(
            Provider<Analytics> analyticsProvider,
            Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    }

    public static MembersInjector<BoosterPortsView> create(
            Provider<Analytics> analyticsProvider,
            Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
        // The factory method only wraps the two providers; nothing is resolved until
        // injectMembers.
        return new BoosterPortsView_MembersInjector(analyticsProvider, wizardCoordinatorProvider);
    }

    @Override
    public void injectMembers(BoosterPortsView instance) {
        // Both providers are asked again on each injection, analytics first and then the
        // coordinator.
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        BaseBoosterModalView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    }
}
