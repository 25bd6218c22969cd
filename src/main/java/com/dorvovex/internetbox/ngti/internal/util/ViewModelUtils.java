/*
 * Gets fragment-scoped ViewModels, either from a caller's supplier or from the default factory.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

public class ViewModelUtils {

    public static <M extends ViewModel, F extends Fragment> ViewModelProvider provider(F fragment, Supplier<M> vmSupplier) {
        // The provider keeps one model per key for this fragment, and the supplier runs only when
        // no model is stored yet.
        return ViewModelProviders.of(fragment, new VMF<M>() {

            @Override
            protected M createViewModel() {
                return vmSupplier.get();
            }
        });
    }

    public static <M extends ViewModel, F extends Fragment> M viewModel(F fragment, Class<? extends M> clz) {
        // Uses the default factory, so clz needs a constructor that factory can call.
        return ViewModelProviders.of(fragment).get(clz);
    }

    public interface Supplier<T> {
        T get();
    }

    /**
     * Adapts a no-argument creation method to ViewModelProvider.Factory.
     */
    abstract static class VMF<M extends ViewModel> implements ViewModelProvider.Factory {

        @Override
        @SuppressWarnings("unchecked")
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // The requested class is ignored and the cast is unchecked, so callers must request a
            // type the supplied model actually has.
            return (T) createViewModel();
        }

        protected abstract M createViewModel();
    }
}
