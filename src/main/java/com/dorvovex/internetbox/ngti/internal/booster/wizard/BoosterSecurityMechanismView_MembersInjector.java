/*
 * Injects a BoosterSecurityMechanismView with analytics and the wizard coordinator. Both go into
 * inherited fields through the static setters of BaseView_MembersInjector and
 * BaseBoosterModalView_MembersInjector. The view's @BindView fields are not touched here; view
 * binding sets them.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterSecurityMechanismView_MembersInjector
		implements MembersInjector<BoosterSecurityMechanismView> {
	private final Provider<Analytics> analyticsProvider;
	private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

	public BoosterSecurityMechanismView_MembersInjector(
			Provider<Analytics> analyticsProvider,
			Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
		this.analyticsProvider = analyticsProvider;
		this.wizardCoordinatorProvider = wizardCoordinatorProvider;
	}

	/**
	 * Builds a new injector on each call and keeps the providers unresolved.
	 */
	public static MembersInjector<BoosterSecurityMechanismView> create(
			Provider<Analytics> analyticsProvider,
			Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
		return new BoosterSecurityMechanismView_MembersInjector(
				analyticsProvider, wizardCoordinatorProvider);
	}

	@Override
	public void injectMembers(BoosterSecurityMechanismView instance) {
		// Analytics is set before the coordinator, with one get() per provider per call.
		BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
		BaseBoosterModalView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
	}
}
