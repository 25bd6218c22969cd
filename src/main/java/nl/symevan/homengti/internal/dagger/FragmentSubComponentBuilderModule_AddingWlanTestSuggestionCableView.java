/*
 * Gives WlanTestSuggestionCableView its own injector: the subcomponent below installs
 * WlanTestSuggestionModule, and its builder is added to the map of injector factories under the
 * view's class. Injecting that view looks up this entry, seeds a fresh builder with the view and
 * builds a subcomponent that fills its fields.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionCableView;
import nl.symevan.homengti.internal.wlantestsuggestions.WlanTestSuggestionModule;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView.WlanTestSuggestionCableViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView {
   private FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView() {
   }

   /**
    * The key is the exact class, so a lookup by a view's runtime class does not match subclasses
    * of this view.
    */
   @Binds
   @ClassKey(WlanTestSuggestionCableView.class)
   @IntoMap
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
         FragmentSubComponentBuilderModule_AddingWlanTestSuggestionCableView.WlanTestSuggestionCableViewSubcomponent.Builder builder);

   @Subcomponent(
      modules = {WlanTestSuggestionModule.class}
   )
   @ViewScope
   public interface WlanTestSuggestionCableViewSubcomponent extends AndroidInjector<WlanTestSuggestionCableView> {
      @Subcomponent.Builder
      abstract class Builder extends AndroidInjector.Builder<WlanTestSuggestionCableView> {
      }
   }
}
