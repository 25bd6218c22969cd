/*
 * Registers an injector for WarningDialogFragment, keyed by its class in the factory map that the
 * dispatching Android injector reads.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dialog.WarningDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link WarningDialogFragment}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_DialogConfirmationView.WarningDialogFragmentSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_DialogConfirmationView {

    /**
     * Blocks creation; Dagger uses the module only through its abstract binding.
     */
    private FragmentSubComponentBuilderModule_DialogConfirmationView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent
    public interface WarningDialogFragmentSubcomponent extends AndroidInjector<WarningDialogFragment> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WarningDialogFragment>{}

    }

    /**
     * The subcomponent lists no modules and no scope, so the fragment's members can only be met
     * from parent bindings and the seeded fragment itself. It may hold no scoped binding.
     */
    @Binds
    @IntoMap
    @ClassKey(WarningDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WarningDialogFragmentSubcomponent.Builder builder);

}
