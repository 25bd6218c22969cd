/*
 * Fills an info view's injected fields: analytics through the base view's injector, then the
 * presenter and the wizard coordinator directly. Every injectMembers call takes a fresh value from
 * each provider, and the static inject methods let other code set one field without building an
 * injector.
 */
package nl.symevan.homengti.internal.booster.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardCoordinator;

public final class BoosterInfoView_MembersInjector implements MembersInjector<BoosterInfoView> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<BoosterInfoPresenter> presenterProvider;
    private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

    public BoosterInfoView_MembersInjector(Provider<Analytics> analyticsProvider, Provider<BoosterInfoPresenter> presenterProvider, Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.presenterProvider = presenterProvider;
        this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    }

    public static MembersInjector<BoosterInfoView> create(Provider<Analytics> analyticsProvider, Provider<BoosterInfoPresenter> presenterProvider, Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
        return new BoosterInfoView_MembersInjector(analyticsProvider, presenterProvider, wizardCoordinatorProvider);
    }

    @Override
    public void injectMembers(BoosterInfoView instance) {
        // The inherited field is set first, so base-class injection is complete before this
        // class's own fields are written.
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    }

    public static void injectPresenter(BoosterInfoView instance, BoosterInfoPresenter presenter) {
        // Writes the package-private field directly, which only works while this class shares the
        // view's package.
        instance.presenter = presenter;
    }

    public static void injectWizardCoordinator(BoosterInfoView instance, BoosterWizardCoordinator wizardCoordinator) {
        instance.wizardCoordinator = wizardCoordinator;
    }
}
