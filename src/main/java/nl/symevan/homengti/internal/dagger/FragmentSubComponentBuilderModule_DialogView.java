/*
 * Registers DialogView with dagger.android so it can be injected through its own subcomponent,
 * which adds no modules.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.dialog.DialogView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_DialogView {
  private FragmentSubComponentBuilderModule_DialogView() {}

  @Binds
  @IntoMap
  @ClassKey(DialogView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DialogViewSubcomponent.Builder builder);

  // Lacking a scope, the subcomponent caches nothing of its own: each dependency of the view comes
  // from the parent graph or is built fresh on every injection.
  @Subcomponent
  public interface DialogViewSubcomponent extends AndroidInjector<DialogView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DialogView> { }
  }
}
