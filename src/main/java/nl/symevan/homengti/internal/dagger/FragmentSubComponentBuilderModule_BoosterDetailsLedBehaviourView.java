/*
 * Supplies the injector for BoosterDetailsLedBehaviourView: its subcomponent, installing
 * BoosterWizardModule, is listed on the module annotation so the parent graph can create it, and
 * its builder is bound into the class-keyed injector-factory map.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterDetailsLedBehaviourView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView {
   private FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView() {
   }

   @Binds
   @ClassKey(BoosterDetailsLedBehaviourView.class)
   @IntoMap
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterDetailsLedBehaviourViewSubcomponent.Builder builder);

   /**
    * The view itself is available as a binding inside this subcomponent, seeded by the builder
    * before build, alongside the bindings of the parent graph.
    */
   @Subcomponent(
      modules = {BoosterWizardModule.class}
   )
   public interface BoosterDetailsLedBehaviourViewSubcomponent extends AndroidInjector<BoosterDetailsLedBehaviourView> {
      @Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<BoosterDetailsLedBehaviourView> {
      }
   }
}
