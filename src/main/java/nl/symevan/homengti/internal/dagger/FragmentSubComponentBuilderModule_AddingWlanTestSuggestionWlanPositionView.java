/*
 * Wires WlanTestSuggestionWlanPositionView into injection by view class: the parent graph owns the
 * subcomponent listed in the module annotation, and the map entry below hands out its builder as
 * the factory for that class.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionModule;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionWlanPositionView;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView.WlanTestSuggestionWlanPositionViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView {
   private FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView() {
   }

   /**
    * The method is never called; Dagger reads its signature to generate a map entry whose provider
    * returns a new builder each time it is asked.
    */
   @Binds
   @ClassKey(WlanTestSuggestionWlanPositionView.class)
   @IntoMap
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
         FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView.WlanTestSuggestionWlanPositionViewSubcomponent.Builder builder);

   @Subcomponent(
      modules = {WlanTestSuggestionModule.class}
   )
   @ViewScope
   public interface WlanTestSuggestionWlanPositionViewSubcomponent extends AndroidInjector<WlanTestSuggestionWlanPositionView> {
      // Holds the view being injected until build is called, so the view becomes a binding inside
      // the subcomponent.
      @Subcomponent.Builder
      abstract class Builder extends AndroidInjector.Builder<WlanTestSuggestionWlanPositionView> {
      }
   }
}
