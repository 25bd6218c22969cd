/*
 * Registers an injector for DialogWlanTestView, using an unscoped subcomponent with no modules
 * that the factory map exposes under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogWlanTestView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link DialogWlanTestView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_DialogWlanTestView.DialogWlanTestViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_DialogWlanTestView {

    /**
     * Private and unused, as Dagger needs no instance of an abstract module.
     */
    private FragmentSubComponentBuilderModule_DialogWlanTestView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent
    public interface DialogWlanTestViewSubcomponent extends AndroidInjector<DialogWlanTestView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DialogWlanTestView>{}

    }

    /**
     * Every injection of the view builds a fresh subcomponent. Without a scope, nothing is kept
     * between the injections of two views.
     */
    @Binds
    @IntoMap
    @ClassKey(DialogWlanTestView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DialogWlanTestViewSubcomponent.Builder builder);

}
