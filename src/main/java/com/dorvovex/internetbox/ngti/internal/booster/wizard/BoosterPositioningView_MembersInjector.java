/*
 * Fills the injectable fields of a BoosterPositioningView from three providers: analytics, the
 * wizard coordinator and the wizard presenter. The factory method and the constructor only store
 * the providers, and nothing is resolved until injectMembers runs. Each injectMembers call asks
 * every provider once. It passes the results to the static field setters of
 * BaseView_MembersInjector and BaseBoosterWizardView_MembersInjector, base-class fields first.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterPositioningView_MembersInjector
		implements MembersInjector<BoosterPositioningView> {
	private final Provider<Analytics> analyticsProvider;
	private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;
	private final Provider<BoosterWizardPresenter> presenterProvider;

	public BoosterPositioningView_MembersInjector(
			Provider<Analytics> analyticsProvider,
			Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
			Provider<BoosterWizardPresenter> presenterProvider) {
		this.analyticsProvider = analyticsProvider;
		this.wizardCoordinatorProvider = wizardCoordinatorProvider;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<BoosterPositioningView> create(
			Provider<Analytics> analyticsProvider,
			Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
			Provider<BoosterWizardPresenter> presenterProvider) {
		return new BoosterPositioningView_MembersInjector(
				analyticsProvider, wizardCoordinatorProvider, presenterProvider);
	}

	@Override
	public void injectMembers(BoosterPositioningView instance) {
		// Analytics is set before the wizard fields, and each get() runs here, so a provider that
		// throws stops injection and leaves the later fields unset.
		BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
		BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
		BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
	}
}
