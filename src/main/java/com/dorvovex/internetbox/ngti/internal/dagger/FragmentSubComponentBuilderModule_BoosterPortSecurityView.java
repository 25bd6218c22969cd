/*
 * Enables injection of BoosterSecurityMechanismView. It declares a child subcomponent that uses
 * BoosterWizardModule and contributes that subcomponent's builder to the injector-factory map
 * under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityMechanismView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterPortSecurityView {

    private FragmentSubComponentBuilderModule_BoosterPortSecurityView() {
    }

    /**
     * The class key and the parameter type both name BoosterSecurityMechanismView, and they must
     * agree so that the factory found for that class injects exactly that type.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterSecurityMechanismView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterSecurityMechanismViewSubcomponent.Builder builder);

    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterSecurityMechanismViewSubcomponent extends AndroidInjector<BoosterSecurityMechanismView> {

        /**
         * create(view) seeds the view into this builder and then builds the injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterSecurityMechanismView> {
        }
    }
}
