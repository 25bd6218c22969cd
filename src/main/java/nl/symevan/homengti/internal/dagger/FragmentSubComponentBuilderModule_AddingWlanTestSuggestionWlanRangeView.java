/*
 * Lets WlanTestSuggestionWlanRangeView be injected through the class-keyed map of injector
 * factories, using a ViewScope subcomponent that installs WlanTestSuggestionModule and binds the
 * view itself.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionModule;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionWlanRangeView;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView.WlanTestSuggestionWlanRangeViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView {
   /**
    * Private because Dagger uses only the abstract binding and never builds this module.
    */
   private FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView() {
   }

   @Binds
   @ClassKey(WlanTestSuggestionWlanRangeView.class)
   @IntoMap
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
         FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView.WlanTestSuggestionWlanRangeViewSubcomponent.Builder builder);

   /**
    * The subcomponent inherits every binding of the parent graph, so WlanTestSuggestionModule may
    * rely on them; its own bindings stay invisible to the parent.
    */
   @Subcomponent(
      modules = {WlanTestSuggestionModule.class}
   )
   @ViewScope
   public interface WlanTestSuggestionWlanRangeViewSubcomponent extends AndroidInjector<WlanTestSuggestionWlanRangeView> {
      @Subcomponent.Builder
      abstract class Builder extends AndroidInjector.Builder<WlanTestSuggestionWlanRangeView> {
      }
   }
}
