/*
 * Registers a ViewScope subcomponent for FullDeviceListErrorNoInternetView that draws its bindings
 * from FullDeviceListErrorModule. The subcomponent's builder is placed in the injector factory map
 * under that view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorModule;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView {
  private FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView() {}

  @Binds
  @IntoMap
  @ClassKey(FullDeviceListErrorNoInternetView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FullDeviceListErrorNoInternetViewSubcomponent.Builder builder);

  /**
   * FullDeviceListErrorModule is also installed in the subcomponent for
   * FullDeviceListErrorNoLocalNetworkView. Each error view therefore receives its own instances of
   * the same bindings, scoped to its own subcomponent.
   */
  @Subcomponent(modules = FullDeviceListErrorModule.class)
  @ViewScope
  public interface FullDeviceListErrorNoInternetViewSubcomponent extends AndroidInjector<FullDeviceListErrorNoInternetView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FullDeviceListErrorNoInternetView> {}
  }
}
