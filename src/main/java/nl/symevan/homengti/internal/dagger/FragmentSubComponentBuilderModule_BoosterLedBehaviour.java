/*
 * Wires BoosterLedBehaviourView into dagger.android member injection. Its subcomponent builder is
 * placed in the parent's injector factory map under the view's class, and each injection gets a
 * subcomponent that draws from BoosterWizardModule.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterLedBehaviourView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent
      .class
)
public abstract class FragmentSubComponentBuilderModule_BoosterLedBehaviour {
  /**
   * Dagger reads only the annotations and abstract method, so the module is never instantiated.
   */
  private FragmentSubComponentBuilderModule_BoosterLedBehaviour() {}

  /**
   * The parameter type tells Dagger which implementation to bind, and no method body is generated
   * or needed.
   */
  @Binds
  @IntoMap
  @ClassKey(BoosterLedBehaviourView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoosterLedBehaviourViewSubcomponent.Builder builder);

  @Subcomponent(modules = BoosterWizardModule.class)
  public interface BoosterLedBehaviourViewSubcomponent
      extends AndroidInjector<BoosterLedBehaviourView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterLedBehaviourView> {}
  }
}
