/*
 * Injects analytics, coordinator and presenter into the WLAN pairing view by reusing the static
 * inject methods of BaseView_MembersInjector and BoosterPairingBaseView_MembersInjector, because
 * the fields are declared in those base classes.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterPairingView_MembersInjector implements MembersInjector<BoosterPairingView> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

    private final Provider<BoosterPairingPresenter> presenterProvider;

    public BoosterPairingView_MembersInjector(
            Provider<Analytics> analyticsProvider,
            Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
            Provider<BoosterPairingPresenter> presenterProvider) {
        // Only stores the providers; each is resolved on every injectMembers call.
        this.analyticsProvider = analyticsProvider;
        this.wizardCoordinatorProvider = wizardCoordinatorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BoosterPairingView> create(
            Provider<Analytics> analyticsProvider,
            Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
            Provider<BoosterPairingPresenter> presenterProvider) {
        return new BoosterPairingView_MembersInjector(
                analyticsProvider, wizardCoordinatorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BoosterPairingView instance) {
        // Same order as the base view's injector: analytics first, then coordinator, then
        // presenter, each taken fresh from its provider.
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        BoosterPairingBaseView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
        BoosterPairingBaseView_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
