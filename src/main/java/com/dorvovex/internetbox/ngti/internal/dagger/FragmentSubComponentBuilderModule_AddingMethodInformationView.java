/*
 * Supplies the dagger.android injector for AddingMethodInformationView. A ViewScope subcomponent
 * installs AddingMethodInformationModule, and its builder is entered in the factory map keyed by
 * the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.addingmethod.addingmethodinformation.AddingMethodInformationModule;
import com.dorvovex.internetbox.ngti.internal.addingmethod.addingmethodinformation.AddingMethodInformationView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingMethodInformationView.AddingMethodInformationViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingMethodInformationView {
  private FragmentSubComponentBuilderModule_AddingMethodInformationView() {}

  /**
   * Multibinding with IntoMap and ClassKey adds one entry to a map of factories keyed by class. A
   * second module using the same key in the same component would fail compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(AddingMethodInformationView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddingMethodInformationViewSubcomponent.Builder builder);

  @Subcomponent(modules = AddingMethodInformationModule.class)
  @ViewScope
  public interface AddingMethodInformationViewSubcomponent extends AndroidInjector<AddingMethodInformationView> {
    /**
     * The builder's create call binds the view instance into the graph before building, so the
     * view is available to AddingMethodInformationModule's providers.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddingMethodInformationView> {}
  }
}
