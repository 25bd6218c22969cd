/*
 * Registers a dagger-android injector for AddBoxView: a @ViewScope subcomponent built from
 * AddBoxModule, whose builder is added to the class-keyed injector map.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxModule;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddBoxView {
  private FragmentSubComponentBuilderModule_AddBoxView() {}

  /**
   * Keyed by AddBoxView.class, so the dispatching injector finds this builder by the view's
   * runtime class; create then seeds the instance and builds a fresh subcomponent for each
   * injection.
   */
  @Binds
  @IntoMap
  @ClassKey(AddBoxView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddBoxViewSubcomponent.Builder builder);

  @ViewScope
  @Subcomponent(
      modules = {
        AddBoxModule.class,
      }
  )
  public interface AddBoxViewSubcomponent extends AndroidInjector<AddBoxView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddBoxView> {}
  }
}
