/*
 * Sets up the Dagger Android injector for BoosterDetailsLedBehaviourView: the module adds a child
 * subcomponent and contributes that subcomponent's builder as the factory stored under the view's
 * class in the injector map.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDetailsLedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView {
  private FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView() {
  }

  /**
   * The dispatching injector matches on the exact runtime class, so a subclass of
   * BoosterDetailsLedBehaviourView would need a binding of its own.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterDetailsLedBehaviourView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterDetailsLedBehaviourViewSubcomponent.Builder builder);

  /**
   * Carries no scope annotation, so every request made during one injection returns fresh
   * instances from BoosterWizardModule.
   */
  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterDetailsLedBehaviourViewSubcomponent extends AndroidInjector<BoosterDetailsLedBehaviourView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterDetailsLedBehaviourView> {
    }
  }
}
