/*
 * Registers ExtendingMethodView for dagger.android injection using a ViewScope subcomponent that
 * installs ExtendingMethodModule.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.extendingmethod.ExtendingMethodModule;
import nl.symevan.homengti.internal.extendingmethod.ExtendingMethodView;

@dagger.Module(
    subcomponents = {
        FragmentSubComponentBuilderModule_ExtendingMethodView.ExtendingMethodViewSubcomponent.class
    }
)
public abstract class FragmentSubComponentBuilderModule_ExtendingMethodView {
  private FragmentSubComponentBuilderModule_ExtendingMethodView() {}

  // The abstract binding exposes the subcomponent builder as an AndroidInjector.Factory in the
  // class-keyed map that dagger.android consults when the view is injected.
  @Binds
  @IntoMap
  @ClassKey(ExtendingMethodView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExtendingMethodViewSubcomponent.Builder builder);

  // Any binding in ExtendingMethodModule annotated with a scope other than ViewScope makes the
  // graph fail to compile.
  @ViewScope
  @Subcomponent(
      modules = {
          ExtendingMethodModule.class
      }
  )
  public interface ExtendingMethodViewSubcomponent extends AndroidInjector<ExtendingMethodView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExtendingMethodView> { }
  }
}
