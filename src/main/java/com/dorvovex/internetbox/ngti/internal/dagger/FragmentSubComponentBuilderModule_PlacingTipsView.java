/*
 * Lets dagger.android inject a PlacingTipsView through its own subcomponent. The subcomponent's
 * builder is bound into a map keyed by PlacingTipsView.class. When an injector is asked for that
 * class, it uses the builder to make a fresh subcomponent, backed by PlacingTipsModule, for that
 * one view.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.placingtips.PlacingTipsModule;
import com.dorvovex.internetbox.ngti.internal.placingtips.PlacingTipsView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module (subcomponents = FragmentSubComponentBuilderModule_PlacingTipsView.PlacingTipsViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_PlacingTipsView {

    private FragmentSubComponentBuilderModule_PlacingTipsView() {
    }

    @Binds
    @IntoMap
    @ClassKey (PlacingTipsView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlacingTipsViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent (modules = PlacingTipsModule.class)
    public interface PlacingTipsViewSubcomponent extends AndroidInjector<PlacingTipsView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlacingTipsView> {
        }
    }
}
