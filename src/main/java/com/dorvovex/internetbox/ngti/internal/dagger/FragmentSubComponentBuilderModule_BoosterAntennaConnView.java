/*
 * Registers BoosterAntennaConnView with Dagger Android: its subcomponent, built from
 * BoosterWizardModule, is declared as a child of whichever component installs this module, and its
 * builder is contributed to the factory map under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAntennaConnView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterAntennaConnView {
  /**
   * Nothing ever needs an instance of this module, because it holds only abstract bindings.
   */
  private FragmentSubComponentBuilderModule_BoosterAntennaConnView() {
  }

  @Binds
  @IntoMap
  @ClassKey(BoosterAntennaConnView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterAntennaConnViewSubcomponent.Builder builder);

  /**
   * This subcomponent has no scope, so any scoped binding reached through BoosterWizardModule
   * would fail to compile here, and unscoped bindings are created anew on each request.
   */
  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterAntennaConnViewSubcomponent extends AndroidInjector<BoosterAntennaConnView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterAntennaConnView> {
    }
  }
}
