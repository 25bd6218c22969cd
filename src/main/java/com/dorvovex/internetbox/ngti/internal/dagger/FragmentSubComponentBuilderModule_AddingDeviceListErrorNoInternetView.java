/*
 * Registers the injector for DeviceListErrorNoInternetView: its builder goes into the class-keyed
 * map, and each injection creates a @ViewScope subcomponent with DeviceListErrorModule, seeded
 * with the view.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorModule;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView {
  private FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView() {}

  @Binds
  @IntoMap
  @ClassKey(DeviceListErrorNoInternetView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceListErrorNoInternetViewSubcomponent.Builder builder);

  @ViewScope
  @Subcomponent(
      modules = {
        DeviceListErrorModule.class,
      }
  )
  public interface DeviceListErrorNoInternetViewSubcomponent extends AndroidInjector<DeviceListErrorNoInternetView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceListErrorNoInternetView> {}
  }
}
