/*
 * Lets the parent Dagger component inject BoosterMobileConnectionTipsView. It declares a child
 * subcomponent built from BoosterWizardModule, and it puts that subcomponent's builder into the
 * map of injector factories, keyed by the view class, which Android injection searches.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterMobileConnectionTips {

    private FragmentSubComponentBuilderModule_BoosterMobileConnectionTips() {
    }

    /**
     * Dagger supplies the generated Builder as this parameter and files it under the exact class
     * BoosterMobileConnectionTipsView, so an instance of a subclass finds no entry.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterMobileConnectionTipsView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterMobileConnectionTipsViewSubcomponent.Builder builder);

    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterMobileConnectionTipsViewSubcomponent extends AndroidInjector<BoosterMobileConnectionTipsView> {

        /**
         * AndroidInjector.Builder.create(view) first seeds the view into the builder, then builds
         * the subcomponent that injects it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterMobileConnectionTipsView> {
        }
    }
}
