/*
 * Registers the injector for BoosterPositioningView. The parent component learns about a child
 * subcomponent that uses BoosterWizardModule, and that subcomponent's builder is placed in the
 * class-keyed factory map.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterPositioningView {

    private FragmentSubComponentBuilderModule_BoosterPositioningView() {
    }

    /**
     * If this entry were removed, injecting BoosterPositioningView would find no factory and fail
     * at run time.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterPositioningView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterPositioningViewSubcomponent.Builder builder);

    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterPositioningViewSubcomponent extends AndroidInjector<BoosterPositioningView> {

        /**
         * Dagger generates this builder, which accepts the view instance and then builds the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterPositioningView> {
        }
    }
}
