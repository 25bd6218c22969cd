/*
 * Supplies three BoosterErrorPresenter bindings, told apart by @Named qualifiers that match the
 * field each error screen injects. Each method asks ViewModelUtils.provider, given the view and
 * the presenter's no-argument constructor, for a BoosterErrorPresenter.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class BoosterErrorModule {

    /**
     * Bound under "no_internet", the qualifier on BoosterErrorNoInternetView.presenter.
     */
    @Provides
    @Named("no_internet")
    static BoosterErrorPresenter provideNoInternetBoosterErrorPresenter(BoosterErrorNoInternetView boosterErrorNoInternetView) {
        return ViewModelUtils.provider(boosterErrorNoInternetView, BoosterErrorPresenter::new).get(BoosterErrorPresenter.class);
    }

    /**
     * Bound under "not_supported", the qualifier on BoosterErrorNotSupportedView.presenter.
     */
    @Provides
    @Named("not_supported")
    static BoosterErrorPresenter provideNotSupportedBoosterErrorPresenter(BoosterErrorNotSupportedView boosterErrorNotSupportedView) {
        return ViewModelUtils.provider(boosterErrorNotSupportedView, BoosterErrorPresenter::new).get(BoosterErrorPresenter.class);
    }

    /**
     * Bound under "service_unavailable", the qualifier on
     * BoosterErrorServiceUnavailableView.presenter.
     */
    @Provides
    @Named("service_unavailable")
    static BoosterErrorPresenter provideServiceUnavailableBoosterErrorPresenter(BoosterErrorServiceUnavailableView boosterErrorServiceUnavailableView) {
        return ViewModelUtils.provider(boosterErrorServiceUnavailableView, BoosterErrorPresenter::new).get(BoosterErrorPresenter.class);
    }
}
