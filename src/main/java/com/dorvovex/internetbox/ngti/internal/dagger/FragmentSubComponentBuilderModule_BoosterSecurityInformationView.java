/*
 * Connects BoosterSecurityInformationView to Android injection. It declares a child subcomponent
 * that installs BoosterWizardModule and contributes the subcomponent's builder to the
 * injector-factory map under the view class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityInformationView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterSecurityInformationView {

    private FragmentSubComponentBuilderModule_BoosterSecurityInformationView() {
    }

    @Binds
    @IntoMap
    @ClassKey(BoosterSecurityInformationView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterSecurityInformationViewSubcomponent.Builder builder);

    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterSecurityInformationViewSubcomponent extends AndroidInjector<BoosterSecurityInformationView> {

        /**
         * create(view) calls seedInstance with the view and then build(), which yields the
         * injector for that view.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterSecurityInformationView> {
        }
    }
}
