/*
 * Adds WlanTestSuggestionIBPositionView to the per-class injector map, with a subcomponent that
 * installs WlanTestSuggestionModule as its injector.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionIBPositionView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionModule;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView.WlanTestSuggestionIBPositionViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView {
   /**
    * Private and never called: the module has only abstract bindings, so Dagger needs no instance
    * of it.
    */
   private FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView() {
   }

   @Binds
   @ClassKey(WlanTestSuggestionIBPositionView.class)
   @IntoMap
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
         FragmentSubComponentBuilderModule_AddingWlanTestSuggestionIBPositionView.WlanTestSuggestionIBPositionViewSubcomponent.Builder builder);

   /**
    * Each injected view gets a new subcomponent instance, so ViewScope-scoped bindings are shared
    * only within one view's injection, not between views.
    */
   @Subcomponent(
      modules = {WlanTestSuggestionModule.class}
   )
   @ViewScope
   public interface WlanTestSuggestionIBPositionViewSubcomponent extends AndroidInjector<WlanTestSuggestionIBPositionView> {
      // Its create method stores the view as a bound instance before building, so modules can
      // depend on the view itself.
      @Subcomponent.Builder
      abstract class Builder extends AndroidInjector.Builder<WlanTestSuggestionIBPositionView> {
      }
   }
}
