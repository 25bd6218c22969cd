/*
 * Wires DialogView into the class-keyed injector factory map with an unscoped subcomponent that
 * declares no modules.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link DialogView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_DialogView {

    /**
     * Keeps the module from being created; its binding is abstract.
     */
    private FragmentSubComponentBuilderModule_DialogView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent
    public interface DialogViewSubcomponent extends AndroidInjector<DialogView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DialogView>{}

    }

    /**
     * The builder passed in is the subcomponent's own builder, exposed under the wildcard factory
     * type so all views share one map. A second DialogView entry would fail compilation.
     */
    @Binds
    @IntoMap
    @ClassKey(DialogView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DialogViewSubcomponent.Builder builder);

}
