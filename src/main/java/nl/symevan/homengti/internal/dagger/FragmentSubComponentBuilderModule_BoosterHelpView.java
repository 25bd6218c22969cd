/*
 * Registers BoosterHelpView for injection by class: the builder of an unscoped subcomponent
 * installing BoosterHelpModule is bound as that class's AndroidInjector factory.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.help.BoosterHelpModule;
import nl.symevan.homengti.internal.booster.help.BoosterHelpView;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterHelpView {
   private FragmentSubComponentBuilderModule_BoosterHelpView() {
   }

   @Binds
   @ClassKey(BoosterHelpView.class)
   @IntoMap
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterHelpViewSubcomponent.Builder builder);

   @Subcomponent(
      modules = {BoosterHelpModule.class}
   )
   public interface BoosterHelpViewSubcomponent extends AndroidInjector<BoosterHelpView> {
      // Extending AndroidInjector.Builder gives it create(view), which seeds the view as a binding
      // and then builds the subcomponent that injects it.
      @Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<BoosterHelpView> {
      }
   }
}
