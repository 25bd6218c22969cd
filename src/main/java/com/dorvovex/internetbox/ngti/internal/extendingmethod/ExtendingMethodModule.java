/*
 * Provides the presenter by asking ViewModelUtils for a provider tied to the view, passing a
 * lambda that builds the presenter from the injected Settings, and then looking it up by class.
 */
package com.dorvovex.internetbox.ngti.internal.extendingmethod;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class ExtendingMethodModule {

    @Provides
    static ExtendingMethodPresenter provideExtendingMethodPresenter(ExtendingMethodView view,
                                                                    Settings settings) {
        return ViewModelUtils.provider(view, () -> new ExtendingMethodPresenter(settings)).get(ExtendingMethodPresenter.class);
    }
}
