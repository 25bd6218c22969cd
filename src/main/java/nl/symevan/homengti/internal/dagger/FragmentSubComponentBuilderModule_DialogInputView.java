/*
 * Gives DialogInputView its own unscoped subcomponent with no installed modules and registers that
 * subcomponent's builder as its injector factory.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.dialog.DialogInputView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_DialogInputView.DialogInputViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_DialogInputView {
  private FragmentSubComponentBuilderModule_DialogInputView() {}

  @Binds
  @IntoMap
  @ClassKey(DialogInputView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DialogInputViewSubcomponent.Builder builder);

  @Subcomponent
  public interface DialogInputViewSubcomponent extends AndroidInjector<DialogInputView> {
    /**
     * The map entry binds to this builder type; the view is seeded into it before build, so the
     * view can be injected into objects the subcomponent creates.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DialogInputView> { }
  }
}
