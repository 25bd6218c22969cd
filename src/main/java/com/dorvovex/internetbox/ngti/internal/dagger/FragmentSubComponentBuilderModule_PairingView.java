/*
 * Registers PairingView with the class-keyed injector factory map, using a subcomponent with
 * PairingModule and ViewScope.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.pairing.PairingModule;
import com.dorvovex.internetbox.ngti.internal.pairing.PairingView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link PairingView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_PairingView {

    /**
     * Private so the module is never created; its binding is abstract.
     */
    private FragmentSubComponentBuilderModule_PairingView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent(modules = PairingModule.class)
    @ViewScope
    public interface PairingViewSubcomponent extends AndroidInjector<PairingView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PairingView>{}

    }

    /**
     * A second binding under PairingView's class key in the same component fails compilation. Each
     * injection builds its own subcomponent, so scoped values are never shared between two views.
     */
    @Binds
    @IntoMap
    @ClassKey(PairingView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PairingViewSubcomponent.Builder builder);

}
