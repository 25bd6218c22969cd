/*
 * Registers WlanTestSuggestionWlanPositionView with dagger.android. A ViewScope subcomponent
 * installs WlanTestSuggestionModule, and its builder is bound into the factory map keyed by the
 * view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionModule;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionWlanPositionView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView.WlanTestSuggestionWlanPositionViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView {
  private FragmentSubComponentBuilderModule_AddingWlanTestSuggestionWlanPositionView() {}

  @Binds
  @IntoMap
  @ClassKey(WlanTestSuggestionWlanPositionView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WlanTestSuggestionWlanPositionViewSubcomponent.Builder builder);

  /**
   * Its inject method takes only WlanTestSuggestionWlanPositionView. Its bindings come from the
   * same WlanTestSuggestionModule used by the other three suggestion views, but instances are kept
   * per subcomponent.
   */
  @Subcomponent(modules = WlanTestSuggestionModule.class)
  @ViewScope
  public interface WlanTestSuggestionWlanPositionViewSubcomponent extends AndroidInjector<WlanTestSuggestionWlanPositionView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WlanTestSuggestionWlanPositionView> {}
  }
}
