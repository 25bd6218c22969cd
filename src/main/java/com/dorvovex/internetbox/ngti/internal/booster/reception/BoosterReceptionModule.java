/*
 * Tells Dagger how to build the reception interactor and presenter. The interactor is wired to the
 * helper from AppServerRetrofitAPIHelper.getInstance(). The presenter is obtained through
 * ViewModelUtils for the given screen, with the lambda building one from the injected interactor.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class BoosterReceptionModule {

	@Provides
	static BoosterReceptionInteractor provideBoosterReceptionInteractor() {
		final AppServerRetrofitAPIHelper instance = AppServerRetrofitAPIHelper.getInstance();
		return new BoosterReceptionInteractor(instance);
	}

    @Provides
    static BoosterReceptionPresenter provideBoosterReceptionPresenter(BoosterReceptionExistingBoosterView view,
                                                                      BoosterReceptionInteractor boosterReceptionInteractor) {
        return ViewModelUtils
                .provider(view, () -> new BoosterReceptionPresenter(boosterReceptionInteractor))
                .get(BoosterReceptionPresenter.class);
    }
}
