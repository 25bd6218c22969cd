/*
 * Supplies the injector for WlanTestSuggestionIBStatusView: a ViewScope subcomponent with
 * WlanTestSuggestionModule, whose builder is entered in the injector-factory map under that view
 * class.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionIBStatusView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionModule;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBStatusView.WlanTestSuggestionIBStatusViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBStatusView {
   private FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBStatusView() {
   }

   /**
    * Each class key may appear only once across the whole map; a second binding for the same view
    * class makes the Dagger graph fail to compile.
    */
   @Binds
   @ClassKey(WlanTestSuggestionIBStatusView.class)
   @IntoMap
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
         FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBStatusView.WlanTestSuggestionIBStatusViewSubcomponent.Builder builder);

   @Subcomponent(
      modules = {WlanTestSuggestionModule.class}
   )
   @ViewScope
   public interface WlanTestSuggestionIBStatusViewSubcomponent extends AndroidInjector<WlanTestSuggestionIBStatusView> {
      // Dagger generates the implementation, which create(view) uses to seed the view and build
      // the subcomponent.
      @Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<WlanTestSuggestionIBStatusView> {
      }
   }
}
