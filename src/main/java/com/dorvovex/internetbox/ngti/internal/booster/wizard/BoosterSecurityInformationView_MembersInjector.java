/*
 * Injects a BoosterSecurityInformationView with analytics and the wizard coordinator. The view
 * declares no injectable fields of its own. Both values go to inherited fields through the static
 * setters of BaseView_MembersInjector and BaseBoosterModalView_MembersInjector.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterSecurityInformationView_MembersInjector
		implements MembersInjector<BoosterSecurityInformationView> {
	private final Provider<Analytics> analyticsProvider;
	private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

	public BoosterSecurityInformationView_MembersInjector(
			Provider<Analytics> analyticsProvider,
			Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
		this.analyticsProvider = analyticsProvider;
		this.wizardCoordinatorProvider = wizardCoordinatorProvider;
	}

	/**
	 * Builds a new injector on each call and keeps the providers unresolved.
	 */
	public static MembersInjector<BoosterSecurityInformationView> create(
			Provider<Analytics> analyticsProvider,
			Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
		return new BoosterSecurityInformationView_MembersInjector(
				analyticsProvider, wizardCoordinatorProvider);
	}

	@Override
	public void injectMembers(BoosterSecurityInformationView instance) {
		// Each injectMembers call resolves both providers once, analytics first; a provider that
		// throws leaves the coordinator unset.
		BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
		BaseBoosterModalView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
	}
}
