/*
 * Provides the info screen's presenter through a view-model provider tied to the view, with a
 * creation lambda that passes the injected interactor to the presenter's constructor.
 */
package nl.symevan.homengti.internal.booster.info;

import dagger.Provides;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class BoosterInfoModule {

    @Provides
    static BoosterInfoPresenter provideBoosterInfoPresenter(BoosterInfoView view,
                                                            BoosterInteractor interactor) {
        return ViewModelUtils.provider(view, () -> new BoosterInfoPresenter(interactor)).get(BoosterInfoPresenter.class);
    }
}
