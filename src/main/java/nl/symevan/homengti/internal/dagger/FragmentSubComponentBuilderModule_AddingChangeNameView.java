/*
 * Declares explicitly the injector for ChangeNameView: a @ViewScope subcomponent built from
 * ChangeNameModule, whose builder is bound into the class-keyed factory map. The class name
 * follows the method addingChangeNameView, while the subcomponent and the map key use
 * ChangeNameView.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.changename.ChangeNameModule;
import nl.symevan.homengti.internal.changename.ChangeNameView;

@dagger.Module(
  subcomponents = FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_AddingChangeNameView {
  private FragmentSubComponentBuilderModule_AddingChangeNameView() {}

  @Binds
  @IntoMap
  @ClassKey(ChangeNameView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeNameViewSubcomponent.Builder builder);

  @Subcomponent(
    modules = {
      ChangeNameModule.class
    }
  )
  @ViewScope
  public interface ChangeNameViewSubcomponent extends AndroidInjector<ChangeNameView> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<ChangeNameView> {}
  }
}
