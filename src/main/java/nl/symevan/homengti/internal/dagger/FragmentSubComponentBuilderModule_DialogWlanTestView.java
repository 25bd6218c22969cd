/*
 * Makes DialogWlanTestView injectable by dagger.android through a module-less, unscoped
 * subcomponent whose builder is bound as its factory.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.dialog.DialogWlanTestView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_DialogWlanTestView.DialogWlanTestViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_DialogWlanTestView {
  private FragmentSubComponentBuilderModule_DialogWlanTestView() {}

  // Dispatch matches the exact runtime class, so instances of a subclass of DialogWlanTestView do
  // not use this entry.
  @Binds
  @IntoMap
  @ClassKey(DialogWlanTestView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DialogWlanTestViewSubcomponent.Builder builder);

  @Subcomponent
  public interface DialogWlanTestViewSubcomponent extends AndroidInjector<DialogWlanTestView> {
    /**
     * create(view) seeds the view and builds a new subcomponent each time, so nothing is reused
     * between dialog instances.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DialogWlanTestView> { }
  }
}
