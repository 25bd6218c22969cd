/*
 * Fills a help view's injected fields: analytics through the base view's injector, then the
 * presenter and the wizard coordinator directly. Every injectMembers call takes a fresh value from
 * each provider, and the static inject methods let other code set one field without building an
 * injector.
 */
package com.dorvovex.internetbox.ngti.internal.booster.help;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardCoordinator;

public final class BoosterHelpView_MembersInjector implements MembersInjector<BoosterHelpView> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<BoosterHelpPresenter> presenterProvider;
    private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

    public BoosterHelpView_MembersInjector(Provider<Analytics> analyticsProvider, Provider<BoosterHelpPresenter> presenterProvider, Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.presenterProvider = presenterProvider;
        this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    }

    public static MembersInjector<BoosterHelpView> create(Provider<Analytics> analyticsProvider, Provider<BoosterHelpPresenter> presenterProvider, Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
        return new BoosterHelpView_MembersInjector(analyticsProvider, presenterProvider, wizardCoordinatorProvider);
    }

    @Override
    public void injectMembers(BoosterHelpView instance) {
        // The inherited field is set first, so base-class injection is complete before this
        // class's own fields are written.
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    }

    public static void injectPresenter(BoosterHelpView instance, BoosterHelpPresenter presenter) {
        // Writes the package-private field directly, which only works while this class shares the
        // view's package.
        instance.presenter = presenter;
    }

    public static void injectWizardCoordinator(BoosterHelpView instance, BoosterWizardCoordinator wizardCoordinator) {
        // Stores whatever the provider returned, null included; no check happens here.
        instance.wizardCoordinator = wizardCoordinator;
    }
}
