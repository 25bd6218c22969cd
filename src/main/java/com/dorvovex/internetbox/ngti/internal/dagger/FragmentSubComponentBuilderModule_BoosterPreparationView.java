/*
 * Provides Dagger Android injection for BoosterPreparationView. It declares a BoosterWizardModule
 * subcomponent and binds that subcomponent's builder into the factory map under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPreparationView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterPreparationView.BoosterPreparationViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterPreparationView {

    private FragmentSubComponentBuilderModule_BoosterPreparationView() {
    }

    /**
     * The class key must match the type the subcomponent injects, or the wrong injector would be
     * picked for the view.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterPreparationView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterPreparationViewSubcomponent.Builder builder);

    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterPreparationViewSubcomponent extends AndroidInjector<BoosterPreparationView> {

        /**
         * This builder is generated by Dagger, and create(view) seeds the view before building.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterPreparationView> {
        }
    }
}
