/*
 * Lets DialogPictureView be injected: the builder of its unscoped subcomponent, which has no
 * modules, is bound into the factory map under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link DialogPictureView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_DialogPictureView {

    /**
     * Private so the module is never instantiated; Dagger needs no instance for an abstract
     * binding.
     */
    private FragmentSubComponentBuilderModule_DialogPictureView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent
    public interface DialogPictureViewSubcomponent extends AndroidInjector<DialogPictureView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DialogPictureView>{}

    }

    /**
     * Lookup is by the injected instance's runtime class, so the view must be exactly
     * DialogPictureView for this factory to be chosen.
     */
    @Binds
    @IntoMap
    @ClassKey(DialogPictureView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DialogPictureViewSubcomponent.Builder builder);

}
