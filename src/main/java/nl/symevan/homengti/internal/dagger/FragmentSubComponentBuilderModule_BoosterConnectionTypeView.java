/*
 * Registers BoosterConnectionTypeView for injection by class through an unscoped subcomponent that
 * installs BoosterWizardModule; its builder is the factory stored under that class.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterConnectionTypeView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterConnectionTypeView {
   private FragmentSubComponentBuilderModule_BoosterConnectionTypeView() {
   }

   /**
    * When the view asks to be injected, the dispatching injector finds this entry by the view's
    * runtime class and fails if no entry exists for it.
    */
   @Binds
   @ClassKey(BoosterConnectionTypeView.class)
   @IntoMap
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterConnectionTypeViewSubcomponent.Builder builder);

   @Subcomponent(
      modules = {BoosterWizardModule.class}
   )
   public interface BoosterConnectionTypeViewSubcomponent extends AndroidInjector<BoosterConnectionTypeView> {
      @Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<BoosterConnectionTypeView> {
      }
   }
}
