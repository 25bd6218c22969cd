/*
 * Lets the dispatching Android injector inject ExtendingInformationView via a subcomponent that
 * installs ExtendingInformationModule under ViewScope. The subcomponent is bound into the factory
 * map under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.extendingmethod.extendinginformation.ExtendingInformationModule;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.extendinginformation.ExtendingInformationView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link ExtendingInformationView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_ExtendingInformationView {

    /**
     * Never instantiated; the sole binding is abstract and handled at compile time.
     */
    private FragmentSubComponentBuilderModule_ExtendingInformationView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent(modules = ExtendingInformationModule.class)
    @ViewScope
    public interface ExtendingInformationViewSubcomponent extends AndroidInjector<ExtendingInformationView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ExtendingInformationView>{}

    }

    /**
     * Create seeds the view, builds the subcomponent and injects it. As a result, each ViewScope
     * binding from ExtendingInformationModule is made at most once per injected view and is not
     * shared with later injections.
     */
    @Binds
    @IntoMap
    @ClassKey(ExtendingInformationView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExtendingInformationViewSubcomponent.Builder builder);

}
