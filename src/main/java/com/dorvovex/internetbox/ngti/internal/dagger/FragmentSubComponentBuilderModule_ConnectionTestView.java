/*
 * Registers a per-view subcomponent for ConnectionTestView, built with ConnectionTestModule and
 * ViewScope. It goes into the injector factory map keyed by that view's class, so the dispatching
 * Android injector can find it.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestModule;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link ConnectionTestView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_ConnectionTestView {

    /**
     * Private and never called; the abstract binding needs no module instance.
     */
    private FragmentSubComponentBuilderModule_ConnectionTestView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent(modules = ConnectionTestModule.class)
    @ViewScope
    public interface ConnectionTestViewSubcomponent extends AndroidInjector<ConnectionTestView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ConnectionTestView>{}

    }

    /**
     * The builder is itself the factory. The dispatching injector looks it up by the view's
     * runtime class, then seeds and builds a fresh subcomponent for each view.
     */
    @Binds
    @IntoMap
    @ClassKey(ConnectionTestView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent.Builder builder);

}
