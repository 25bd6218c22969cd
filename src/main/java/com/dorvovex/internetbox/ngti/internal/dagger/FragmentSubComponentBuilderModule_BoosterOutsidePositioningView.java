/*
 * Connects BoosterOutsidePositioningView to Dagger Android injection. The subcomponent listed in
 * @Module can be created by the parent component, and the map entry below hands its builder to
 * whoever asks to inject that view class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOutsidePositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterOutsidePositioningView {

    private FragmentSubComponentBuilderModule_BoosterOutsidePositioningView() {
    }

    /**
     * This map contribution is what makes injection work, because without it a lookup for
     * BoosterOutsidePositioningView finds no factory and injection fails at run time.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterOutsidePositioningView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterOutsidePositioningViewSubcomponent.Builder builder);

    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterOutsidePositioningViewSubcomponent extends AndroidInjector<BoosterOutsidePositioningView> {

        /**
         * Dagger generates this builder, which takes the view through seedInstance before build()
         * returns the injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterOutsidePositioningView> {
        }
    }
}
