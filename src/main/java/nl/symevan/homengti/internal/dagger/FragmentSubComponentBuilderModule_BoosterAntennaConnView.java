/*
 * Registers an injector for BoosterAntennaConnView under its class in the injector-factory map,
 * built as a subcomponent installing BoosterWizardModule.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterAntennaConnView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterAntennaConnView {
   private FragmentSubComponentBuilderModule_BoosterAntennaConnView() {
   }

   /**
    * Dagger wraps the builder in a Provider in the map, so each injection gets a new builder and a
    * new subcomponent.
    */
   @Binds
   @ClassKey(BoosterAntennaConnView.class)
   @IntoMap
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterAntennaConnViewSubcomponent.Builder builder);

   /**
    * This subcomponent has no scope annotation, so it cannot declare ViewScope bindings of its
    * own.
    */
   @Subcomponent(
      modules = {BoosterWizardModule.class}
   )
   public interface BoosterAntennaConnViewSubcomponent extends AndroidInjector<BoosterAntennaConnView> {
      @Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<BoosterAntennaConnView> {
      }
   }
}
