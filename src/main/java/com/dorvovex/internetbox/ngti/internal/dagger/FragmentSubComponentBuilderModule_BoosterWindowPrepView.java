/*
 * Sets up Dagger Android injection for BoosterWindowPrepView. A subcomponent that uses
 * BoosterWizardModule is declared under the parent component, and its builder is mapped to the
 * view class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWindowPrepView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterWindowPrepView {
    /**
     * The constructor is private because the module exists only for Dagger to read, and no
     * instance of it is ever made.
     */
    private FragmentSubComponentBuilderModule_BoosterWindowPrepView() {
    }

    /**
     * If this entry were missing, a lookup for BoosterWindowPrepView would find no factory and
     * injection would fail at run time.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterWindowPrepView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterWindowPrepViewSubcomponent.Builder builder);

    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterWindowPrepViewSubcomponent extends AndroidInjector<BoosterWindowPrepView> {

        /**
         * Dagger generates this builder, which takes the view through seedInstance before build().
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterWindowPrepView> {
        }
    }
}
