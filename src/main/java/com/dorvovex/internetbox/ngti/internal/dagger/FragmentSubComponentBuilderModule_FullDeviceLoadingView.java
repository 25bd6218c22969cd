/*
 * Makes FullDeviceLoadingView injectable: its subcomponent, holding FullDeviceLoadingModule
 * without a scope, is bound as the factory for that class in the injector map.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingModule;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link FullDeviceLoadingView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_FullDeviceLoadingView.FullDeviceLoadingViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_FullDeviceLoadingView {

    /**
     * Private; Dagger needs no instance since the module only declares an abstract binding.
     */
    private FragmentSubComponentBuilderModule_FullDeviceLoadingView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent(modules = FullDeviceLoadingModule.class)
    public interface FullDeviceLoadingViewSubcomponent extends AndroidInjector<FullDeviceLoadingView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FullDeviceLoadingView>{}

    }

    /**
     * Each create call seeds the view and builds a new subcomponent. Being unscoped, it can
     * contain no scoped bindings, and a scoped one in FullDeviceLoadingModule fails compilation.
     */
    @Binds
    @IntoMap
    @ClassKey(FullDeviceLoadingView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FullDeviceLoadingViewSubcomponent.Builder builder);

}
