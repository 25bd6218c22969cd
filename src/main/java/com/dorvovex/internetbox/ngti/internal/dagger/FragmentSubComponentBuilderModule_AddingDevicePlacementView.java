/*
 * Declares the subcomponent that injects DevicePlacementView with DevicePlacementModule. Its
 * builder is added to the class-keyed map of AndroidInjector factories, which is where the view's
 * injector is looked up.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementModule;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDevicePlacementView {
  private FragmentSubComponentBuilderModule_AddingDevicePlacementView() {}

  @Binds
  @IntoMap
  @ClassKey(DevicePlacementView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DevicePlacementViewSubcomponent.Builder builder);

  /**
   * This subcomponent carries no scope annotation, unlike most others in this package. Every
   * binding it supplies is therefore created anew on each request, and DevicePlacementModule may
   * not contain scoped bindings.
   */
  @Subcomponent(modules = DevicePlacementModule.class)
  public interface DevicePlacementViewSubcomponent extends AndroidInjector<DevicePlacementView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DevicePlacementView> {}
  }
}
