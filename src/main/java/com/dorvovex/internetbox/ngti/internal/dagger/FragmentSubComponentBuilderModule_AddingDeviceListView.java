/*
 * Registers an injector for DeviceListView with dagger.android. The builder of a nested
 * subcomponent goes into the class-keyed map of injector factories, and that subcomponent injects
 * the view using DeviceListModule's bindings.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListModule;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceListView {
  private FragmentSubComponentBuilderModule_AddingDeviceListView() {}

  /**
   * The ClassKey must be unique among all factory-map entries in the enclosing component, because
   * Dagger rejects duplicate map keys when it compiles the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(DeviceListView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceListViewSubcomponent.Builder builder);

  @Subcomponent(modules = DeviceListModule.class)
  @ViewScope
  public interface DeviceListViewSubcomponent extends AndroidInjector<DeviceListView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceListView> {}
  }
}
