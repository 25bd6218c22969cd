/*
 * Registers an injector for DialogLoadingView in the class-keyed factory map, through a
 * subcomponent that adds no modules or scope.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link DialogLoadingView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_DialogLoadingView {

    /**
     * Never called; nothing creates this module.
     */
    private FragmentSubComponentBuilderModule_DialogLoadingView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent
    public interface DialogLoadingViewSubcomponent extends AndroidInjector<DialogLoadingView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DialogLoadingView>{}

    }

    /**
     * When the view is injected, its builder seeds the instance and builds one subcomponent for
     * that call. With no scope, no binding is cached at this level.
     */
    @Binds
    @IntoMap
    @ClassKey(DialogLoadingView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DialogLoadingViewSubcomponent.Builder builder);

}
