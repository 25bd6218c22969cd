/*
 * Registers injection for BoosterRemoveAndRepositionView through a view-scoped subcomponent that
 * lists no modules. The subcomponent's builder is mapped to the view class for Android injection.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterRemoveAndRepositionView.BoosterRemoveAndRepositionViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterRemoveAndRepositionView {

    private FragmentSubComponentBuilderModule_BoosterRemoveAndRepositionView() {
    }

    /**
     * Dagger files the generated Builder as the factory for BoosterRemoveAndRepositionView in the
     * class-keyed map.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterRemoveAndRepositionView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterRemoveAndRepositionViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent
    public interface BoosterRemoveAndRepositionViewSubcomponent extends AndroidInjector<BoosterRemoveAndRepositionView> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterRemoveAndRepositionView> {
        }
    }
}
