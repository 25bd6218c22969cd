/*
 * Registers DialogProgressView with the dispatching Android injector through a subcomponent
 * without modules or scope, bound as a factory under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link DialogProgressView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_DialogProgressView {

    /**
     * No instances: the only binding is abstract.
     */
    private FragmentSubComponentBuilderModule_DialogProgressView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent
    public interface DialogProgressViewSubcomponent extends AndroidInjector<DialogProgressView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DialogProgressView>{}

    }

    /**
     * The parameter names the same nested builder type as in the subcomponent above. Each create
     * call yields a separate subcomponent, and only parent bindings and the seeded view can
     * satisfy its fields.
     */
    @Binds
    @IntoMap
    @ClassKey(DialogProgressView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent.Builder builder);

}
