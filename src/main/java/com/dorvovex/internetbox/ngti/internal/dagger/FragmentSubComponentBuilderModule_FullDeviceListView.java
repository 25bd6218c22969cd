/*
 * Registers FullDeviceListView with the dispatching Android injector through a subcomponent built
 * with FullDeviceListModule, keyed in the factory map by the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListModule;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link FullDeviceListView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_FullDeviceListView {

    /**
     * The module is never instantiated; its binding is abstract.
     */
    private FragmentSubComponentBuilderModule_FullDeviceListView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent(modules = FullDeviceListModule.class)
    public interface FullDeviceListViewSubcomponent extends AndroidInjector<FullDeviceListView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FullDeviceListView>{}

    }

    /**
     * Unlike the ViewScope subcomponents nearby, this one has no scope. FullDeviceListModule
     * therefore may not declare scoped bindings, and its providers run on each request within an
     * injection.
     */
    @Binds
    @IntoMap
    @ClassKey(FullDeviceListView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FullDeviceListViewSubcomponent.Builder builder);

}
