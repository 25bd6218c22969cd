/*
 * Enables injection of BoosterInfoView. It declares an unscoped subcomponent using
 * BoosterInfoModule and files that subcomponent's builder under the view class in the
 * injector-factory map.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoModule;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterView {

    private FragmentSubComponentBuilderModule_BoosterView() {
    }

    /**
     * The key is BoosterInfoView and the value is the builder of BoosterInfoViewSubcomponent, so
     * these two must name the same view type.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterInfoView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterInfoViewSubcomponent.Builder builder);

    /**
     * No scope is set, so a new subcomponent is built for every BoosterInfoView that gets
     * injected.
     */
    @Subcomponent(modules = BoosterInfoModule.class)
    public interface BoosterInfoViewSubcomponent extends AndroidInjector<BoosterInfoView> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterInfoView> {
        }
    }
}
