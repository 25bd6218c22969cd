/*
 * Injects a BoosterRepositioningView with analytics and the wizard coordinator. The coordinator is
 * written twice. It goes once through BaseBoosterModalView_MembersInjector into the inherited
 * field, and once through this class's own setter into the field the subclass declares.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterRepositioningView_MembersInjector
        implements MembersInjector<BoosterRepositioningView> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

    public BoosterRepositioningView_MembersInjector(
            Provider<Analytics> analyticsProvider,
            Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    }

    public static MembersInjector<BoosterRepositioningView> create(
            Provider<Analytics> analyticsProvider,
            Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
        return new BoosterRepositioningView_MembersInjector(
                analyticsProvider, wizardCoordinatorProvider);
    }

    @Override
    public void injectMembers(BoosterRepositioningView instance) {
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        BaseBoosterModalView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
        // get() is called again here, so the two coordinator fields share one object only if the
        // provider returns the same instance on each call.
        injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    }

    /**
     * Sets the subclass field directly and can be used without the provider.
     */
    public static void injectWizardCoordinator(
            BoosterRepositioningView instance, BoosterWizardCoordinator wizardCoordinator) {
        instance.wizardCoordinator = wizardCoordinator;
    }
}
