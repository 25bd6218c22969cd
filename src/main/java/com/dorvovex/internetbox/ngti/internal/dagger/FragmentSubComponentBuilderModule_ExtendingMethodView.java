/*
 * Registers a subcomponent for ExtendingMethodView, with ExtendingMethodModule and ViewScope, as
 * the injector factory stored under that view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.extendingmethod.ExtendingMethodModule;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.ExtendingMethodView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link ExtendingMethodView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_ExtendingMethodView.ExtendingMethodViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_ExtendingMethodView {

    /**
     * Prevents instantiation; Dagger uses only the abstract binding below.
     */
    private FragmentSubComponentBuilderModule_ExtendingMethodView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent(modules = ExtendingMethodModule.class)
    @ViewScope
    public interface ExtendingMethodViewSubcomponent extends AndroidInjector<ExtendingMethodView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ExtendingMethodView>{}

    }

    /**
     * Because the builder accepts the seeded view, ExtendingMethodModule's bindings can depend on
     * ExtendingMethodView directly. ViewScope caching lasts for one subcomponent, which is one
     * injection, so a view injected twice gets two separate sets.
     */
    @Binds
    @IntoMap
    @ClassKey(ExtendingMethodView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExtendingMethodViewSubcomponent.Builder builder);

}
