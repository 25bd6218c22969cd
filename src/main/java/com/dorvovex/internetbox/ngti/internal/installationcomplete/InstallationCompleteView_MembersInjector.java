/*
 * Fills the three injected fields of an InstallationCompleteView. The analytics field is set
 * through the base class's injector, then the presenter and coordinator by direct assignment. Each
 * injectMembers call asks every provider for one instance in that fixed order, so the presenter
 * provider is resolved before the coordinator one. Assigning from this separate class works only
 * because the target fields are package-private and both classes share a package.
 */
package com.dorvovex.internetbox.ngti.internal.installationcomplete;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationCompleteView_MembersInjector implements MembersInjector<InstallationCompleteView> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<InstallationCompletePresenter> installationCompletePresenterProvider;

    private final Provider<InstallationCompleteCoordinator> installationCompleteCoordinatorProvider;

    public InstallationCompleteView_MembersInjector(Provider<Analytics> analyticsProvider, Provider<InstallationCompletePresenter> installationCompletePresenterProvider, Provider<InstallationCompleteCoordinator> installationCompleteCoordinatorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.installationCompletePresenterProvider = installationCompletePresenterProvider;
        this.installationCompleteCoordinatorProvider = installationCompleteCoordinatorProvider;
    }

    /**
     * Only stores the providers; no provider is called until injectMembers.
     */
    public static MembersInjector<InstallationCompleteView> create(Provider<Analytics> analyticsProvider, Provider<InstallationCompletePresenter> installationCompletePresenterProvider, Provider<InstallationCompleteCoordinator> installationCompleteCoordinatorProvider) {
        return new InstallationCompleteView_MembersInjector(analyticsProvider, installationCompletePresenterProvider, installationCompleteCoordinatorProvider);
    }

    @Override
    public void injectMembers(InstallationCompleteView instance) {
        // Analytics is declared by BaseView, so the base class's injector sets it.
        BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectInstallationCompletePresenter(instance, installationCompletePresenterProvider.get());
        injectInstallationCompleteCoordinator(instance, installationCompleteCoordinatorProvider.get());
    }

    /**
     * Being static, it needs no MembersInjector instance, and it assigns the value as given, null
     * included.
     */
    public static void injectInstallationCompletePresenter(InstallationCompleteView instance,
                                                           InstallationCompletePresenter installationCompletePresenter) {
        instance.installationCompletePresenter = installationCompletePresenter;
    }

    /**
     * Works like the presenter setter, but for the coordinator field.
     */
    public static void injectInstallationCompleteCoordinator(InstallationCompleteView instance,
                                                             InstallationCompleteCoordinator installationCompleteCoordinator) {
        instance.installationCompleteCoordinator = installationCompleteCoordinator;
    }
}
