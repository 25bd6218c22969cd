/*
 * Makes DialogInputView injectable by the dispatching Android injector through an unscoped
 * subcomponent with no modules, registered under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogInputView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link DialogInputView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_DialogInputView {

    /**
     * Prevents instantiation; the module's binding is abstract and resolved at compile time.
     */
    private FragmentSubComponentBuilderModule_DialogInputView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent
    public interface DialogInputViewSubcomponent extends AndroidInjector<DialogInputView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DialogInputView>{}

    }

    /**
     * The map key is the concrete class, so a subclass of DialogInputView would need its own
     * entry. A duplicate key in one component is a compile error.
     */
    @Binds
    @IntoMap
    @ClassKey(DialogInputView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DialogInputViewSubcomponent.Builder builder);

}
