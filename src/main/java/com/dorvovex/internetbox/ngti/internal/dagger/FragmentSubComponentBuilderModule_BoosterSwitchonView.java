/*
 * Registers the injector for BoosterSwitchonView. It declares a BoosterWizardModule subcomponent
 * and maps that subcomponent's builder to the view class in the factory map the parent component
 * provides.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSwitchonView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterSwitchonView {

    private FragmentSubComponentBuilderModule_BoosterSwitchonView() {
    }

    /**
     * The lookup matches the exact class BoosterSwitchonView, so an instance of a subclass would
     * need its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterSwitchonView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterSwitchonViewSubcomponent.Builder builder);

    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterSwitchonViewSubcomponent extends AndroidInjector<BoosterSwitchonView> {

        /**
         * Dagger generates this builder, which seeds the view before building the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterSwitchonView> {
        }
    }
}
