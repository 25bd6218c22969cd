/*
 * Wires BoosterCableConnView into Dagger Android by declaring a subcomponent backed by
 * BoosterCableConnModule and binding its builder into the factory map under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterCableConnView {
  private FragmentSubComponentBuilderModule_BoosterCableConnView() {
  }

  /**
   * Binding the builder rather than a built injector means that each view being injected gets a
   * new subcomponent created for it.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterCableConnView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterCableConnViewSubcomponent.Builder builder);

  @Subcomponent(modules = BoosterCableConnModule.class)
  @ViewScope
  public interface BoosterCableConnViewSubcomponent extends AndroidInjector<BoosterCableConnView> {
    /**
     * AndroidInjector.Builder makes the view instance itself available as a binding inside this
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterCableConnView> {
    }
  }
}
