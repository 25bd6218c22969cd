/*
 * Builds fragment-scoped view model providers, either from a supplier wrapped in a factory or with
 * the default factory. The wrapping factory ignores the requested class and returns whatever the
 * supplier creates, so callers must request a class that the supplied instance matches.
 */
package nl.symevan.homengti.internal.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

public class ViewModelUtils {

  public static <M extends ViewModel, F extends Fragment> ViewModelProvider provider(F view, ViewModelUtils.Supplier<M> vmSupplier) {
    return ViewModelProviders.of(view, new VMF<M>() {
      @Override
      protected M createViewModel() {
        return vmSupplier.get();
      }
    });
  }

  public static <M extends ViewModel, F extends Fragment> M viewModel(F view, Class<? extends M> clazz) {
    return ViewModelProviders.of(view).get(clazz);
  }

  public interface Supplier<T> {

    T get();
  }

  abstract static class VMF<M extends ViewModel> implements ViewModelProvider.Factory {

    @NonNull
    @Override
    public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      // The cast is unchecked, so a type mismatch surfaces only where the caller uses the result.
      return (T) createViewModel();
    }

    protected abstract M createViewModel();
  }
}
