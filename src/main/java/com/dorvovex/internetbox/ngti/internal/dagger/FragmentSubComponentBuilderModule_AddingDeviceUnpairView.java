/*
 * Wires DeviceUnpairView into dagger.android. A nested subcomponent built from DeviceUnpairModule
 * performs the injection, and its builder is published as the factory for the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairModule;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceUnpairView {
  /**
   * Dagger never instantiates a module whose bindings are all abstract, so the private constructor
   * only keeps the class from being created or extended elsewhere.
   */
  private FragmentSubComponentBuilderModule_AddingDeviceUnpairView() {}

  @Binds
  @IntoMap
  @ClassKey(DeviceUnpairView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceUnpairViewSubcomponent.Builder builder);

  @Subcomponent(modules = DeviceUnpairModule.class)
  public interface DeviceUnpairViewSubcomponent extends AndroidInjector<DeviceUnpairView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceUnpairView> {}
  }
}
