/*
 * Produces a BoosterReceptionPresenter for BoosterReceptionCheckModule from two providers, one for
 * the view and one for the interactor. Each get resolves both providers, view first, and passes
 * the results to the static proxy, which calls the module method. The proxy can also be called
 * directly with ready objects, which skips the providers.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionInteractor;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoosterReceptionCheckModule_ProvideBoosterReceptionPresenterFactory
		implements Factory<BoosterReceptionPresenter> {
	/**
	 * Resolved anew on every get; this factory keeps no view or presenter of its own.
	 */
	private final Provider<BoosterReceptionCheckView> viewProvider;
	private final Provider<BoosterReceptionInteractor> boosterReceptionInteractorProvider;

	public BoosterReceptionCheckModule_ProvideBoosterReceptionPresenterFactory(
			Provider<BoosterReceptionCheckView> viewProvider,
			Provider<BoosterReceptionInteractor>
					boosterReceptionInteractorProvider) {
		this.viewProvider = viewProvider;
		this.boosterReceptionInteractorProvider = boosterReceptionInteractorProvider;
	}

	@Override
	public BoosterReceptionPresenter get() {
		return proxyProvideBoosterReceptionPresenter(viewProvider.get(), boosterReceptionInteractorProvider.get());
	}

	public static BoosterReceptionCheckModule_ProvideBoosterReceptionPresenterFactory
	create(
			Provider<BoosterReceptionCheckView> viewProvider,
			Provider<BoosterReceptionInteractor>
					boosterReceptionInteractorProvider) {
		return new BoosterReceptionCheckModule_ProvideBoosterReceptionPresenterFactory(
				viewProvider, boosterReceptionInteractorProvider);
	}

	public static BoosterReceptionPresenter proxyProvideBoosterReceptionPresenter(
			BoosterReceptionCheckView view, BoosterReceptionInteractor boosterReceptionInteractor) {
		// Rejects a null presenter from the module with a NullPointerException that carries this
		// message.
		return Preconditions.checkNotNull(
				BoosterReceptionCheckModule.provideBoosterReceptionPresenter(view, boosterReceptionInteractor),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
