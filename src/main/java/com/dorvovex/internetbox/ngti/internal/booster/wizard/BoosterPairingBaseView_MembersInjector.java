/*
 * Fills the pairing base view's injected fields from three providers. Analytics is set through the
 * base view's injector, then the coordinator and the presenter are set directly. Its static inject
 * methods are shared with subclass injectors, which cannot inherit this final class.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterPairingBaseView_MembersInjector
        implements MembersInjector<BoosterPairingBaseView> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

    private final Provider<BoosterPairingPresenter> presenterProvider;

    public BoosterPairingBaseView_MembersInjector(
            Provider<Analytics> analyticsProvider,
            Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
            Provider<BoosterPairingPresenter> presenterProvider) {
        // The constructor only stores the providers; no value is resolved until injectMembers
        // runs.
        this.analyticsProvider = analyticsProvider;
        this.wizardCoordinatorProvider = wizardCoordinatorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BoosterPairingBaseView> create(
            Provider<Analytics> analyticsProvider,
            Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
            Provider<BoosterPairingPresenter> presenterProvider) {
        return new BoosterPairingBaseView_MembersInjector(
                analyticsProvider, wizardCoordinatorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BoosterPairingBaseView instance) {
        // Each call asks every provider again in a fixed order: analytics, coordinator, presenter.
        // Whether the same instance comes back depends on each provider's scope.
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static and field-based, so BoosterPairingView_MembersInjector can set the package-private
     * field on a subclass instance.
     */
    public static void injectWizardCoordinator(
            BoosterPairingBaseView instance, BoosterWizardCoordinator wizardCoordinator) {
        instance.wizardCoordinator = wizardCoordinator;
    }

    public static void injectPresenter(
            BoosterPairingBaseView instance, BoosterPairingPresenter presenter) {
        instance.presenter = presenter;
    }
}
