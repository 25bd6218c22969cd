/*
 * Lets the dispatching Android injector inject PairingInfoView via a ViewScope subcomponent built
 * with PairingInfoModule and registered under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo.PairingInfoModule;
import com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo.PairingInfoView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link PairingInfoView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_PairingInfoView.PairingInfoViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_PairingInfoView {

    /**
     * Never instantiated; the module's single binding is abstract.
     */
    private FragmentSubComponentBuilderModule_PairingInfoView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent(modules = PairingInfoModule.class)
    @ViewScope
    public interface PairingInfoViewSubcomponent extends AndroidInjector<PairingInfoView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PairingInfoView>{}

    }

    /**
     * Create seeds the view, builds the subcomponent and injects the view's fields.
     * PairingInfoModule's bindings can therefore take the view, and ViewScope values last for one
     * injection.
     */
    @Binds
    @IntoMap
    @ClassKey(PairingInfoView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PairingInfoViewSubcomponent.Builder builder);

}
