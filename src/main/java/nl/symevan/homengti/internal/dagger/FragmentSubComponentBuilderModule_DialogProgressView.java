/*
 * Provides the dagger.android injector factory for DialogProgressView, backed by a subcomponent
 * with no modules and no scope.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.dialog.DialogProgressView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_DialogProgressView {
  private FragmentSubComponentBuilderModule_DialogProgressView() {}

  // One factory per key: another IntoMap entry for DialogProgressView.class elsewhere in the same
  // map makes the graph fail to compile.
  @Binds
  @IntoMap
  @ClassKey(DialogProgressView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DialogProgressViewSubcomponent.Builder builder);

  @Subcomponent
  public interface DialogProgressViewSubcomponent extends AndroidInjector<DialogProgressView> {
    /**
     * Extending AndroidInjector.Builder means create(view) runs seedInstance on the view and then
     * build.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DialogProgressView> { }
  }
}
