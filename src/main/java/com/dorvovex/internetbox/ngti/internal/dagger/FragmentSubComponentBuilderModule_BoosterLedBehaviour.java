/*
 * Registers BoosterLedBehaviourView with Dagger Android: its subcomponent takes its bindings from
 * BoosterWizardModule, and the builder is bound into the factory map under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterLedBehaviour {
  private FragmentSubComponentBuilderModule_BoosterLedBehaviour() {
  }

  /**
   * The map key comes from the annotation, not from the method name, so only the exact
   * BoosterLedBehaviourView class selects this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterLedBehaviourView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterLedBehaviourViewSubcomponent.Builder builder);

  /**
   * Being unscoped, this subcomponent accepts only unscoped bindings from BoosterWizardModule.
   */
  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterLedBehaviourViewSubcomponent extends AndroidInjector<BoosterLedBehaviourView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterLedBehaviourView> {
    }
  }
}
