/*
 * Hooks WlanTestSuggestionWlanRangeView into Dagger Android injection: the module declares a child
 * subcomponent for that view and places its builder in the injector factory map, so a dispatching
 * injector can find it by the class of the instance it is handed.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionModule;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionWlanRangeView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView.WlanTestSuggestionWlanRangeViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView {
  private FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanRangeView() {
  }

  /**
   * The map is keyed by the exact class, so a subclass of the view finds no factory, and a second
   * binding with the same key in one map is a compile-time error.
   */
  @Binds
  @IntoMap
  @ClassKey(WlanTestSuggestionWlanRangeView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WlanTestSuggestionWlanRangeViewSubcomponent.Builder builder);

  @Subcomponent(modules = WlanTestSuggestionModule.class)
  @ViewScope
  public interface WlanTestSuggestionWlanRangeViewSubcomponent extends AndroidInjector<WlanTestSuggestionWlanRangeView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WlanTestSuggestionWlanRangeView> {
    }
  }
}
