/*
 * Provides the injector for BoosterErrorServiceUnavailableView: a subcomponent installing
 * BoosterErrorModule, registered through its builder under that view class in the injector-factory
 * map.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.error.BoosterErrorModule;
import nl.symevan.homengti.internal.booster.error.BoosterErrorServiceUnavailableView;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView {
   /**
    * Private and unused, since Dagger needs no instance of this module.
    */
   private FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView() {
   }

   /**
    * Declaring the same view class key in a second map binding makes the graph fail to compile, so
    * each view class has exactly one injector factory.
    */
   @Binds
   @ClassKey(BoosterErrorServiceUnavailableView.class)
   @IntoMap
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterErrorServiceUnavailableViewSubcomponent.Builder builder);

   @Subcomponent(
      modules = {BoosterErrorModule.class}
   )
   public interface BoosterErrorServiceUnavailableViewSubcomponent extends AndroidInjector<BoosterErrorServiceUnavailableView> {
      @Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<BoosterErrorServiceUnavailableView> {
      }
   }
}
