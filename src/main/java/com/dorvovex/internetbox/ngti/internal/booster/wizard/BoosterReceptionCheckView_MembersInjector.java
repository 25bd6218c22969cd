/*
 * Injects a BoosterReceptionCheckView with six values. These are analytics, the three fields of
 * BoosterReceptionBaseView (reception presenter, reception coordinator and remove-and-reposition
 * coordinator), and this view's own wizard coordinator and wizard presenter. create and the
 * constructor only store the providers. injectMembers resolves each provider once and sets the
 * fields from the topmost base class down. It uses the static setters of BaseView_MembersInjector
 * and BoosterReceptionBaseView_MembersInjector for inherited fields and this class's own setters
 * for the last two.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionBaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionPresenter;
import com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterReceptionCheckView_MembersInjector
		implements MembersInjector<BoosterReceptionCheckView> {
	private final Provider<Analytics> analyticsProvider;
	/**
	 * Two presenters reach the view: this one for the reception base view, and the wizard
	 * presenter from presenterProvider for the subclass.
	 */
	private final Provider<BoosterReceptionPresenter> boosterReceptionPresenterProvider;
	private final Provider<BoosterReceptionCoordinator> receptionCoordinatorProvider;
	private final Provider<BoosterRemoveAndRepositionCoordinator> removeAndRepositionCoordinatorProvider;
	private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;
	private final Provider<BoosterWizardPresenter> presenterProvider;

	/**
	 * The six providers are kept without resolving them; resolution happens on each injectMembers
	 * call.
	 */
	public BoosterReceptionCheckView_MembersInjector(
			Provider<Analytics> analyticsProvider,
			Provider<BoosterReceptionPresenter> boosterReceptionPresenterProvider,
			Provider<BoosterReceptionCoordinator> receptionCoordinatorProvider,
			Provider<BoosterRemoveAndRepositionCoordinator> removeAndRepositionCoordinatorProvider,
			Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
			Provider<BoosterWizardPresenter> presenterProvider) {
		this.analyticsProvider = analyticsProvider;
		this.boosterReceptionPresenterProvider = boosterReceptionPresenterProvider;
		this.receptionCoordinatorProvider = receptionCoordinatorProvider;
		this.removeAndRepositionCoordinatorProvider = removeAndRepositionCoordinatorProvider;
		this.wizardCoordinatorProvider = wizardCoordinatorProvider;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<BoosterReceptionCheckView> create(
			Provider<Analytics> analyticsProvider,
			Provider<BoosterReceptionPresenter> boosterReceptionPresenterProvider,
			Provider<BoosterReceptionCoordinator> receptionCoordinatorProvider,
			Provider<BoosterRemoveAndRepositionCoordinator> removeAndRepositionCoordinatorProvider,
			Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
			Provider<BoosterWizardPresenter> presenterProvider) {
		return new BoosterReceptionCheckView_MembersInjector(
				analyticsProvider,
				boosterReceptionPresenterProvider,
				receptionCoordinatorProvider,
				removeAndRepositionCoordinatorProvider,
				wizardCoordinatorProvider,
				presenterProvider);
	}

	@Override
	public void injectMembers(BoosterReceptionCheckView instance) {
		// Base-class fields come first; if a get() throws, the fields after it stay unset.
		BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
		BoosterReceptionBaseView_MembersInjector.injectBoosterReceptionPresenter(instance,
				boosterReceptionPresenterProvider.get());
		BoosterReceptionBaseView_MembersInjector.injectReceptionCoordinator(instance,
				receptionCoordinatorProvider.get());
		BoosterReceptionBaseView_MembersInjector.injectRemoveAndRepositionCoordinator(instance,
				removeAndRepositionCoordinatorProvider.get());
		injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * Writes the package-visible field directly, so it can be called on its own without running
	 * injectMembers.
	 */
	public static void injectWizardCoordinator(
			BoosterReceptionCheckView instance, BoosterWizardCoordinator wizardCoordinator) {
		instance.wizardCoordinator = wizardCoordinator;
	}

	/**
	 * Takes Object and casts it: anything that is not a BoosterWizardPresenter throws
	 * ClassCastException, while null is stored as is.
	 */
	public static void injectPresenter(BoosterReceptionCheckView instance, Object presenter) {
		instance.presenter = (BoosterWizardPresenter) presenter;
	}
}
