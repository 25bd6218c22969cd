/*
 * Adds BoosterDirectConnectionView to the class-keyed map of injector factories, backed by an
 * unscoped subcomponent that installs BoosterWizardModule.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterDirectConnectionView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterDirectConnectionView {
   /**
    * Private because Dagger never instantiates a module that holds only abstract bindings.
    */
   private FragmentSubComponentBuilderModule_BoosterDirectConnectionView() {
   }

   /**
    * The map value is a Provider, so the builder and subcomponent are made only when a view is
    * actually injected.
    */
   @Binds
   @ClassKey(BoosterDirectConnectionView.class)
   @IntoMap
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterDirectConnectionViewSubcomponent.Builder builder);

   @Subcomponent(
      modules = {BoosterWizardModule.class}
   )
   public interface BoosterDirectConnectionViewSubcomponent extends AndroidInjector<BoosterDirectConnectionView> {
      @Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<BoosterDirectConnectionView> {
      }
   }
}
