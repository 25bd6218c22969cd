/*
 * Tells Dagger how to build BoosterLoadingPresenter. It obtains the presenter through
 * ViewModelUtils.provider scoped to the view and passes in a lambda that creates one from the
 * interactor and client.
 */
package nl.symevan.homengti.internal.booster.main;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class BoosterLoadingModule {

    @Provides
    static BoosterLoadingPresenter provideBoosterLoadingPresenter(BoosterLoadingView view, BoosterInteractor interactor, NHClient nhClient) {
        return ViewModelUtils.provider(
                view,
                () -> new BoosterLoadingPresenter(interactor, nhClient))
                .get(BoosterLoadingPresenter.class);
    }

}
