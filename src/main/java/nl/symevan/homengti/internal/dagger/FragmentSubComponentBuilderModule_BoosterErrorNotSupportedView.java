/*
 * Makes BoosterErrorNotSupportedView injectable: the injector-factory map gets this view's class
 * as key and the builder of an unscoped subcomponent with BoosterErrorModule as value.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.booster.error.BoosterErrorModule;
import nl.symevan.homengti.internal.booster.error.BoosterErrorNotSupportedView;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView {
   private FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView() {
   }

   @Binds
   @ClassKey(BoosterErrorNotSupportedView.class)
   @IntoMap
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterErrorNotSupportedViewSubcomponent.Builder builder);

   /**
    * Bindings from BoosterErrorModule exist only inside this subcomponent, next to those of the
    * parent graph; since each injected view gets a fresh subcomponent, its own bindings are not
    * kept between views.
    */
   @Subcomponent(
      modules = {BoosterErrorModule.class}
   )
   public interface BoosterErrorNotSupportedViewSubcomponent extends AndroidInjector<BoosterErrorNotSupportedView> {
      @Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<BoosterErrorNotSupportedView> {
      }
   }
}
