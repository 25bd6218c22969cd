/*
 * Registers the injector factory for AddingMethodView. The factory is a ViewScope subcomponent
 * built from AddingMethodModule, and its builder is stored in the class-keyed map of
 * AndroidInjector factories.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.addingmethod.AddingMethodModule;
import com.dorvovex.internetbox.ngti.internal.addingmethod.AddingMethodView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingMethodView.AddingMethodViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingMethodView {
  private FragmentSubComponentBuilderModule_AddingMethodView() {}

  @Binds
  @IntoMap
  @ClassKey(AddingMethodView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddingMethodViewSubcomponent.Builder builder);

  @Subcomponent(modules = AddingMethodModule.class)
  @ViewScope
  public interface AddingMethodViewSubcomponent extends AndroidInjector<AddingMethodView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddingMethodView> {}
  }
}
