/*
 * Adds DialogGroupingView to the injector factory map under its class, backed by an unscoped
 * subcomponent with no modules of its own.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogGroupingView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link DialogGroupingView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_DialogGroupingView {

    /**
     * Only abstract members, so no instance is ever needed.
     */
    private FragmentSubComponentBuilderModule_DialogGroupingView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent
    public interface DialogGroupingViewSubcomponent extends AndroidInjector<DialogGroupingView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DialogGroupingView>{}

    }

    /**
     * Each injection creates a new subcomponent seeded with the view. Dependencies come from the
     * parent graph, which must therefore provide every injected field type.
     */
    @Binds
    @IntoMap
    @ClassKey(DialogGroupingView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DialogGroupingViewSubcomponent.Builder builder);

}
