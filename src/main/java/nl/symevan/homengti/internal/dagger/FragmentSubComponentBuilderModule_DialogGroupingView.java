/*
 * Maps DialogGroupingView to an injector factory so dagger.android can inject it through a
 * subcomponent with no modules.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.dialog.DialogGroupingView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_DialogGroupingView {
  private FragmentSubComponentBuilderModule_DialogGroupingView() {}

  // Binding into a class-keyed map lets the parent graph hold one factory per view type; the map
  // is read when a DialogGroupingView is injected.
  @Binds
  @IntoMap
  @ClassKey(DialogGroupingView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DialogGroupingViewSubcomponent.Builder builder);

  @Subcomponent
  public interface DialogGroupingViewSubcomponent extends AndroidInjector<DialogGroupingView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DialogGroupingView> { }
  }
}
