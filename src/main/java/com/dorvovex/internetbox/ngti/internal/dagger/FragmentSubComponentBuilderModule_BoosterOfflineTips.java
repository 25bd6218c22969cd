/*
 * Registers injection for BoosterOfflineTipsView. It declares a BoosterWizardModule subcomponent
 * under the parent component and maps that subcomponent's builder to the view class, so a lookup
 * by class reaches it.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterOfflineTips {

    /**
     * The constructor is private so the module is never instantiated, since Dagger only reads its
     * abstract binding declarations.
     */
    private FragmentSubComponentBuilderModule_BoosterOfflineTips() {
    }

    @Binds
    @IntoMap
    @ClassKey(BoosterOfflineTipsView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterOfflineTipsViewSubcomponent.Builder builder);

    /**
     * The subcomponent has no scope annotation, and a new one is built for each view instance that
     * gets injected.
     */
    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterOfflineTipsViewSubcomponent extends AndroidInjector<BoosterOfflineTipsView> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterOfflineTipsView> {
        }
    }
}
