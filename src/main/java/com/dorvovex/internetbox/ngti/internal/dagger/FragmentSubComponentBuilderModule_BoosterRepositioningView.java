/*
 * Makes BoosterRepositioningView injectable. A BoosterWizardModule subcomponent is declared to the
 * parent component, and its builder is bound into the factory map keyed by the view class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterRepositioningView {

    private FragmentSubComponentBuilderModule_BoosterRepositioningView() {
    }

    /**
     * Without this map entry, an injection request for BoosterRepositioningView finds no factory
     * and fails at run time.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterRepositioningView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterRepositioningViewSubcomponent.Builder builder);

    /**
     * The subcomponent has no scope, so every injected view gets its own newly built subcomponent.
     */
    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterRepositioningViewSubcomponent extends AndroidInjector<BoosterRepositioningView> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterRepositioningView> {
        }
    }
}
