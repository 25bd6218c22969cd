/*
 * Supplies the reception-check screen with its interactor and presenter. The interactor is built
 * new on each call around the AppServerRetrofitAPIHelper instance. The presenter is obtained
 * through ViewModelUtils for the given BoosterReceptionCheckView, with a lambda that constructs it
 * around the injected interactor.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionInteractor;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionPresenter;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class BoosterReceptionCheckModule {

	@Provides
	static BoosterReceptionInteractor provideBoosterReceptionInteractor() {
		return new BoosterReceptionInteractor(AppServerRetrofitAPIHelper.getInstance());
	}

	@Provides
	static BoosterReceptionPresenter provideBoosterReceptionPresenter(BoosterReceptionCheckView receptionCheckView,
	                                                                  BoosterReceptionInteractor boosterReceptionInteractor) {
		return ViewModelUtils.provider(receptionCheckView, () -> new BoosterReceptionPresenter(boosterReceptionInteractor))
				.get(BoosterReceptionPresenter.class);
	}
}
