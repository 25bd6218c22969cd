/*
 * Makes DeviceLoadingView injectable through dagger.android. It declares a subcomponent for the
 * view and contributes that subcomponent's builder to the factory map under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingModule;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceLoadingView {
  private FragmentSubComponentBuilderModule_AddingDeviceLoadingView() {}

  @Binds
  @IntoMap
  @ClassKey(DeviceLoadingView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceLoadingViewSubcomponent.Builder builder);

  /**
   * ViewScope ties bindings in DeviceLoadingModule that carry the same scope to one subcomponent
   * instance. Each injected view therefore gets its own copies, while lookups within that one
   * injection share them.
   */
  @Subcomponent(modules = DeviceLoadingModule.class)
  @ViewScope
  public interface DeviceLoadingViewSubcomponent extends AndroidInjector<DeviceLoadingView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceLoadingView> {}
  }
}
