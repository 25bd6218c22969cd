/*
 * Registers LedBehaviourView with the injector factory map through a ViewScope subcomponent that
 * installs no modules.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link LedBehaviourView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_LedBehaviourView {

    /**
     * Prevents instantiation; only the abstract binding is used.
     */
    private FragmentSubComponentBuilderModule_LedBehaviourView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent
    @ViewScope
    public interface LedBehaviourViewSubcomponent extends AndroidInjector<LedBehaviourView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LedBehaviourView>{}

    }

    /**
     * With no modules, its dependencies come from the parent graph and the seeded view. The scope
     * still lets ViewScope-annotated classes with inject constructors be cached once per
     * injection.
     */
    @Binds
    @IntoMap
    @ClassKey(LedBehaviourView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LedBehaviourViewSubcomponent.Builder builder);

}
