/*
 * Gives DeviceListErrorNoLocalNetworkView a @ViewScope subcomponent of its own, built from
 * DeviceListErrorModule and reached through a map entry keyed by the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorModule;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView {
  private FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView() {}

  /**
   * Only a view whose runtime class is exactly DeviceListErrorNoLocalNetworkView finds this entry;
   * the no-internet view, despite the shared module, resolves to its own builder.
   */
  @Binds
  @IntoMap
  @ClassKey(DeviceListErrorNoLocalNetworkView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceListErrorNoLocalNetworkViewSubcomponent.Builder builder);

  @ViewScope
  @Subcomponent(
      modules = {
        DeviceListErrorModule.class,
      }
  )
  public interface DeviceListErrorNoLocalNetworkViewSubcomponent extends AndroidInjector<DeviceListErrorNoLocalNetworkView> {
    // create on this builder seeds the view and calls build, so the view is available as a binding
    // inside DeviceListErrorModule for this subcomponent.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceListErrorNoLocalNetworkView> {}
  }
}
