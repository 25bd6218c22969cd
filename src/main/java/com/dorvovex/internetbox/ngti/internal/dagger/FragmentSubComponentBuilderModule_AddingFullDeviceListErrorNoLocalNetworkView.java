/*
 * Registers a ViewScope subcomponent for FullDeviceListErrorNoLocalNetworkView, built from
 * FullDeviceListErrorModule. Its builder is added to the factory map that dagger.android consults
 * by class when injecting the view.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorModule;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView {
  private FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView() {}

  /**
   * The map key and the builder's type parameter both name FullDeviceListErrorNoLocalNetworkView.
   * Keeping them in step makes the factory found under this class the one that builds injectors
   * for that exact type.
   */
  @Binds
  @IntoMap
  @ClassKey(FullDeviceListErrorNoLocalNetworkView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FullDeviceListErrorNoLocalNetworkViewSubcomponent.Builder builder);

  @Subcomponent(modules = FullDeviceListErrorModule.class)
  @ViewScope
  public interface FullDeviceListErrorNoLocalNetworkViewSubcomponent extends AndroidInjector<FullDeviceListErrorNoLocalNetworkView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FullDeviceListErrorNoLocalNetworkView> {}
  }
}
