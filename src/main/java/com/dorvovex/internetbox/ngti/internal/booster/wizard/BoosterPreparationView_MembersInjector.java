/*
 * Fills the injectable fields of a BoosterPreparationView with analytics, the wizard coordinator
 * and the wizard presenter. create and the constructor just keep the three providers. Each
 * injectMembers call then asks every provider once and passes the values to the static setters of
 * BaseView_MembersInjector and BaseBoosterWizardView_MembersInjector.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterPreparationView_MembersInjector
		implements MembersInjector<BoosterPreparationView> {
	private final Provider<Analytics> analyticsProvider;
	private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;
	private final Provider<BoosterWizardPresenter> presenterProvider;

	public BoosterPreparationView_MembersInjector(
			Provider<Analytics> analyticsProvider,
			Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
			Provider<BoosterWizardPresenter> presenterProvider) {
		this.analyticsProvider = analyticsProvider;
		this.wizardCoordinatorProvider = wizardCoordinatorProvider;
		this.presenterProvider = presenterProvider;
	}

	/**
	 * Returns a new injector on each call; no instance is cached.
	 */
	public static MembersInjector<BoosterPreparationView> create(
			Provider<Analytics> analyticsProvider,
			Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
			Provider<BoosterWizardPresenter> presenterProvider) {
		return new BoosterPreparationView_MembersInjector(
				analyticsProvider, wizardCoordinatorProvider, presenterProvider);
	}

	@Override
	public void injectMembers(BoosterPreparationView instance) {
		// The base-class field is set first, then the wizard fields; an exception from any get()
		// leaves the later fields unset.
		BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
		BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
		BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
	}
}
