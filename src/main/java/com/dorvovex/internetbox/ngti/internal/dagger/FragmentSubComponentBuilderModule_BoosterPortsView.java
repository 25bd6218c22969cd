/*
 * Makes BoosterPortsView injectable. It registers a BoosterWizardModule-based subcomponent with
 * the parent component and maps that subcomponent's builder to the view class for Android
 * injection to find.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPortsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterPortsView {

    private FragmentSubComponentBuilderModule_BoosterPortsView() {
    }

    /**
     * Dagger binds the generated Builder as the factory for BoosterPortsView, and the lookup
     * matches only that exact class.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterPortsView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterPortsViewSubcomponent.Builder builder);

    /**
     * The subcomponent is unscoped, so a fresh one is made every time a view is injected.
     */
    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterPortsViewSubcomponent extends AndroidInjector<BoosterPortsView> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterPortsView> {
        }
    }
}
