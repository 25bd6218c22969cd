/*
 * Supplies one BoosterErrorPresenter for each booster error screen, told apart by @Named
 * qualifiers. Each presenter is obtained through ViewModelUtils from the screen passed in, with
 * BoosterErrorPresenter::new given as the way to create it.
 */
package nl.symevan.homengti.internal.booster.error;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public class BoosterErrorModule {
    @Provides
    @Named("no_internet")
    static BoosterErrorPresenter provideBoosterErrorPresenter(BoosterErrorNoInternetView view) {
        return ViewModelUtils
                .provider(view, BoosterErrorPresenter::new)
                .get(BoosterErrorPresenter.class);
    }

    /**
     * Same steps as above, but keyed to the not-supported screen.
     */
    @Provides
    @Named("not_supported")
    static BoosterErrorPresenter provideBoosterErrorPresenter2(BoosterErrorNotSupportedView view) {
        return ViewModelUtils
                .provider(view, BoosterErrorPresenter::new)
                .get(BoosterErrorPresenter.class);
    }

    /**
     * Same steps again, keyed to the service-unavailable screen.
     */
    @Provides
    @Named("service_unavailable")
    static BoosterErrorPresenter provideBoosterErrorPresenter3(BoosterErrorServiceUnavailableView view) {
        return ViewModelUtils
                .provider(view, BoosterErrorPresenter::new)
                .get(BoosterErrorPresenter.class);
    }
}
