/*
 * Supplies the BoosterInfoPresenter for a BoosterInfoView by giving ViewModelUtils.provider the
 * view and a lambda that builds the presenter with the interactor, then looking the presenter up
 * by its class.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class BoosterInfoModule {
	@Provides
	static BoosterInfoPresenter provideBoosterInfoPresenter(BoosterInfoView view,
			BoosterInteractor interactor) {
		return ViewModelUtils.provider(view, () -> new BoosterInfoPresenter(interactor))
				.get(BoosterInfoPresenter.class);
	}
}
