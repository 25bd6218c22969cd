/*
 * Registers an unscoped subcomponent for DeviceDetailsView with DeviceDetailsModule; its builder
 * is reached through the map entry keyed by DeviceDetailsView.class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsModule;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceDetailsView {
  private FragmentSubComponentBuilderModule_AddingDeviceDetailsView() {}

  @Binds
  @IntoMap
  @ClassKey(DeviceDetailsView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceDetailsViewSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        DeviceDetailsModule.class,
      }
  )
  public interface DeviceDetailsViewSubcomponent extends AndroidInjector<DeviceDetailsView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceDetailsView> {}
  }
}
