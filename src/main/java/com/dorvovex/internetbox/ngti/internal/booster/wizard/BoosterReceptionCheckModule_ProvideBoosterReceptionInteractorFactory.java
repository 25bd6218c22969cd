/*
 * Hands out BoosterReceptionInteractor objects from BoosterReceptionCheckModule. The factory has
 * no state, so create always returns the one static INSTANCE. Both get and the static proxy call
 * the module method, which builds a new interactor each time.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoosterReceptionCheckModule_ProvideBoosterReceptionInteractorFactory
		implements Factory<BoosterReceptionInteractor> {
	private static final BoosterReceptionCheckModule_ProvideBoosterReceptionInteractorFactory INSTANCE =
			new BoosterReceptionCheckModule_ProvideBoosterReceptionInteractorFactory();

	@Override
	public BoosterReceptionInteractor get() {
		return proxyProvideBoosterReceptionInteractor();
	}

	public static BoosterReceptionCheckModule_ProvideBoosterReceptionInteractorFactory
	create() {
		return INSTANCE;
	}

	public static BoosterReceptionInteractor
	proxyProvideBoosterReceptionInteractor() {
		// A null from the module method is turned into a NullPointerException that carries this
		// message.
		return Preconditions.checkNotNull(BoosterReceptionCheckModule.provideBoosterReceptionInteractor(),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
