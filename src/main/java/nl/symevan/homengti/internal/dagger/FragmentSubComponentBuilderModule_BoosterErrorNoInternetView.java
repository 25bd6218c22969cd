/*
 * Registers an injector for BoosterErrorNoInternetView: an unscoped subcomponent installing
 * BoosterErrorModule, whose builder is stored under that view class in the injector-factory map.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.error.BoosterErrorModule;
import nl.symevan.homengti.internal.booster.error.BoosterErrorNoInternetView;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterErrorNoInternetView {
   private FragmentSubComponentBuilderModule_BoosterErrorNoInternetView() {
   }

   /**
    * The parameter type is what Dagger binds; the method name carries no meaning and the method is
    * never called.
    */
   @Binds
   @ClassKey(BoosterErrorNoInternetView.class)
   @IntoMap
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterErrorNoInternetViewSubcomponent.Builder builder);

   @Subcomponent(
      modules = {BoosterErrorModule.class}
   )
   public interface BoosterErrorNoInternetViewSubcomponent extends AndroidInjector<BoosterErrorNoInternetView> {
      // The generated implementation seeds the view, then builds the subcomponent that injects it.
      @Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<BoosterErrorNoInternetView> {
      }
   }
}
