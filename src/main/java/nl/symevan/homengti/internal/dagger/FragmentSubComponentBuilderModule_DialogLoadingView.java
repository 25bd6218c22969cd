/*
 * Registers DialogLoadingView with dagger.android: injecting one looks up this class key and
 * builds a new subcomponent for that instance.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.dialog.DialogLoadingView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_DialogLoadingView {
  private FragmentSubComponentBuilderModule_DialogLoadingView() {}

  @Binds
  @IntoMap
  @ClassKey(DialogLoadingView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DialogLoadingViewSubcomponent.Builder builder);

  // No modules are listed, so this subcomponent adds no bindings; a dependency not met by the
  // parent or by an injectable constructor fails the build rather than at runtime.
  @Subcomponent
  public interface DialogLoadingViewSubcomponent extends AndroidInjector<DialogLoadingView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DialogLoadingView> { }
  }
}
