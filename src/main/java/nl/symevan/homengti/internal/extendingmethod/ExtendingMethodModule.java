/*
 * Provides ExtendingMethodPresenter by asking a ViewModel provider tied to ExtendingMethodView for
 * it, with a factory lambda that builds one from Settings.
 */
package nl.symevan.homengti.internal.extendingmethod;

import dagger.Provides;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class ExtendingMethodModule {
    @Provides
    static ExtendingMethodPresenter provideExtendingMethodPresenter(ExtendingMethodView extendingMethodView,
                                                                    Settings settings) {
        return ViewModelUtils.provider(extendingMethodView, () -> new ExtendingMethodPresenter(settings))
                .get(ExtendingMethodPresenter.class);

    }
}
