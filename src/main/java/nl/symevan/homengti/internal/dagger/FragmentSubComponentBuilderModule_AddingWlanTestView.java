/*
 * Gives WlanTestView an injector: a ViewScope subcomponent installing WlanTestModule, registered
 * under WlanTestView's class in the injector-factory map.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.wlantest.WlanTestModule;
import nl.symevan.homengti.internal.wlantest.WlanTestView;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingWlanTestView.WlanTestViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingWlanTestView {
   private FragmentSubComponentBuilderModule_AddingWlanTestView() {
   }

   /**
    * Dagger uses the builder as the factory directly, which works because Builder extends
    * AndroidInjector.Builder, itself an AndroidInjector.Factory, so no provider method is needed.
    */
   @Binds
   @ClassKey(WlanTestView.class)
   @IntoMap
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
         FragmentSubComponentBuilderModule_AddingWlanTestView.WlanTestViewSubcomponent.Builder builder);

   @Subcomponent(
      modules = {WlanTestModule.class}
   )
   @ViewScope
   public interface WlanTestViewSubcomponent extends AndroidInjector<WlanTestView> {
      @Subcomponent.Builder
      abstract class Builder extends AndroidInjector.Builder<WlanTestView> {
      }
   }
}
