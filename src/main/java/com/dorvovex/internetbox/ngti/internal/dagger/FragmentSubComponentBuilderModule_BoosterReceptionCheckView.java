/*
 * Sets up injection for BoosterReceptionCheckView. Its subcomponent combines BoosterWizardModule
 * and BoosterReceptionCheckModule, is view-scoped, and puts its builder into the class-keyed
 * factory map that the parent component exposes.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterReceptionCheckView.BoosterReceptionCheckViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterReceptionCheckView {

    private FragmentSubComponentBuilderModule_BoosterReceptionCheckView() {
    }

    /**
     * Dagger supplies the generated Builder here and registers it under the exact class
     * BoosterReceptionCheckView.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterReceptionCheckView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterReceptionCheckViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(modules = {
            BoosterWizardModule.class,
            BoosterReceptionCheckModule.class })
    public interface BoosterReceptionCheckViewSubcomponent extends AndroidInjector<BoosterReceptionCheckView> {

        // The builder seeds the view before the subcomponent is built.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterReceptionCheckView> {
        }
    }
}
