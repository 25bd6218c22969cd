/*
 * Wires BoosterPairingView into Android injection through its own subcomponent. That subcomponent
 * draws its bindings from BoosterPairingModule rather than BoosterWizardModule, and its builder is
 * filed in the factory map under the view class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterPairingView {

    private FragmentSubComponentBuilderModule_BoosterPairingView() {
    }

    @Binds
    @IntoMap
    @ClassKey(BoosterPairingView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterPairingViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(modules = BoosterPairingModule.class)
    public interface BoosterPairingViewSubcomponent extends AndroidInjector<BoosterPairingView> {

        /**
         * Dagger generates this builder, which binds the view instance before the subcomponent is
         * built.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterPairingView> {
        }
    }
}
