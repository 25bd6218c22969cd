/*
 * Registers an unscoped subcomponent for DeviceDetailsHolderView, installing
 * DeviceDetailsHolderModule, and adds its builder to the class-keyed injector map.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderModule;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView {
  private FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView() {}

  @Binds
  @IntoMap
  @ClassKey(DeviceDetailsHolderView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceDetailsHolderViewSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        DeviceDetailsHolderModule.class,
      }
  )
  public interface DeviceDetailsHolderViewSubcomponent extends AndroidInjector<DeviceDetailsHolderView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceDetailsHolderView> {}
  }
}
