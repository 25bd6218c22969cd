/*
 * Provides the injector for BoosterCableConnView: a ViewScope subcomponent with
 * BoosterCableConnModule, whose builder becomes the map factory for that view class.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.wizard.BoosterCableConnModule;
import nl.symevan.homengti.internal.booster.wizard.BoosterCableConnView;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterCableConnView {
   private FragmentSubComponentBuilderModule_BoosterCableConnView() {
   }

   @Binds
   @ClassKey(BoosterCableConnView.class)
   @IntoMap
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterCableConnViewSubcomponent.Builder builder);

   /**
    * ViewScope bindings in BoosterCableConnModule are kept once per subcomponent, which means once
    * per injected view.
    */
   @Subcomponent(
      modules = {BoosterCableConnModule.class}
   )
   @ViewScope
   public interface BoosterCableConnViewSubcomponent extends AndroidInjector<BoosterCableConnView> {
      // Public and abstract so Dagger can generate its subclass and the parent graph can hand it
      // out.
      @Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<BoosterCableConnView> {
      }
   }
}
