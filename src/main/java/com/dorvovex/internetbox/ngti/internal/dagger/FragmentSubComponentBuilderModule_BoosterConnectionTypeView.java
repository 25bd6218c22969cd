/*
 * Lets Dagger Android inject BoosterConnectionTypeView: the subcomponent declared here uses
 * BoosterWizardModule, and its builder is entered into the factory map under the view's class so
 * that a dispatching injector can select it.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterConnectionTypeView {
  private FragmentSubComponentBuilderModule_BoosterConnectionTypeView() {
  }

  /**
   * Declaring a second binding with this same class key in one map would be reported by Dagger as
   * a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterConnectionTypeView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterConnectionTypeViewSubcomponent.Builder builder);

  /**
   * This subcomponent is unscoped, so BoosterWizardModule may only supply unscoped bindings
   * through it.
   */
  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterConnectionTypeViewSubcomponent extends AndroidInjector<BoosterConnectionTypeView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterConnectionTypeView> {
    }
  }
}
