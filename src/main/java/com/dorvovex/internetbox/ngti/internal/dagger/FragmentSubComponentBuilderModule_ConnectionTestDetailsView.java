/*
 * Lets the dispatching Android injector inject ConnectionTestDetailsView. The nested subcomponent
 * holds ConnectionTestDetailsModule under ViewScope, and it is added to the injector factory map
 * under that view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.connectiontestdetails.ConnectionTestDetailsModule;
import com.dorvovex.internetbox.ngti.internal.connectiontestdetails.ConnectionTestDetailsView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link ConnectionTestDetailsView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_ConnectionTestDetailsView.ConnectionTestDetailsViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_ConnectionTestDetailsView {

    /**
     * Dagger reads this module only at compile time and never needs an instance, as its one
     * binding is abstract.
     */
    private FragmentSubComponentBuilderModule_ConnectionTestDetailsView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent(modules = ConnectionTestDetailsModule.class)
    @ViewScope
    public interface ConnectionTestDetailsViewSubcomponent extends AndroidInjector<ConnectionTestDetailsView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ConnectionTestDetailsView>{}

    }

    /**
     * Each create call seeds the view into a new subcomponent and injects it, so ViewScope
     * bindings last for one view. A second entry for this key in one component fails compilation.
     */
    @Binds
    @IntoMap
    @ClassKey(ConnectionTestDetailsView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConnectionTestDetailsViewSubcomponent.Builder builder);

}
