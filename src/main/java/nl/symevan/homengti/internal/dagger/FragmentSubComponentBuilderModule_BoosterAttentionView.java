/*
 * Makes BoosterAttentionView injectable by class: its builder is mapped as the AndroidInjector
 * factory for that class, and the unscoped subcomponent it builds installs BoosterWizardModule.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterAttentionView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardModule;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterAttentionView {
   /**
    * Private and unused, since the module holds only an abstract binding that Dagger reads.
    */
   private FragmentSubComponentBuilderModule_BoosterAttentionView() {
   }

   @Binds
   @ClassKey(BoosterAttentionView.class)
   @IntoMap
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterAttentionViewSubcomponent.Builder builder);

   @Subcomponent(
      modules = {BoosterWizardModule.class}
   )
   public interface BoosterAttentionViewSubcomponent extends AndroidInjector<BoosterAttentionView> {
      // create(view) seeds the view and builds the subcomponent, so injecting one view never
      // reuses another view's subcomponent.
      @Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<BoosterAttentionView> {
      }
   }
}
